/*
 * Converts a detected face's box from image pixels into view coordinates for a view the image
 * fills, centred and cropped. The init block fixes one scale factor and a crop offset on a single
 * axis from the two aspect ratios, and toMap applies them to the box's centre and size, mirroring
 * x when isFlipped is set.
 */
package facedetector

import ja.a_2

class FaceBoundsMapper(
  private val face: a_2,
  imageWidth: Float,
  imageHeight: Float,
  private val viewWidth: Float,
  viewHeight: Float,
  private val isFlipped: Boolean,
  private val rotation: Int
) {
  private var scale: Float = 1.0f
  private var offsetX: Float = 0.0f
  private var offsetY: Float = 0.0f
  private val tag = "TYTEST"

  init {
    var safeWidth = imageWidth
    var safeHeight = imageHeight

    if (rotation != 0 && rotation != 180) {
      // Swap width and height sizes when rotation is 90deg or 270deg
      val tmpWidth = safeWidth
      safeWidth = safeHeight
      safeHeight = tmpWidth
    }

    val viewAspectRatio = viewWidth / viewHeight
    val imageAspectRatio = safeWidth / safeHeight

    // Example: a 400x800 view and a 480x640 image (after any swap) give 0.5 > 0.75, which is
    // false, so scale = 800/640 = 1.25 and offsetX = (800*0.75 - 400)/2 = 100 cropped from each
    // side.
    if (viewAspectRatio > imageAspectRatio) { //  on top & bottom
      scale = viewWidth / safeWidth
      offsetY = ((viewWidth / imageAspectRatio - viewHeight) / 2)
    } else { // on left & right
      scale = viewHeight / safeHeight
      offsetX = ((viewHeight * imageAspectRatio - viewWidth) / 2)
    }
  }

  private fun scale(value: Float): Float {
    return value * scale
  }

  private fun translateX(value: Float): Float {
    if (isFlipped) {
      return (viewWidth - (scale(value) - offsetX))
    }

    return scale(value) - offsetX
  }

  private fun translateY(value: Float): Float {
    return scale(value) - offsetY
  }

  fun toMap(): HashMap<String, Double> {
    val w = scale(face.a().width().toFloat()).toDouble()
    val h = scale(face.a().height().toFloat()).toDouble()

    val x = translateX(face.a().centerX().toFloat())
    val y = translateY(face.a().centerY().toFloat())

    val map = HashMap<String, Double>()

    map["x"] = x - w / 2
    map["y"] = y - h / 2
    map["width"] = w
    map["height"] = h

    return map
  }
}
