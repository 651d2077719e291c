/*
 * Abstract base tying a Kotlin RNCommons implementation to a native object. Construction calls the
 * native initHybrid for a handle, keeps it in mHybridData and hands it to the HybridObject base.
 * Subclasses supply only localeIdentity.
 */
package com.jalderix.nitro.rncommons

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

/**
 * A Kotlin class representing the RNCommons HybridObject.
 * Implement this abstract class to create Kotlin-based instances of RNCommons.
 */
@DoNotStrip
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimplifyAssertNotNull",
  "ConvertSecondaryConstructorToPrimary", "RedundantVisibilityModifier",
  "RedundantUnitExpression", "CascadeIf", "DeprecatedCallableAddReplaceWith",
  "OVERRIDE_DEPRECATION", "REDUNDANT_NULLABLE", "USELESS_CAST"
)
abstract class HybridRNCommonsSpec: HybridObject() {
  @DoNotStrip
  private var mHybridData: HybridData = initHybrid()

  init {
    super.updateNative(mHybridData)
  }

  /**
   * Runs whenever the handle is replaced. It stores the new handle before passing it up, so this
   * class and the base keep the same handle.
   */
  override fun updateNative(hybridData: HybridData) {
    mHybridData = hybridData
    super.updateNative(hybridData)
  }

  // Properties
  @get:DoNotStrip
  @get:Keep
  abstract val localeIdentity: String

  // Methods
  private external fun initHybrid(): HybridData

  companion object {
    private const val TAG = "HybridRNCommonsSpec"
  }
}
