/*
 * Sets up the React Native host for the app. It builds the package list from autolinked packages
 * plus two added by hand, and it loads the JavaScript bundle from the path CodePush returns. When
 * the process starts, it loads React Native and then configures HybridRNMsal with MsalConfig.
 */
package com.dratavik.eportal.app.mobile

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.jalderix.nitro.rnmsal.HybridRNMsal
import com.jalderix.nitro.rnmsal.RNMsalPackage
import com.microsoft.codepush.react.CodePush
import extras.ExtraReactPackage
import msal.MsalConfig

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        // PackageList supplies the autolinked packages, and this method appends the two manual
        // ones to that list.
        override fun getPackages(): MutableList<ReactPackage> =
            PackageList(this).packages.apply {
              // Packages that cannot be autolinked are added manually here
              add(RNMsalPackage())
              add(ExtraReactPackage())
            }

        override fun getJSMainModuleName(): String = "index"

        // Developer support is off, so the app runs the bundle it is given instead of fetching one
        // from a development server.
        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true

        // CodePush decides which bundle file to use, so an update it has installed can take the
        // place of the bundle packaged with the app.
        protected override fun getJSBundleFile(): String {
          return CodePush.getJSBundleFile()
        }
      }

  /**
   * The host comes from DefaultReactHost.getDefaultReactHost, built on the reactNativeHost defined
   * above.
   */
  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    ReactNativeApplicationEntryPoint.loadReactNative(this)

    // Runs after loadReactNative, so React Native is already loaded when HybridRNMsal is
    // configured.
    HybridRNMsal.configure(MsalConfig)
  }
}
