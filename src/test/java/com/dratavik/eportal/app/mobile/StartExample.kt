/*
 * Drives every native module once in a single Robolectric run and prints what each returns instead
 * of asserting it. The steps are app setup, locale, sign-in, file preview, video frames and
 * thumbnails, cookies, face detection and the style runtime diff. Before each module call, the run
 * prepares whatever that call reads: an activity, a served picture, registered video frames or a
 * cookie.
 */
package com.dratavik.eportal.app.mobile

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Looper
import android.util.Base64
import android.webkit.CookieManager
import com.calratia.NativePlatformAndroid
import com.calratia.diffMiniRuntimes
import com.jalderix.nitro.calratia.CalratiaNativeMiniRuntime
import com.jalderix.nitro.calratia.Dimensions
import com.jalderix.nitro.calratia.Insets
import com.jalderix.nitro.rncommons.HybridRNCommons
import com.jalderix.nitro.rnmsal.HybridRNMsal
import com.jalderix.nitro.rnmsal.RNMsalAccount
import com.jalderix.nitro.rnquicklookpreview.HybridRnQuickLookPreview
import com.jalderix.nitro.rnvideoutils.HybridRNVideoUtils
import com.jalderix.nitro.rnvideoutils.VideoSize
import com.jalderix.nitro.webviewmanager.HybridWebviewManager
import com.mrousavy.camera.core.types.Orientation
import com.mrousavy.camera.frameprocessors.Frame
import com.mrousavy.camera.frameprocessors.FrameProcessorPluginRegistry
import com.mrousavy.camera.frameprocessors.VisionCameraProxy
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * The app's start: Robolectric boots MainApplication, this does the hosts' part and runs each job
 * once. Run by the README's start command, not by the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    val context = Hosts.startNitro()
    val host = app.reactNativeHost
    println("app start: packages ${host.getPackages().map { it::class.simpleName }}, module " +
        "${host.getJSMainModuleName()}, bundle ${app.reactHost.jsBundleFile}, sign-in config " +
        app.resources.getResourceEntryName(HybridRNMsal.getResourceId()))
    println("locale: ${HybridRNCommons().localeIdentity}")

    val msal = HybridRNMsal()
    val user = RNMsalAccount("client", "tenant", arrayOf("User.Read"))
    // The success line shows the token and the cached account's identifier, or null when no
    // account is given.
    msal.requestAuthentication(user, { token, account -> println("sign-in: token $token, account ${account?.identifier}") },
        { println("sign-in failed: $it") })
    msal.acquireTokenSilently(user, null, { println("silent token: $it") }, { println("silent token failed: $it") })
    msal.signOut()
    // Drains the main looper so the work posted by signOut finishes. Without this, the next silent
    // call could still see the session.
    shadowOf(Looper.getMainLooper()).idle()
    msal.acquireTokenSilently(user, null, { println("still signed in: $it") }, { println("signed out; silent call: $it") })
    // Puts the sign-in resource id back; the print shows which entry the next client reads.
    HybridRNMsal.updateResourceId(R.raw.msal_config)
    println("next client reads: ${app.resources.getResourceEntryName(HybridRNMsal.getResourceId())}")

    // The intent type comes from the .pdf name, so a few bytes of content are enough.
    val document = File(context.cacheDir, "report.pdf").apply { writeText("%PDF-1.4") }
    HybridRnQuickLookPreview().preview(document.path) {
      // Reads the view intent the preview started from Robolectric's record of started activities.
      val intent = shadowOf(app).nextStartedActivity
      println("preview: ${intent.action} ${intent.data} ${intent.type}")
    }

    val videos = HybridRNVideoUtils()
    // Robolectric's retriever shadow returns this 320x180 picture for this path at 2,000,000
    // microseconds. getVideoFrameAt gets the same time as a double.
    ShadowMediaMetadataRetriever.addFrame("/sdcard/clip-01.mp4", 2_000_000L, Hosts.picture(320, 180))
    println("frame at 2 s: ${png(videos.getVideoFrameAt("/sdcard/clip-01.mp4", 2_000_000.0))}")
    Hosts.servePictures()
    // The provider ignores the uri and serves a 400x300 PNG; the thumbnail is asked for at
    // 200x150.
    println("content thumbnail: ${png(videos.getThumbnailByContentSource("content://pictures/7", VideoSize(200.0, 150.0)))}")
    // The thumbnail frame is read at 1,000,000 microseconds. Without a frame there, the error
    // callback gets "Cannot get video frame" instead.
    ShadowMediaMetadataRetriever.addFrame("/sdcard/clip-01.mp4", 1_000_000L, Hosts.picture(320, 180))
    videos.createVideoThumbnail("/sdcard/clip-01.mp4", { uri, width, height -> println("video thumbnail: $uri ${width}x$height") },
        { println("video thumbnail failed: $it") })
    videos.cleanCache()
    // After cleaning, the cache folder is expected to still exist but be empty, so list() gives an
    // empty array rather than null.
    println("cache after cleaning: ${File(context.cacheDir, "video-thumbnail-cache").list()!!.size} files")

    val webview = HybridWebviewManager()
    CookieManager.getInstance().setCookie("https://portal.example.com", "session=abc")
    webview.getCookies("https://portal.example.com", { println("cookies: $it") }, { println("getting cookies failed: $it") })
    // getCookie gives null once cookies are cleared, and the print shows that as an empty string.
    webview.clearCookies({ println("cookies cleared: now '${CookieManager.getInstance().getCookie("https://portal.example.com") ?: ""}'") },
        { println("clearing cookies failed: $it") })

    val proxy = VisionCameraProxy(context)
    // A 640x480 frame with one bright 160x200 block, which the detector reports as a single face.
    // The options give the 320x240 view that the bounds are mapped into.
    val frame = Frame(Hosts.cameraImage(Hosts.picture(640, 480, Rect(200, 120, 360, 320))), Orientation.PORTRAIT)
    val face = FrameProcessorPluginRegistry.getPlugin("detectFace", proxy, null)!!.callback(frame, mapOf("width" to 320.0, "height" to 240.0))
    println("face: $face")
    // Reuses the same image in landscape-right orientation; the enroll plugin saves the frame
    // upright.
    val landscape = Frame(frame.image, Orientation.LANDSCAPE_RIGHT)
    println("enroll frame: ${FrameProcessorPluginRegistry.getPlugin("enrollCacheFrame", proxy, null)!!.callback(landscape, null)}")

    val before = CalratiaNativeMiniRuntime("light", Dimensions(411.0, 891.0), "Medium", Insets(24.0, 0.0, 0.0, 0.0, 0.0),
        Dimensions(411.0, 24.0), Dimensions(411.0, 48.0), true, 1.0)
    // Turning to landscape swaps the width and height and clears isPortrait. The printed list
    // should include at least DIMENSIONS and ORIENTATION.
    val after = before.copy(screen = Dimensions(891.0, 411.0), isPortrait = false)
    println("style dependencies changed: ${NativePlatformAndroid().diffMiniRuntimes(before, after).toList()}")
  }

  /**
   * Prints only the decoded PNG's size. A null result returns "null" through the elvis operator,
   * before any decoding.
   */
  private fun png(base64: String?): String {
    val bytes = Base64.decode(base64 ?: return "null", Base64.DEFAULT)
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    return "PNG ${bitmap.width}x${bitmap.height}"
  }
}
