package com.jalderix.nitro.rnquicklookpreview

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JS callback, handed on as the Kotlin function type it extends; the _java and _cxx classes
 * implement it.
 */
@DoNotStrip
@Keep
interface Func_void : () -> Unit {
  @DoNotStrip
  @Keep
  override operator fun invoke(): Unit
}
