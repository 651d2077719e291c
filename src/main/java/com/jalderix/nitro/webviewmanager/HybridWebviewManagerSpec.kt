/*
 * Abstract base that links the web view manager to native code. On construction it creates its
 * native HybridData and hands it to HybridObject. Its private _cxx entry points pass native calls
 * on to the abstract cookie methods that a subclass implements.
 */
package com.jalderix.nitro.webviewmanager

import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.HybridObject

/**
 * An abstract class representing the C++ Web View Manager.
 */
@DoNotStrip
@Keep
@Suppress(
    "KotlinJniMissingFunction", "PropertyName", "RedundantSuppression", "RedundantUnitReturnType", "unused"
)
abstract class HybridWebviewManagerSpec: HybridObject() {
    @DoNotStrip
    private var mHybridData: HybridData = initHybrid()

    init {
        super.updateNative(mHybridData)
    }

    /**
     * Keeps the local reference in step with the one held by HybridObject whenever native data is
     * replaced.
     */
    override fun updateNative(hybridData: HybridData) {
        mHybridData = hybridData
        super.updateNative(hybridData)
    }

    // Properties
    @get:DoNotStrip
    @get:Keep
    abstract val TAG: String

    // Methods
     abstract fun clearCookies(onSuccess: () -> Unit, onFailed: (reason: String) -> Unit): Unit
     abstract fun getCookies(domain: String, onSuccess: (cookies: String) -> Unit, onFailed: (reason: String) -> Unit): Unit

    @DoNotStrip
    @Keep
    private fun clearCookies_cxx(onSuccess: Func_void, onFailed: Func_void_std__string) {
        // The native callback wrappers are passed straight through as the Kotlin callbacks.
        this.clearCookies(onSuccess, onFailed)
    }

    @DoNotStrip
    @Keep
    private fun getCookies_cxx(domain: String, onSuccess: Func_void_std__string, onFailed: Func_void_std__string) {
        this.getCookies(domain, onSuccess, onFailed)
    }

    private external fun initHybrid(): HybridData

    companion object {
        /**
         * This private constant is separate from the abstract TAG property that subclasses
         * override.
         */
        private const val TAG = "HybridWebviewManagerSpec"
    }
}
