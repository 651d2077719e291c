package com.calratia

/**
 * The Android platform side of the style runtime; diffMiniRuntimes is declared on it.
 */
class NativePlatformAndroid
