// Stand-in for the nitro runtime (not part of this project): what its host and native side do for
// the Kotlin hybrid objects.
package com.jalderix.nitro.core

/** A JS promise: it keeps the result of its block, or the error it threw, for the host. */
class Promise<T> private constructor() {
  var result: T? = null
    private set
  var error: Throwable? = null
    private set

  companion object {
    fun <T> async(run: () -> T): Promise<T> {
      val promise = Promise<T>()
      try {
        promise.result = run()
      } catch (e: Throwable) {
        promise.error = e
      }
      return promise
    }
  }
}
