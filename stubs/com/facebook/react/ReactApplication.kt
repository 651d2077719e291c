// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
  val reactHost: ReactHost?
}
