// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package ja

/** Detector options, made by the builder a_2. */
class e_2 private constructor(val performanceMode: Int) {
  class a_2 {
    private var performanceMode = 0

    fun b(mode: Int): a_2 = apply { performanceMode = mode }

    fun a(): e_2 = e_2(performanceMode)
  }
}
