/*
 * Lists the device values a style can depend on; diffMiniRuntimes returns those whose snapshot
 * fields changed between two runtimes.
 */
package com.jalderix.nitro.calratia

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * What a style depends on; a change in the runtime reports the dependencies it touches.
 */
@DoNotStrip
@Keep
enum class UnistyleDependency {
  COLORSCHEME,
  DIMENSIONS,
  BREAKPOINTS,
  ORIENTATION,
  CONTENTSIZECATEGORY,
  INSETS,
  FONTSCALE,
  STATUSBAR,
  NAVIGATIONBAR,
}
