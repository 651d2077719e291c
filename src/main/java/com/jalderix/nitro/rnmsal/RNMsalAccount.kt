/*
 * Holds a client ID, tenant ID and scopes; as a data class, equality compares the scopes array by
 * reference, not by contents.
 */
package com.jalderix.nitro.rnmsal

import com.facebook.proguard.annotations.DoNotStrip
import androidx.annotation.Keep

@DoNotStrip
@Keep
data class RNMsalAccount
@DoNotStrip
@Keep
constructor(
    @field:DoNotStrip @field:Keep val client_id: String,
    @field:DoNotStrip @field:Keep val tenant_id: String,
    @field:DoNotStrip @field:Keep val scopes: Array<String>

) {
}
