package com.jalderix.nitro.calratia

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * A snapshot of the device values that styles depend on.
 */
@DoNotStrip
@Keep
data class CalratiaNativeMiniRuntime(
  val colorScheme: String,
  val screen: Dimensions,
  val contentSizeCategory: String,
  val insets: Insets,
  val statusBar: Dimensions,
  val navigationBar: Dimensions,
  val isPortrait: Boolean,
  val fontScale: Double,
)
