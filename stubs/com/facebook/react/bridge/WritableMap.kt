// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react.bridge

/** A map handed to JS. */
class WritableMap {
  /**
   * Write-only here: no getters, unlike React Native's readable maps.
   */
  private val values = HashMap<String, Any?>()

  fun putString(key: String, value: String?) {
    values[key] = value
  }

  fun putInt(key: String, value: Int) {
    values[key] = value
  }
}
