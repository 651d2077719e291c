/*
 * Tests HybridRNVideoUtils against Robolectric's media retriever shadow, whose frames are
 * registered per path and microsecond time. The tests check base64 PNG output, thumbnail file
 * naming and reuse in video-thumbnail-cache, and cache cleaning.
 */
package com.jalderix.nitro.rnvideoutils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.dratavik.eportal.app.mobile.Hosts
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class HybridRNVideoUtilsTest {
  private lateinit var cache: File
  private val videos = HybridRNVideoUtils()
  private val results = ArrayList<String>()

  @Before
  fun start() {
    cache = File(Hosts.startNitro().cacheDir, "video-thumbnail-cache")
  }

  private fun png(base64: String?): Bitmap {
    val bytes = Base64.decode(base64, Base64.DEFAULT)
    // Checks the first four bytes of the PNG signature (0x89, stored as -119 in a signed byte,
    // then P, N, G) before decoding.
    assertArrayEquals(byteArrayOf(-119, 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), bytes.copyOf(4))
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
  }

  private fun thumbnail(url: String) =
      videos.createVideoThumbnail(url, { uri, width, height -> results.add("$uri ${width}x$height") }, { results.add(it) })

  @Test
  fun frameAtTimeIsPng() {
    ShadowMediaMetadataRetriever.addFrame("/sdcard/a.mp4", 1500L, Hosts.picture(64, 48))
    val frame = png(videos.getVideoFrameAt("/sdcard/a.mp4", 1500.0))
    assertEquals(64 to 48, frame.width to frame.height)
    // A path with no registered frame gives null, not an error.
    assertNull(videos.getVideoFrameAt("/sdcard/unknown.mp4", 1500.0))
  }

  @Test
  fun thumbnailOfContentUri() {
    Hosts.servePictures()
    val thumbnail = png(videos.getThumbnailByContentSource("content://pictures/1", VideoSize(200.0, 150.0)))
    // The served 400x300 picture must come back at exactly the requested 200x150.
    assertEquals(200 to 150, thumbnail.width to thumbnail.height)
    // An authority that no provider serves gives null.
    assertNull(videos.getThumbnailByContentSource("content://nobody/1", VideoSize(200.0, 150.0)))
  }

  @Test
  fun videoThumbnailIsCachedAndReused() {
    val url = "https://media.example.com/v/clip-01.mp4"
    ShadowMediaMetadataRetriever.addFrame(url, 1_000_000L, Hosts.picture(80, 60))
    ShadowMediaMetadataRetriever.addFrame("/sdcard/clip-01.mp4", 1_000_000L, Hosts.picture(40, 30))
    thumbnail(url)
    // The name is the last path segment without its extension, a hyphen, the url's hashCode in
    // hex, then .png, for example clip-01-<hex>.png.
    val file = File(cache, "clip-01-${Integer.toHexString(url.hashCode())}.png")
    assertEquals("file://$file 80.0x60.0", results.single())
    assertEquals(80, BitmapFactory.decodeFile(file.path).width)
    // Same base name but a different path, so the hash differs and a new 40x30 file is made
    // instead of the cached 80x60 one.
    thumbnail("/sdcard/clip-01.mp4")
    assertTrue(results[1].endsWith(" 40.0x30.0"))

    // reset drops every frame, so the repeated result can only come from the cached file.
    ShadowMediaMetadataRetriever.reset()
    thumbnail(url)
    assertEquals(results[0], results[2])
  }

  @Test
  fun urlWithoutExtensionIsNamedByHashAndMissingFrameFails() {
    val url = "https://media.example.com/live/stream"
    ShadowMediaMetadataRetriever.addFrame(url, 1_000_000L, Hosts.picture(32, 32))
    thumbnail(url)
    // The last segment has no extension, so the name is the hex hash alone.
    assertEquals("file://${File(cache, Integer.toHexString(url.hashCode()) + ".png")} 32.0x32.0", results[0])

    ShadowMediaMetadataRetriever.addFrame("/sdcard/short.mp4", 500_000L, Hosts.picture(32, 32))
    thumbnail("/sdcard/short.mp4")
    // Only a frame at 500,000 microseconds exists, so the thumbnail's frame time finds nothing and
    // the error callback gets this message.
    assertEquals("Cannot get video frame", results[1])
  }

  @Test
  fun cleanCacheEmptiesFolder() {
    ShadowMediaMetadataRetriever.addFrame("/sdcard/b.mp4", 1_000_000L, Hosts.picture(16, 16))
    thumbnail("/sdcard/b.mp4")
    assertEquals(1, cache.list()!!.size)
    videos.cleanCache()
    // cleanCache removes the files but keeps the folder, so list() stays non-null.
    assertEquals(0, cache.list()!!.size)
  }
}
