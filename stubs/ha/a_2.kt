// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package ha

import android.media.Image

/** An input image: 8-bit luminance, and the clockwise rotation that turns it upright. */
class a_2 private constructor(
  private val luminance: ByteArray,
  private val width: Int,
  private val height: Int,
  private val rotation: Int,
) {
  /** Width, unrotated. */
  fun k(): Int = width

  /** Height, unrotated. */
  fun g(): Int = height

  /** Rows of the upright image, each value from 0 to 255. */
  fun upright(): Array<IntArray> {
    val turned = rotation == 90 || rotation == 270
    val uprightWidth = if (turned) height else width
    val uprightHeight = if (turned) width else height
    return Array(uprightHeight) { y ->
      IntArray(uprightWidth) { x ->
        val index = when (rotation) {
          90 -> (height - 1 - x) * width + y
          180 -> (height - 1 - y) * width + (width - 1 - x)
          270 -> x * width + (width - 1 - y)
          else -> y * width + x
        }
        luminance[index].toInt() and 0xFF
      }
    }
  }

  companion object {
    /** Takes the image's first plane as luminance. */
    fun b(image: Image?, rotation: Int): a_2 {
      val plane = image!!.planes[0]
      val buffer = plane.buffer
      val luminance = ByteArray(image.width * image.height)
      for (y in 0 until image.height) {
        for (x in 0 until image.width) {
          luminance[y * image.width + x] = buffer.get(y * plane.rowStride + x * plane.pixelStride)
        }
      }
      return a_2(luminance, image.width, image.height, rotation)
    }
  }
}
