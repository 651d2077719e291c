/*
 * Abstract base for the MSAL hybrid object that native code drives. Construction obtains a native
 * handle from initHybrid, stores it and gives it to the HybridObject base, and updateNative keeps
 * the stored copy in step. The private _cxx methods accept callback objects and forward them to
 * the abstract methods. A subclass implements those methods with plain Kotlin function types.
 */
package com.jalderix.nitro.rnmsal

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

/**
 * A Kotlin class representing the RNMsal HybridObject.
 * Implement this abstract class to create Kotlin-based instances of RNMsal.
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
abstract class HybridRNMsalSpec: HybridObject() {
  @DoNotStrip
  private var mHybridData: HybridData = initHybrid()

  init {
    super.updateNative(mHybridData)
  }

  // Methods 
  @DoNotStrip
  @Keep
  private fun acquireTokenSilently_cxx(accountInfo: RNMsalAccount, account: CachedAccount?, onSuccess: Func_void_std__string, onFailed: Func_void_std__string): Promise<Unit> {
    // Func_void_std__string is accepted as a (String) -> Unit here, so the callback object is
    // handed over without a wrapper.
    return acquireTokenSilently(accountInfo, account, onSuccess, onFailed)
  }
  abstract fun acquireTokenSilently(accountInfo: RNMsalAccount, account: CachedAccount?, onSuccess: (accessToken: String) -> Unit, onFailed: (messageError: String) -> Unit): Promise<Unit>

  @DoNotStrip
  @Keep
  private fun requestAuthentication_cxx(accountInfo: RNMsalAccount, onSuccess: Func_void_std__string_std__optional_CachedAccount_, onFailed: Func_void_std__string): Promise<Unit> {
    // Does the same forwarding with the two-argument success callback. The promise returned by the
    // subclass goes back to the caller unchanged.
    return requestAuthentication(accountInfo, onSuccess, onFailed)
  }
  abstract fun requestAuthentication(accountInfo: RNMsalAccount, onSuccess: (accessToken: String, account: CachedAccount?) -> Unit, onFailed: (messageError: String) -> Unit): Promise<Unit>

  @DoNotStrip
  @Keep
  abstract fun signOut(): Promise<Unit>

  override fun updateNative(hybridData: HybridData) {
    mHybridData = hybridData
    super.updateNative(hybridData)
  }

  // Methods
  private external fun initHybrid(): HybridData

  companion object {
    private const val TAG = "HybridRNMsalSpec"
  }
}
