package com.jalderix.nitro.rnmsal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the native Kotlin implementation of the JS function `(accessToken: string, account: CachedAccount | undefined) => void`.
 * This is automatically implemented based on the native lambda `(accessToken: String, account: CachedAccount?) -> Unit`.
 */
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimplifyAssertNotNull",
  "ConvertSecondaryConstructorToPrimary", "RedundantVisibilityModifier",
  "RedundantUnitExpression", "CascadeIf", "DeprecatedCallableAddReplaceWith",
  "OVERRIDE_DEPRECATION", "REDUNDANT_NULLABLE", "USELESS_CAST",
)
/**
 * Adapts a Kotlin lambda so native code can call it like the C++-backed variant; account may be
 * null.
 */
@DoNotStrip
@Keep
class Func_void_std__string_std__optional_CachedAccount__java(private val function: (accessToken: String, account: CachedAccount?) -> Unit): Func_void_std__string_std__optional_CachedAccount_ {
  @DoNotStrip
  @Keep
  override operator fun invoke(accessToken: String, account: CachedAccount?): Unit {
    // Any exception from the lambda propagates to the caller of invoke.
    return this.function(accessToken, account)
  }
}
