// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package Kb

import java.io.File

/** File helpers. */
object c_2 {
  fun a(file: File, bytes: ByteArray) {
    file.writeBytes(bytes)
  }
}
