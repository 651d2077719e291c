/*
 * Shared helpers for the frame plugins: turning a camera orientation into rotation degrees,
 * building a horizontally mirrored bitmap from an image, and logging errors under one tag.
 */
package facedetector

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import com.mrousavy.camera.core.types.Orientation
import ha.a_2

abstract class FaceDetectorUtils {
  companion object Utils {
    fun toUprightBitmap(image: a_2): Bitmap {
      val matrix = Matrix()
      // A -1 scale on x mirrors the bitmap from left to right.
      matrix.preScale(-1.0f, 1.0f)
      return Bitmap.createBitmap(ia.c_2.f().g(image), 0, 0, image.g(), image.k(),
        matrix, true)
    }

    fun toRotationDegrees(orientation: Orientation): Int {
      return when (orientation) {
        Orientation.PORTRAIT -> 0
        Orientation.LANDSCAPE_LEFT -> 270
        Orientation.PORTRAIT_UPSIDE_DOWN -> 180
        Orientation.LANDSCAPE_RIGHT -> 90
      }
    }

    fun logError(message: String) {
      Log.e("FaceDetectorPlugin", message)
    }
  }
}
