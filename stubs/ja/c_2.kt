// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package ja

/** Makes detectors. */
object c_2 {
  fun a(options: e_2): d_2 = d_2(options)
}
