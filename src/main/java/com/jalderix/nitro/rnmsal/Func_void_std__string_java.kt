package com.jalderix.nitro.rnmsal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the native Kotlin implementation of the JS function `(messageError: string) => void`.
 * This is automatically implemented based on the native lambda `(messageError: String) -> Unit`.
 */
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimplifyAssertNotNull",
  "ConvertSecondaryConstructorToPrimary", "RedundantVisibilityModifier",
  "RedundantUnitExpression", "CascadeIf", "DeprecatedCallableAddReplaceWith",
  "OVERRIDE_DEPRECATION", "REDUNDANT_NULLABLE", "USELESS_CAST",
)
/**
 * Adapts a Kotlin lambda to Func_void_std__string, so native code calls Kotlin and C++ callbacks
 * through one interface.
 */
@DoNotStrip
@Keep
class Func_void_std__string_java(private val function: (messageError: String) -> Unit): Func_void_std__string {
  @DoNotStrip
  @Keep
  override operator fun invoke(messageError: String): Unit {
    // The lambda runs on whichever thread invokes this wrapper.
    return this.function(messageError)
  }
}
