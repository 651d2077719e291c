/*
 * Saves the current camera frame as a PNG in the app cache directory and returns its file URI. The
 * frame's orientation is turned into degrees, the image goes through a_2.b with those degrees and
 * then FaceDetectorUtils.toUprightBitmap, and the bitmap is PNG-encoded in memory before its bytes
 * are written to one fixed file name, so each call replaces the last capture.
 */
package facedetector

import android.graphics.Bitmap
import android.util.Log
import com.mrousavy.camera.frameprocessors.Frame
import com.mrousavy.camera.frameprocessors.FrameProcessorPlugin
import com.mrousavy.camera.frameprocessors.VisionCameraProxy
import java.io.ByteArrayOutputStream
import java.nio.file.Path
import java.nio.file.Paths
import ha.a_2

class EnrollCacheFramePlugin(proxy: VisionCameraProxy, options: Map<String, Any>?) : FrameProcessorPlugin() {
    private val cacheDir: Path = proxy.context.cacheDir.toPath()

    override fun callback(frame: Frame, options: Map<String, Any>?): Any? {
        val result = HashMap<String, String>()
        try {
            val enrollFaceIdCacheFile = Paths.get(
                cacheDir.toString(),
                "enroll-face-id-cache-frame.png",
            ).toFile()

            val enrollFaceIdCacheByteArray = ByteArrayOutputStream()

            val rotation: Int = FaceDetectorUtils.Utils.toRotationDegrees(frame.orientation);
            val uprightBitmap = FaceDetectorUtils.Utils.toUprightBitmap(a_2.b(frame.image, rotation))

            uprightBitmap.compress(Bitmap.CompressFormat.PNG, 100, enrollFaceIdCacheByteArray)
            val byteArray: ByteArray = enrollFaceIdCacheByteArray.toByteArray()

            // writeBytes overwrites any earlier file at this path, so a URI handed out before
            // always points at the newest frame.
            enrollFaceIdCacheFile.writeBytes(byteArray)
            enrollFaceIdCacheByteArray.close()
            result["uri"] = String.format("file://%s", enrollFaceIdCacheFile);
            return result
        } catch (e: Exception) {
            Log.d("TYTEST", "Error when create cache file image on enroll!");
            e.printStackTrace()
            return null
        }
    }
}
