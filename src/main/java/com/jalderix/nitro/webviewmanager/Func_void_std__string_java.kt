package com.jalderix.nitro.webviewmanager

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Java/Kotlin callback version of the C++ `std::function<void(const std::string&)>`.
 */
@DoNotStrip
@Keep
class Func_void_std__string_java(private val function: (cookie: String) -> Unit): Func_void_std__string {
  /**
   * Kept so JNI can still find invoke by name after shrinking.
   */
  @DoNotStrip
  @Keep
  override fun invoke(cookie: String) {
    return this.function(cookie)
  }
}
