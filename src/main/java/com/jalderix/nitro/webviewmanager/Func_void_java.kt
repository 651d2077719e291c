package com.jalderix.nitro.webviewmanager

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the Java/Kotlin callback version of the C++ `std::function<void()>`.
 */
@DoNotStrip
@Keep
class Func_void_java(private val function: () -> Unit): Func_void {
  /**
   * Kept unstripped because native code calls invoke through JNI by name.
   */
  @DoNotStrip
  @Keep
  override fun invoke() {
    return this.function()
  }
}
