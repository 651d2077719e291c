// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package ia

import android.graphics.Bitmap
import android.graphics.Color
import ha.a_2

/** Turns input images into bitmaps. */
class c_2 private constructor() {
  /** The upright image as a grey bitmap. */
  fun g(image: a_2): Bitmap {
    val rows = image.upright()
    val width = rows[0].size
    val colors = IntArray(width * rows.size) { i -> rows[i / width][i % width].let { Color.rgb(it, it, it) } }
    return Bitmap.createBitmap(colors, width, rows.size, Bitmap.Config.ARGB_8888)
  }

  companion object {
    private val instance = c_2()

    fun f(): c_2 = instance
  }
}
