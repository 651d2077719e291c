/*
 * Tests the two face plugins through VisionCamera's registry, and the bounds mapping directly,
 * using synthetic 640x480 luminance frames. Bright rectangles in the frames are the faces. Each
 * plugin returns a map, either x, y, width and height in view units, or a code and a message on
 * error.
 */
package facedetector

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import com.dratavik.eportal.app.mobile.Hosts
import com.mrousavy.camera.core.types.Orientation
import com.mrousavy.camera.frameprocessors.Frame
import com.mrousavy.camera.frameprocessors.FrameProcessorPluginRegistry
import com.mrousavy.camera.frameprocessors.VisionCameraProxy
import extras.ExtraReactPackage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaceDetectorTest {
  private val proxy = VisionCameraProxy(RuntimeEnvironment.getApplication())

  /**
   * Constructing ExtraReactPackage runs its init, which registers both plugins before the lookup.
   */
  private fun plugin(name: String) = ExtraReactPackage().let { FrameProcessorPluginRegistry.getPlugin(name, proxy, null)!! }

  private fun frame(vararg bright: Rect, orientation: Orientation = Orientation.PORTRAIT) =
      Frame(Hosts.cameraImage(Hosts.picture(640, 480, *bright)), orientation)

  private val square = mapOf("width" to 300.0, "height" to 300.0)

  @Test
  fun oneFaceGivesBoundsInView() {
    val face = plugin("detectFace").callback(frame(Rect(200, 120, 360, 320)), square) as Map<*, *>
    // For example, a 640x480 frame in a 300x300 view is scaled by 300/480 = 0.625 to 400x300, with
    // 50 cropped from each side. That gives x = 200*0.625-50 = 75, y = 120*0.625 = 75, width
    // 160*0.625 = 100 and height 200*0.625 = 125, rounded to three decimals.
    assertEquals(listOf(75.0, 75.0, 100.0, 125.0), listOf("x", "y", "width", "height").map { face[it] as Double }.map { Math.round(it * 1000) / 1000.0 })
  }

  @Test
  fun errorsGiveCodes() {
    val detector = plugin("detectFace")
    fun code(frame: Frame, options: Map<String, Any>? = square) = (detector.callback(frame, options) as Map<*, *>).let { it["code"] to it["message"] }
    // No image gives 103, a frame with no bright area 104, and two bright areas 105. A width given
    // as an Int instead of a Double gives 101.
    assertEquals(103 to "Cannot get buffer from frame", code(Frame(null, Orientation.PORTRAIT)))
    assertEquals(104, code(frame()).first)
    assertEquals(105 to "Too many faces in frame", code(frame(Rect(10, 10, 50, 50), Rect(100, 100, 150, 150))))
    assertEquals(101, code(frame(Rect(10, 10, 50, 50)), mapOf("width" to 300)).first)
  }

  /**
   * Maps the face into a 400x400 view, and returns the four bounds in x, y, width and height
   * order.
   */
  private fun bounds(imageWidth: Int, imageHeight: Int, face: Rect, flipped: Boolean = false, rotation: Int = 0) =
      FaceBoundsMapper(ja.a_2(face), imageWidth.toFloat(), imageHeight.toFloat(), 400f, 400f, flipped, rotation)
          .toMap().let { listOf(it["x"], it["y"], it["width"], it["height"]) }

  @Test
  fun boundsFollowCropFlipAndRotation() {
    // A tall image is cropped at top and bottom, a wide one at left and right.
    assertEquals(listOf(0.0, 0.0, 200.0, 400.0), bounds(300, 600, Rect(0, 150, 150, 450)))
    // For example, a 300x600 image is scaled by 400/300 to 400x800, with 200 cropped from the top,
    // so the rectangle (0, 150, 150, 450) maps to 0, 0, 200, 400. The wide case crops 200 from the
    // left instead.
    assertEquals(listOf(0.0, 0.0, 400.0, 400.0), bounds(600, 300, Rect(150, 0, 450, 300)))
    // Flipping mirrors x across the view: 400 - (0 + 200) = 200.
    assertEquals(listOf(200.0, 0.0, 200.0, 400.0), bounds(300, 600, Rect(0, 150, 150, 450), flipped = true))
    // At 90 and 270 degrees the sides swap: a wide sensor image shows as a tall one.
    assertEquals(bounds(300, 600, Rect(0, 150, 150, 450)), bounds(600, 300, Rect(0, 150, 150, 450), rotation = 90))
  }

  @Test
  fun enrollFrameIsSavedUprightAndMirrored() {
    // Landscape-right 640x480 frame with a bright 160x120 block at the top left.
    val result = plugin("enrollCacheFrame").callback(frame(Rect(0, 0, 160, 120), orientation = Orientation.LANDSCAPE_RIGHT), null)
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "enroll-face-id-cache-frame.png")
    assertEquals(mapOf("uri" to "file://$file"), result)
    val saved = BitmapFactory.decodeFile(file.path)
    assertEquals(480 to 640, saved.width to saved.height)
    assertEquals(Color.WHITE, saved.getPixel(10, 10))
    // Rotation makes the saved image 480x640. White at (10, 10) and dark at (470, 10) check the
    // rotation and the mirroring together.
    assertEquals(Color.rgb(20, 20, 20), saved.getPixel(470, 10))

    // A frame without an image gives null, not an error map.
    assertNull(plugin("enrollCacheFrame").callback(Frame(null, Orientation.LANDSCAPE_LEFT), null))
  }
}
