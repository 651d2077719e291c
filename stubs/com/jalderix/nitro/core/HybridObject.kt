// Stand-in for the nitro runtime (not part of this project): what its host and native side do for
// the Kotlin hybrid objects.
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
  private var hybridData: HybridData? = null

  /** The native memory this object holds, for the JS garbage collector. */
  open val memorySize: Long
    get() = 0

  /** Binds this object to its native peer. */
  open fun updateNative(hybridData: HybridData) {
    this.hybridData = hybridData
  }
}
