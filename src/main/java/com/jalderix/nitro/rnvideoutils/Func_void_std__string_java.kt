/*
 * Adapts a Kotlin lambda taking an error message to Func_void_std__string by passing the message
 * straight through.
 */
package com.jalderix.nitro.rnvideoutils

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep

@DoNotStrip
@Keep
class Func_void_std__string_java(private val function: (messageError: String) -> Unit): Func_void_std__string {
    @DoNotStrip
    @Keep
    override fun invoke(messageError: String) {
        this.function(messageError)
    }
}
