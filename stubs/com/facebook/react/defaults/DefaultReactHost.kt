// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

object DefaultReactHost {
  private var reactHost: ReactHost? = null

  /** One host for the process, built from the first reactNativeHost it is given. */
  fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
      reactHost ?: (reactNativeHost as DefaultReactNativeHost).toReactHost(context).also { reactHost = it }
}
