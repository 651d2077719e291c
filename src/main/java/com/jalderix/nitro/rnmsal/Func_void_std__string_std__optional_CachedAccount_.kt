/*
 * Lets a JS callback taking a string and an optional CachedAccount be invoked as a Kotlin
 * function; a null account means none was given.
 */
package com.jalderix.nitro.rnmsal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A JS callback, handed on as the Kotlin function type it extends; the _java and _cxx classes
 * implement it.
 */
@DoNotStrip
@Keep
interface Func_void_std__string_std__optional_CachedAccount_ : (String, CachedAccount?) -> Unit {
  @DoNotStrip
  @Keep
  override operator fun invoke(accessToken: String, account: CachedAccount?): Unit
}
