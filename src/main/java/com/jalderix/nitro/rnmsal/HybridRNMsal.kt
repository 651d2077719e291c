/*
 * Wraps the MSAL single-account client for sign-in, silent token requests and sign-out. Each
 * operation gets one shared client from the companion object, which builds it lazily from the
 * application context and the stored resource id. Sign-in and silent requests report through the
 * onSuccess and onFailed callbacks, not through the promise value. The signOut promise waits for
 * the outcome, and a successful sign-out drops the client so the next call builds a new one.
 */
package com.jalderix.nitro.rnmsal

import android.util.Log
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import msal.MsalConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@DoNotStrip
class HybridRNMsal : HybridRNMsalSpec() {
  companion object {
    /**
     * Shared by every instance of this class, and guarded by the companion's lock in getClient and
     * resetInstance.
     */
    private var instance: ISingleAccountPublicClientApplication? = null
    /**
     * Read only when a client is created, so a change takes effect only after the cached client is
     * dropped.
     */
    private var resourceId: Int = 0

    // Returns the cached client, creating it on first use; calls on several threads share one.
    @Synchronized
    private fun getClient(): ISingleAccountPublicClientApplication {
      val current = instance
      if (current != null) {
        return current
      }
      // Created inside the lock, so concurrent first calls still build a single client. The !!
      // throws if NitroModules has no application context yet.
      val created: ISingleAccountPublicClientApplication = PublicClientApplication.createSingleAccountPublicClientApplication(
        NitroModules.applicationContext!!,
        getResourceId()
      )
      instance = created
      return created
    }

    @Synchronized
    private fun resetInstance() {
      instance = null
    }

    fun getResourceId(): Int {
      return resourceId
    }

    fun setResourceId(id: Int) {
      resourceId = id
    }

    // Sets the configuration resource used when the client is next created.
    fun updateResourceId(id: Int) {
      Log.d("[HybridRNMsal]", "update resource: $id")
      setResourceId(id)
    }

    /**
     * Only the resource id of the config is used. Calling configure after a client exists leaves
     * that client in place until a successful sign-out clears it.
     */
    fun configure(config: MsalConfig) = updateResourceId(config.resourceId)
  }

  override fun requestAuthentication(
    accountInfo: RNMsalAccount,
    onSuccess: (String, CachedAccount?) -> Unit,
    onFailed: (String) -> Unit
  ): Promise<Unit> {
    // The block only starts the interactive request. The token or error arrives later through the
    // callback below.
    return Promise.async {
      val clientApplication = getClient()
      val acquireTokenParameters = AcquireTokenParameters.Builder()
        .startAuthorizationFromActivity(NitroModules.applicationContext!!.currentActivity)
        .withScopes(accountInfo.scopes.toList())
        .withCallback(object : AuthenticationCallback {
          override fun onCancel() {
            Log.d("[HybridRNMsal]", "onCancel: user cancelled")
            onFailed("User cancelled login.")
          }
          // A null exception, or one without a message, still yields non-null text for onFailed.
          override fun onError(exception: MsalException?) {
            val message = exception?.message ?: "Unknown MSAL error"
            Log.e("[HybridRNMsal]", "onError: $message", exception)
            onFailed(message)
          }
          override fun onSuccess(authenticationResult: IAuthenticationResult?) {
            // With a null result neither callback fires. An account with a null id becomes
            // CachedAccount(""), and a missing account passes null.
            authenticationResult?.let { result ->
              val account = result.account?.let { acc ->
                CachedAccount(acc.id ?: "")
              }
              onSuccess(result.accessToken, account)
            }
          }
        })
        .build()

      clientApplication.acquireToken(acquireTokenParameters)
    }
  }

  override fun acquireTokenSilently(
    accountInfo: RNMsalAccount,
    account: CachedAccount?,
    onSuccess: (String) -> Unit,
    onFailed: (String) -> Unit
  ): Promise<Unit> {
    // As with sign-in, outcomes come only through the callbacks, after two asynchronous steps:
    // loading the current account, then requesting the token.
    return Promise.async {
      val clientApplication = getClient()

      // In single-account mode this loads the only account in the cache.
      clientApplication.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {
        override fun onAccountLoaded(currentAccount: IAccount?) {
          // With no cached account there is nothing to renew silently, so the flow stops with a
          // failure.
          if (currentAccount == null) {
            onFailed("No active account. Please login first.")
            return
          }

          // Uses the default authority from the client's own configuration, so the silent request
          // targets the authority the client was set up with.
          val authority = clientApplication.configuration.defaultAuthority.authorityURL.toString()
          val parameters = AcquireTokenSilentParameters.Builder()
            .forAccount(currentAccount)
            .withScopes(accountInfo.scopes.toList())
            .fromAuthority(authority)
            .withCallback(object : SilentAuthenticationCallback {
              override fun onSuccess(result: IAuthenticationResult) {
                onSuccess(result.accessToken)
              }

              override fun onError(exception: MsalException) {
                val message = exception.message ?: "Silent token acquisition failed"
                Log.e("[HybridRNMsal]", "Silent auth error: ${exception.message}", exception)
                onFailed(message)
              }
            })
            .build()

          clientApplication.acquireTokenSilentAsync(parameters)
        }

        override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
        }

        override fun onError(exception: MsalException) {
          val message = exception.message ?: "Cannot load current account."
          Log.e("[HybridRNMsal]", "Error loading account: ${exception.message}", exception)
          onFailed(message)
        }
      })
    }
  }

  override fun signOut(): Promise<Unit> {
    // The promise settles when the sign-out callback arrives: it resolves on success and rejects
    // with the error on failure.
    return Promise.async {
      val clientApplication = getClient()
      suspendCoroutine { continuation ->
        clientApplication.signOut(
          object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
              // Dropping the client here makes the next operation create a fresh one with the
              // resource id current at that time.
              resetInstance()
              Log.d("[HybridRNMsal]", "Signed out successfully.")
              continuation.resume(Unit)
            }

            override fun onError(exception: MsalException) {
              Log.e("[HybridRNMsal]", "Sign-out failed: ${exception.message}", exception)
              continuation.resumeWithException(exception)
            }
          }
        )
      }
    }
  }
}
