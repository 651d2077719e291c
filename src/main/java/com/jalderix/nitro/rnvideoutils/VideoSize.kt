/*
 * Width and height as Doubles; thumbnail code truncates them to whole pixels with toInt.
 */
package com.jalderix.nitro.rnvideoutils

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep

@DoNotStrip
@Keep
data class VideoSize
@DoNotStrip
@Keep
constructor(
    @field:DoNotStrip @field:Keep val width: Double,
    @field:DoNotStrip @field:Keep val height: Double
) {
}
