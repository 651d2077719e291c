// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react

/** What a new-architecture host starts from. */
class ReactHost(
  val packages: List<ReactPackage>,
  val jsMainModulePath: String,
  val jsBundleFile: String,
  val useDeveloperSupport: Boolean,
  val isNewArchEnabled: Boolean,
  val isHermesEnabled: Boolean,
)
