/*
 * Wraps a native message callback as a Func_void_std__string: invoke forwards the string to
 * invoke_cxx. The private constructor means only native code or reflection can build it around its
 * HybridData.
 */
package com.jalderix.nitro.rnvideoutils

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep
import com.facebook.jni.HybridData
import dalvik.annotation.optimization.FastNative

@DoNotStrip
@Keep
class Func_void_std__string_cxx
@DoNotStrip
@Keep
private constructor(
    @field:DoNotStrip @field:Keep private val mHybridData: HybridData
): Func_void_std__string {
    @DoNotStrip
    @Keep
    override fun invoke(messageError: String) {
        this.invoke_cxx(messageError)
    }

    @FastNative
    private external fun invoke_cxx(messageError: String)
}
