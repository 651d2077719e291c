// Stand-in for the face detection library (not part of this project), under the names its callers
// use: a plain detector in which each 4-connected region of bright pixels is a face.
package m8

/** A finished task and its result. */
class l_2<T>(val result: T)
