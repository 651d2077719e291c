// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react.shell

import com.facebook.react.ReactPackage

/** The core package, always the first that autolinking lists. */
class MainReactPackage : ReactPackage
