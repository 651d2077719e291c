package com.jalderix.nitro.webviewmanager

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * Wraps a native C++ lambda (`std::function<void(const std::string&)>`)
 * so it can be called from Kotlin.
 */
@DoNotStrip
@Keep
class Func_void_std__string_cxx @DoNotStrip @Keep private constructor(@DoNotStrip @Keep private val mHybridData: HybridData): Func_void_std__string {
  @DoNotStrip
  @Keep
  override fun invoke(cookie: String) {
    // Forwards to the C++ lambda held by mHybridData.
    return this.invoke_cxx(cookie)
  }

  /**
   * FastNative lowers JNI call overhead, so the native lambda must finish quickly and never block.
   */
  @FastNative
  private external fun invoke_cxx(cookie: String)
}
