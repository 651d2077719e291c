/*
 * Adapts a Kotlin no-argument lambda to Func_void, so each invoke runs the wrapped function once.
 */
package com.jalderix.nitro.rnquicklookpreview

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep

@DoNotStrip
@Keep
class Func_void_java(private val function: () -> Unit) : Func_void {
    @DoNotStrip
    @Keep
    override fun invoke() {
        function()
    }
}
