// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react

import com.facebook.react.shell.MainReactPackage

/** The autolinked packages; the JS side links none beside the core package. */
class PackageList(private val host: ReactNativeHost) {
  val packages: ArrayList<ReactPackage>
    get() = arrayListOf(MainReactPackage())
}
