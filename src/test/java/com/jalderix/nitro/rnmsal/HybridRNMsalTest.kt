/*
 * Tests sign-in, silent token and sign-out on HybridRNMsal, with each callback writing one line to
 * results. Every test starts from a settled sign-out with a nitro context and an activity in
 * place.
 */
package com.jalderix.nitro.rnmsal

import android.os.Looper
import com.dratavik.eportal.app.mobile.Hosts
import com.dratavik.eportal.app.mobile.R
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise
import com.microsoft.identity.client.exception.MsalException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HybridRNMsalTest {
  private val user = RNMsalAccount("client", "tenant", arrayOf("User.Read"))
  private lateinit var msal: HybridRNMsal
  private val results = ArrayList<String>()

  @Before
  fun signedOut() {
    Hosts.startNitro()
    msal = HybridRNMsal()
    settled(msal.signOut())
  }

  /**
   * Idles the main looper so the work the promise posted completes, then returns the same promise
   * so its error can be read.
   */
  private fun <T> settled(promise: Promise<T>) = promise.also { shadowOf(Looper.getMainLooper()).idle() }

  /**
   * A success adds "token <token> <account id>", which splits into three space-separated parts.
   */
  private fun signIn(account: RNMsalAccount = user) =
      msal.requestAuthentication(account, { token, cached -> results.add("token $token ${cached?.identifier}") }, { results.add("failed $it") })

  private fun silent(account: RNMsalAccount = user) =
      msal.acquireTokenSilently(account, null, { results.add("token $it") }, { results.add("failed $it") })

  @Test
  fun signInGivesTokenAndAccount() {
    signIn()
    // Destructuring fails unless there is exactly one line with three parts. A token longer than
    // 20 characters and a non-empty id are accepted.
    val (_, token, id) = results.single().split(" ")
    assertTrue(token.length > 20 && id.isNotEmpty())

    // Without a current activity, sign-in must fail with this message instead of starting.
    NitroModules.applicationContext!!.currentActivity = null
    signIn()
    assertEquals("failed No activity to start the sign-in from.", results[1])
  }

  @Test
  fun silentTokenNeedsSignedInAccount() {
    silent()
    assertEquals(listOf("failed No active account. Please login first."), results)

    signIn()
    silent()
    silent(user.copy(scopes = arrayOf("Files.Read")))
    // For example, the sign-in line "token X id" loses " id" and must equal the silent line "token
    // X". A different scope must give a different token.
    assertEquals(results[1].substringBeforeLast(" "), results[2])
    assertNotEquals(results[2], results[3])
  }

  @Test
  fun signOutEndsSessionAndRereadsResourceId() {
    signIn()
    // Changing the resource id while signed in does not stop the silent call from getting a token.
    HybridRNMsal.updateResourceId(0)
    silent()
    assertTrue(results[1].startsWith("token "))

    assertNull(settled(msal.signOut()).error)
    // Read without idling, so the promise is expected to carry the MsalException already.
    assertTrue(msal.acquireTokenSilently(user, null, {}, {}).error is MsalException)
    HybridRNMsal.updateResourceId(R.raw.msal_config)
    silent()
    // With the id restored, the silent call fails because no account is active.
    assertEquals("failed No active account. Please login first.", results[2])
    // A second sign-out, with nobody signed in, ends in an MsalException.
    assertTrue(settled(msal.signOut()).error is MsalException)
  }
}
