/*
 * Lets a JS callback that takes one string be invoked directly as a Kotlin (String) -> Unit
 * function.
 */
package com.jalderix.nitro.rnvideoutils

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JS callback, handed on as the Kotlin function type it extends; the _java and _cxx classes
 * implement it.
 */
@DoNotStrip
@Keep
interface Func_void_std__string : (String) -> Unit {
  @DoNotStrip
  @Keep
  override operator fun invoke(messageError: String): Unit
}
