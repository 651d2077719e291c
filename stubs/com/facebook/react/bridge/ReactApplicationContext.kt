// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The application's context as React Native hands it on; the host sets the activity in front. */
class ReactApplicationContext(base: Context) : ContextWrapper(base) {
  /**
   * Null until set; React Native follows the resumed activity.
   */
  var currentActivity: Activity? = null
}
