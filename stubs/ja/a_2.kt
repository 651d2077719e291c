// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package ja

import android.graphics.Rect

/** A face found: its bounding box in the upright image. */
class a_2(private val boundingBox: Rect) {
  fun a(): Rect = boundingBox
}
