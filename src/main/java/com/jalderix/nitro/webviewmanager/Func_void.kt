/*
 * Lets a JS callback with no arguments be invoked directly as a Kotlin () -> Unit function.
 */
package com.jalderix.nitro.webviewmanager

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JS callback, handed on as the Kotlin function type it extends; Func_void_java implements it.
 */
@DoNotStrip
@Keep
interface Func_void : () -> Unit {
  @DoNotStrip
  @Keep
  override operator fun invoke(): Unit
}
