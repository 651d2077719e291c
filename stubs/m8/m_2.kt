// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package m8

/** Waits for tasks. */
object m_2 {
  fun <T> a(task: l_2<T>): T = task.result
}
