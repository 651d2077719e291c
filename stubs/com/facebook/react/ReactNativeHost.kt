// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react

import android.app.Application

/**
 * Keeps no application, unlike React Native's ReactNativeHost, which returns it from
 * getApplication.
 */
abstract class ReactNativeHost(application: Application) {
  abstract fun getPackages(): MutableList<ReactPackage>

  open fun getJSMainModuleName(): String = "index.android"

  abstract fun getUseDeveloperSupport(): Boolean

  /** Null: the host loads the bundle packed in the app's assets. */
  protected open fun getJSBundleFile(): String? = null
}
