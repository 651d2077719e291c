/*
 * Width and height, used for the screen and both system bars.
 */
package com.jalderix.nitro.calratia

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class Dimensions(val width: Double, val height: Double)
