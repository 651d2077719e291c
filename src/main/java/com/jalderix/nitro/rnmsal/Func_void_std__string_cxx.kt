/*
 * Lets Kotlin call a native string callback as if it were a Kotlin function. The private
 * constructor takes the native handle in mHybridData. Each invoke hands the message to the native
 * invoke_cxx, which does the work.
 */
package com.jalderix.nitro.rnmsal

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import dalvik.annotation.optimization.FastNative

/**
 * Represents the JS function `(messageError: string) => void`.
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
class Func_void_std__string_cxx @DoNotStrip @Keep private constructor(@field:DoNotStrip @field:Keep private val mHybridData: HybridData): Func_void_std__string {
  @DoNotStrip
  @Keep
  override operator fun invoke(messageError: String): Unit {
    // The argument goes across unchanged, and Kotlin adds no checks before or after.
    return invoke_cxx(messageError)
  }

  // C++ native implementation
  @FastNative
  private external fun invoke_cxx(messageError: String): Unit

}
