/*
 * Carries one account identifier, annotated so native code can still construct and read it.
 */
package com.jalderix.nitro.rnmsal

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class CachedAccount @DoNotStrip @Keep constructor(
  @DoNotStrip @Keep val identifier: String,
)
