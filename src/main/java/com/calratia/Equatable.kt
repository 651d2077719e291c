/*
 * Works out which runtime dependencies changed between two mini runtime snapshots by comparing
 * them field by field. It also gives field-wise equality for Dimensions and Insets, which that
 * comparison uses.
 */
package com.calratia

import com.jalderix.nitro.calratia.Dimensions
import com.jalderix.nitro.calratia.Insets
import com.jalderix.nitro.calratia.UnistyleDependency
import com.jalderix.nitro.calratia.CalratiaNativeMiniRuntime

/**
 * The result lists dependencies in the order the checks run. It is empty when no compared field
 * differs. Each dependency appears at most once.
 */
fun NativePlatformAndroid.diffMiniRuntimes(lhs: CalratiaNativeMiniRuntime, rhs:CalratiaNativeMiniRuntime): Array<UnistyleDependency>{
    val result = mutableListOf<UnistyleDependency>()
    if (lhs.colorScheme != rhs.colorScheme) result.add(UnistyleDependency.COLORSCHEME)
    if (!lhs.screen.isEqualTo(rhs.screen)) result.add(UnistyleDependency.DIMENSIONS)
    // A width change adds both DIMENSIONS (from the check above) and BREAKPOINTS. A change from
    // 400x800 to 400x900 adds only DIMENSIONS.
    if (lhs.screen.width != rhs.screen.width) result.add(UnistyleDependency.BREAKPOINTS)
    if (lhs.isPortrait != rhs.isPortrait) result.add(UnistyleDependency.ORIENTATION)
    if (lhs.contentSizeCategory != rhs.contentSizeCategory) result.add(UnistyleDependency.CONTENTSIZECATEGORY)
    if (!lhs.insets.isEqualTo(rhs.insets)) result.add(UnistyleDependency.INSETS)
    if (lhs.fontScale != rhs.fontScale) result.add(UnistyleDependency.FONTSCALE)
    if (!lhs.statusBar.isEqualTo(rhs.statusBar)) result.add(UnistyleDependency.STATUSBAR)
    if (!lhs.navigationBar.isEqualTo(rhs.navigationBar)) result.add(UnistyleDependency.NAVIGATIONBAR)
    return result.toTypedArray()
}


fun Dimensions.isEqualTo(other: Dimensions): Boolean{
    return this.width == other.width && this.height == other.height
}

fun Insets.isEqualTo(other: Insets): Boolean {
    // All five fields must match, so a change in ime alone still counts as an insets change.
    return this.top == other.top && this.bottom == other.bottom && this.left == other.left && this.right == other.right && this.ime == other.ime
}
