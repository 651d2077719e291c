// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react

import android.content.Context

object ReactNativeApplicationEntryPoint {
  var isLoaded: Boolean = false
    private set

  /** Loads React Native once for the application. */
  fun loadReactNative(context: Context) {
    // Only sets a flag, while React Native's loadReactNative loads its native libraries.
    isLoaded = true
  }
}
