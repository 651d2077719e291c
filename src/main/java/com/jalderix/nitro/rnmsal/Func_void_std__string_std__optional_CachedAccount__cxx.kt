/*
 * Lets Kotlin call a native success callback, which takes an access token and an optional account,
 * as if it were a Kotlin function. The private constructor takes the native handle, and each
 * invoke forwards both arguments to invoke_cxx.
 */
package com.jalderix.nitro.rnmsal

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JS function `(accessToken: string, account: CachedAccount | undefined) => void`.
 * This is implemented in C++, via a `std::function<...>`.
 */
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimplifyAssertNotNull",
  "ConvertSecondaryConstructorToPrimary", "RedundantVisibilityModifier",
  "RedundantUnitExpression", "CascadeIf", "DeprecatedCallableAddReplaceWith",
  "OVERRIDE_DEPRECATION", "REDUNDANT_NULLABLE", "USELESS_CAST",
)
@DoNotStrip
@Keep
class Func_void_std__string_std__optional_CachedAccount__cxx @DoNotStrip @Keep private constructor(@field:DoNotStrip @field:Keep private val mHybridData: HybridData): Func_void_std__string_std__optional_CachedAccount_ {
  @DoNotStrip
  @Keep
  override operator fun invoke(accessToken: String, account: CachedAccount?): Unit {
    // A null account crosses as is and stands for the undefined account in the JS signature; the
    // token is passed unchanged too.
    return invoke_cxx(accessToken, account)
  }

  // C++ native implementation
  @FastNative
  private external fun invoke_cxx(accessToken: String, account: CachedAccount?): Unit

}
