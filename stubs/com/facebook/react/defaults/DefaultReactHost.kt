// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

/**
 * New host each call; React Native caches its first.
 */
object DefaultReactHost {
  /** A host built from reactNativeHost: its packages, module and bundle. */
  fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
      (reactNativeHost as DefaultReactNativeHost).toReactHost()
}
