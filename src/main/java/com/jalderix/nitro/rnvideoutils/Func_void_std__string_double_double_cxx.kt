/*
 * Wraps a native callback as a Func_void_std__string_double_double, forwarding URI, width and
 * height unchanged to invoke_cxx. invoke_cxx is marked FastNative, so the JNI transition is
 * cheaper but the native side should return quickly.
 */
package com.jalderix.nitro.rnvideoutils

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep
import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

@DoNotStrip
@Keep
class Func_void_std__string_double_double_cxx
@DoNotStrip
@Keep
private constructor(
    @field:DoNotStrip @field:Keep private val mHybridData: HybridData
): Func_void_std__string_double_double {
    @DoNotStrip
    @Keep
    override fun invoke(uri: String, width: Double, height: Double) {
        this.invoke_cxx(uri, width, height)
    }

    @FastNative
    private external fun invoke_cxx(uri: String, width: Double, height: Double)
}
