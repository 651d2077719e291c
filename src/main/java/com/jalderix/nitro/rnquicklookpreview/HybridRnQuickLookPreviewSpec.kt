/*
 * Abstract base that binds a Kotlin preview implementation to a native object: construction first
 * gets a HybridData handle from initHybrid and hands it to HybridObject, and updateNative keeps
 * the field and base class in step if the handle is replaced. preview_cxx, kept by name, passes
 * its Func_void straight on as the Kotlin callback, which compiles because Func_void is a () ->
 * Unit.
 */
package com.jalderix.nitro.rnquicklookpreview

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject

/**
 * A Kotlin class representing the RnQuickLookPreview HybridObject.
 * Implement this abstract class to create Kotlin-based instances of RnQuickLookPreview.
 */
@DoNotStrip
@Keep
abstract class HybridRnQuickLookPreviewSpec: HybridObject() {
    @DoNotStrip
    private var mHybridData: HybridData = initHybrid()

    init {
        super.updateNative(mHybridData)
    }

    // Properties
    @get:DoNotStrip
    @get:Keep
    abstract val TAG: String

    // Methods
    abstract fun preview(filePath: String, callback: (() -> Unit)?)

    @DoNotStrip
    @Keep
    private fun preview_cxx(filePath: String, func_void: Func_void?) {
        preview(filePath, func_void)
    }

    override fun updateNative(hybridData: HybridData) {
        mHybridData = hybridData
        super.updateNative(hybridData)
    }

    private external fun initHybrid(): HybridData

    companion object {
        private const val TAG = "HybridRnQuickLookPreviewSpec"
    }
}
