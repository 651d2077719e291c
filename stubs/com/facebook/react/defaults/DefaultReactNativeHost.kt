// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
  protected open val isNewArchEnabled: Boolean
    get() = false

  protected open val isHermesEnabled: Boolean
    get() = true

  /** A host with this host's packages, module and bundle. */
  internal fun toReactHost(): ReactHost =
      ReactHost(
          getPackages(),
          getJSMainModuleName(),
          getJSBundleFile() ?: "assets://index.android.bundle",
          getUseDeveloperSupport(),
          isNewArchEnabled,
          isHermesEnabled,
      )
}
