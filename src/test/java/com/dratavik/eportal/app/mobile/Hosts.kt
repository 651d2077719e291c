/*
 * Test helpers that provide what the app normally gets from outside: a React context with a
 * resumed activity for the nitro modules, synthetic dark pictures with bright rectangles, camera
 * images built from those pictures, and a content provider that serves such a picture. The tests
 * call startNitro before creating modules. The pictures drawn by picture feed both cameraImage and
 * PictureProvider, so the face and thumbnail tests see the same pixel values.
 */
package com.dratavik.eportal.app.mobile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.facebook.react.bridge.ReactApplicationContext
import com.jalderix.nitro.NitroModules
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The hosts' part: what React Native, the nitro runtime, the camera and other apps do. */
object Hosts {
  /** Sets the nitro application context, with an activity in front, as React Native does. */
  fun startNitro(): ReactApplicationContext {
    val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
    // Robolectric's setup runs the activity through create, start and resume. The sign-in test
    // later sets currentActivity to null to check the missing-activity failure.
    context.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
    NitroModules.applicationContext = context
    return context
  }

  /** A dark picture with the given rectangles bright. */
  fun picture(width: Int, height: Int, vararg bright: Rect): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // A background of RGB 20 gives luminance 20, far below white's 255, so the bright rectangles
    // are the only contrast in the picture.
    bitmap.eraseColor(Color.rgb(20, 20, 20))
    val paint = Paint().apply { color = Color.WHITE }
    // Rect's right and bottom edges are exclusive, so Rect(100, 50, 300, 250) paints a 200x200
    // square.
    bright.forEach { Canvas(bitmap).drawRect(it, paint) }
    return bitmap
  }

  /** The camera's image of a picture: one plane of 8-bit luminance, as the sensor gives it. */
  fun cameraImage(picture: Bitmap): Image {
    val width = picture.width
    val height = picture.height
    // Packs pixels row by row: index i is column i % width and row i / width. The weights are 299,
    // 587 and 114 per thousand. White gives 255, which toByte stores as -1, and the background
    // gives 20.
    val luminance = ByteArray(width * height) { i ->
      val pixel = picture.getPixel(i % width, i / width)
      ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000).toByte()
    }
    // The buffer has no padding, so the row stride equals the width and the pixel stride is 1.
    val plane = object : Image.Plane() {
      override fun getRowStride() = width
      override fun getPixelStride() = 1
      override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
    }
    // Only the format, size and the single plane carry data. Timestamp, transform and scaling mode
    // are fixed at 0, and close does nothing, so one image can be reused across frames.
    return object : Image() {
      override fun getFormat() = ImageFormat.Y8
      override fun getWidth() = width
      override fun getHeight() = height
      override fun getTimestamp() = 0L
      override fun getTransform() = 0
      override fun getScalingMode() = 0
      override fun getPlanes() = arrayOf(plane)
      override fun close() {}
    }
  }

  /** Registers another app's provider that serves a 400x300 picture for content://pictures/... */
  fun servePictures() {
    Robolectric.setupContentProvider(PictureProvider::class.java, "pictures")
  }

  class PictureProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Ignores both uri and mode. Every call re-renders the same 400x300 picture, with a 200x200
     * bright square, as a PNG in the cache and returns a read-only descriptor to it.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
      val file = File(context!!.cacheDir, "served-picture.png")
      file.outputStream().use { picture(400, 300, Rect(100, 50, 300, 250)).compress(Bitmap.CompressFormat.PNG, 100, it) }
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri) = "image/png"

    /**
     * Query, insert, delete and update do nothing; only openFile and getType serve data.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
  }
}
