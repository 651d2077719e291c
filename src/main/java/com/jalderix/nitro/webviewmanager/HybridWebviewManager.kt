/*
 * Implements the web view manager's cookie operations with Android's CookieManager. Results go to
 * success and failure callbacks instead of being returned.
 */
package com.jalderix.nitro.webviewmanager

import android.util.Log
import android.webkit.CookieManager
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class HybridWebviewManager : HybridWebviewManagerSpec() {
    override val TAG: String
        get() = "HybridWebviewManager"
    override fun clearCookies(onSuccess: () -> Unit, onFailed: (reason: String) -> Unit) {
        try {
            // removeAllCookies finishes asynchronously. onSuccess is called from its callback
            // whatever the removed flag says. Only exceptions thrown while starting the call reach
            // onFailed.
            CookieManager.getInstance()
                .removeAllCookies{ removed ->
                    Log.d(TAG, "Remote All Cookies: $removed")
                    onSuccess()
                }
        }catch(e: Exception){
            onFailed(e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Always reports zero.
     */
    override val memorySize: Long
        get() = 0

    override fun getCookies(
        domain: String,
        onSuccess: (cookies: String) -> Unit,
        onFailed: (reason: String) -> Unit
    ) {
        try {
            // getCookie can return null when the domain has no cookies. That becomes an empty
            // string, so onSuccess always gets a non-null value.
            onSuccess(CookieManager.getInstance().getCookie(domain) ?: "")
        } catch (e: Exception) {
            onFailed(e.toString())
            e.printStackTrace()
        }
    }

}
