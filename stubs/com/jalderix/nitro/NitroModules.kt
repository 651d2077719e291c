// Stand-in for the nitro runtime (not part of this project): what its host and native side do for
// the Kotlin hybrid objects.
package com.jalderix.nitro

import com.facebook.react.bridge.ReactApplicationContext

object NitroModules {
  /** Set by the host when React Native starts. */
  var applicationContext: ReactApplicationContext? = null
}
