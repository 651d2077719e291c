// Stand-in for the update service's client (not part of this project): no update is ever installed
// here, so the JS bundled in the app's assets is the one to load.
package com.microsoft.codepush.react

object CodePush {
  fun getJSBundleFile(): String = "assets://index.android.bundle"
}
