/*
 * Abstract base that binds a Kotlin RNVideoUtils implementation to a native object. Construction
 * gets a HybridData handle from initHybrid and passes it to HybridObject, and updateNative keeps
 * the field and base class in step when the handle is replaced. Subclasses implement four methods;
 * the one taking callbacks is reached through createVideoThumbnail_cxx.
 */
package com.jalderix.nitro.rnvideoutils

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep
import com.facebook.jni.HybridData
import com.jalderix.nitro.core.HybridObject
import com.jalderix.nitro.core.Promise

/**
 * A Kotlin class representing the RNVideoUtils HybridObject.
 * Implement this abstract class to create Kotlin-based instances of RNVideoUtils.
 */
@DoNotStrip
@Keep
abstract class HybridRNVideoUtilsSpec: HybridObject() {
    @DoNotStrip
    private var mHybridData: HybridData = initHybrid()

    init {
        super.updateNative(mHybridData)
    }

    // Methods
    @DoNotStrip
    @Keep
    abstract fun getVideoFrameAt(uri: String, timeUs: Double): String?

    @DoNotStrip
    @Keep
    abstract fun getThumbnailByContentSource(filePath: String, size: VideoSize): String?

    abstract fun createVideoThumbnail(url: String, onSuccess: (uri: String, width: Double, height: Double) -> Unit, onFailed: (messageError: String) -> Unit): Promise<Unit>

    /**
     * Kept by name for lookup; the Func_ wrapper types are Kotlin function types, so they are
     * passed on unchanged and the implementation's Promise is returned as it is.
     */
    @DoNotStrip
    @Keep
    private fun createVideoThumbnail_cxx(url: String, onSuccess: Func_void_std__string_double_double, onFailed: Func_void_std__string): Promise<Unit> {
        return createVideoThumbnail(url, onSuccess, onFailed)
    }

    @DoNotStrip
    @Keep
    abstract fun cleanCache()

    override fun updateNative(hybridData: HybridData) {
        mHybridData = hybridData
        super.updateNative(hybridData)
    }

    private external fun initHybrid(): HybridData

    companion object {
        private const val TAG = "HybridRNVideoUtilsSpec"
    }
}
