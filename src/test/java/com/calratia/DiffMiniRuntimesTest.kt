/*
 * Checks diffMiniRuntimes one field at a time. Each case copies one portrait phone snapshot,
 * changes a single field and expects exactly the matching dependencies back, in order, as a list.
 */
package com.calratia

import com.jalderix.nitro.calratia.CalratiaNativeMiniRuntime
import com.jalderix.nitro.calratia.Dimensions
import com.jalderix.nitro.calratia.Insets
import com.jalderix.nitro.calratia.UnistyleDependency
import com.jalderix.nitro.calratia.UnistyleDependency.BREAKPOINTS
import com.jalderix.nitro.calratia.UnistyleDependency.DIMENSIONS
import com.jalderix.nitro.calratia.UnistyleDependency.INSETS
import org.junit.Assert.assertEquals
import org.junit.Test

class DiffMiniRuntimesTest {
  /**
   * Baseline: a 411x891 screen, a top inset of 24, portrait and font scale 1. Every case copies
   * it, so only the named field differs.
   */
  private val runtime = CalratiaNativeMiniRuntime("light", Dimensions(411.0, 891.0), "Medium",
      Insets(24.0, 0.0, 0.0, 0.0, 0.0), Dimensions(411.0, 24.0), Dimensions(411.0, 48.0), true, 1.0)

  /**
   * The baseline is always the old snapshot. The result is turned into a List so it can be
   * compared with listOf.
   */
  private fun diff(other: CalratiaNativeMiniRuntime): List<UnistyleDependency> =
      NativePlatformAndroid().diffMiniRuntimes(runtime, other).toList()

  @Test
  fun screenChangesFlagDimensionsAndBreakpoints() {
    assertEquals(emptyList<UnistyleDependency>(), diff(runtime.copy()))
    assertEquals(listOf(DIMENSIONS), diff(runtime.copy(screen = Dimensions(411.0, 600.0))))
    // Changing the height from 891 to 600 gives DIMENSIONS alone. Changing the width from 411 to
    // 600 also gives BREAKPOINTS, so breakpoints are expected to follow the width only.
    assertEquals(listOf(DIMENSIONS, BREAKPOINTS), diff(runtime.copy(screen = Dimensions(600.0, 891.0))))
  }

  @Test
  fun eachFieldFlagsItsDependency() {
    // Only the keyboard's ime inset changes here, and it still counts as INSETS.
    assertEquals(listOf(INSETS), diff(runtime.copy(insets = runtime.insets.copy(ime = 300.0))))
    val changes = mapOf(
        UnistyleDependency.COLORSCHEME to runtime.copy(colorScheme = "dark"),
        UnistyleDependency.ORIENTATION to runtime.copy(isPortrait = false),
        UnistyleDependency.CONTENTSIZECATEGORY to runtime.copy(contentSizeCategory = "Large"),
        UnistyleDependency.FONTSCALE to runtime.copy(fontScale = 1.3),
        UnistyleDependency.STATUSBAR to runtime.copy(statusBar = Dimensions(411.0, 30.0)),
        UnistyleDependency.NAVIGATIONBAR to runtime.copy(navigationBar = Dimensions(411.0, 0.0)))
    // Each copy changes exactly one field, so each must give exactly its own dependency and
    // nothing else.
    changes.forEach { (dependency, changed) -> assertEquals(listOf(dependency), diff(changed)) }
  }
}
