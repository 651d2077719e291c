package com.jalderix.nitro.calratia

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Safe-area insets; ime is the keyboard's inset at the bottom.
 */
@DoNotStrip
@Keep
data class Insets(val top: Double, val bottom: Double, val left: Double, val right: Double, val ime: Double)
