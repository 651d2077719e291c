/*
 * Tests three small platform modules through the calls the JS side makes. Callbacks append to
 * results, so one list checks both the content and the order of the replies.
 */
package com.jalderix.nitro

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import com.dratavik.eportal.app.mobile.Hosts
import com.jalderix.nitro.rncommons.HybridRNCommons
import com.jalderix.nitro.rnquicklookpreview.HybridRnQuickLookPreview
import com.jalderix.nitro.webviewmanager.HybridWebviewManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The locale, quick look preview and web view cookie modules. */
@RunWith(RobolectricTestRunner::class)
class PlatformModulesTest {
  /**
   * JUnit creates a new test instance for each method, so results starts empty in every test.
   */
  private val results = ArrayList<String>()

  @Test
  @Config(qualifiers = "fr-rFR")
  fun localeIdentityIsFirstPreferredLocale() {
    assertEquals("fr-FR", HybridRNCommons().localeIdentity)
  }

  @Test
  fun previewOpensViewerForFileType() {
    // The file is never written, so the viewer intent is built from the path and its extension
    // alone.
    val file = File(Hosts.startNitro().cacheDir, "report.pdf")
    HybridRnQuickLookPreview().preview(file.path) { results.add("shown") }
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, intent.action)
    assertEquals(Uri.fromFile(file), intent.data)
    assertEquals("application/pdf", intent.type)
    // NEW_TASK is expected because starting an activity from a context that is not an activity
    // requires it.
    assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    assertEquals(listOf("shown"), results)
  }

  @Test
  fun cookiesAreReadAndCleared() {
    val webview = HybridWebviewManager()
    CookieManager.getInstance().setCookie("https://portal.example.com", "session=abc")
    webview.getCookies("https://portal.example.com", { results.add(it) }, { results.add("failed $it") })
    // A url with no cookies gives an empty string through the success callback, not a failure.
    webview.getCookies("https://other.example.com", { results.add(it) }, { results.add("failed $it") })
    webview.clearCookies({ results.add("cleared") }, { results.add("failed $it") })
    assertEquals(listOf("session=abc", "", "cleared"), results)
    // After clearing, CookieManager has no cookie left for the url and returns null.
    assertNull(CookieManager.getInstance().getCookie("https://portal.example.com"))
  }
}
