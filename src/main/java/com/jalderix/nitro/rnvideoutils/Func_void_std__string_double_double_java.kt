/*
 * Adapts a Kotlin lambda taking a URI, width and height to Func_void_std__string_double_double,
 * calling it with the same three arguments.
 */
package com.jalderix.nitro.rnvideoutils

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep

@DoNotStrip
@Keep
class Func_void_std__string_double_double_java(private val function: (uri: String, width: Double, height: Double) -> Unit): Func_void_std__string_double_double {
    @DoNotStrip
    @Keep
    override fun invoke(uri: String, width: Double, height: Double) {
        this.function(uri, width, height)
    }
}
