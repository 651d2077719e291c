/*
 * Lets a JS callback taking a uri, a width and a height be invoked as a Kotlin function; the tests
 * see sizes such as 80.0x60.0.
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
interface Func_void_std__string_double_double : (String, Double, Double) -> Unit {
  @DoNotStrip
  @Keep
  override operator fun invoke(uri: String, width: Double, height: Double): Unit
}
