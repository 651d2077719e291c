// Stand-in for the nitro runtime (not part of this project): what its host and native side do for
// the Kotlin hybrid objects.
package com.jalderix.nitro.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * A JS promise: it keeps the result of its block, or the error it threw, for the host, once the
 * block has finished (a block that suspends finishes when it is resumed).
 */
class Promise<T> private constructor() {
  var result: T? = null
    private set
  var error: Throwable? = null
    private set

  companion object {
    fun <T> async(run: suspend () -> T): Promise<T> {
      val promise = Promise<T>()
      run.startCoroutine(Continuation(EmptyCoroutineContext) { outcome ->
        outcome.onSuccess { promise.result = it }.onFailure { promise.error = it }
      })
      return promise
    }
  }
}
