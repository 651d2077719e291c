package com.jalderix.nitro.rnvideoutils

import com.facebook.proguard.annotations.DoNotStrip
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.core.Promise
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.regex.Pattern

@DoNotStrip
class HybridRNVideoUtils : HybridRNVideoUtilsSpec() {
    /**
     * timeUs is in microseconds and is truncated by toLong, so 1500000.9 asks for the frame near
     * 1.5 s; the one-argument getFrameAtTime returns the nearest sync frame, not the exact one.
     */
    override fun getVideoFrameAt(uri: String, timeUs: Double): String? {
        try {
            val bitmapFrame: Bitmap
            // Not use {}: the retriever is AutoCloseable only from Android Q, and closing it below
            // that ends in an error that the catch does not take.
            MediaMetadataRetriever().let { retriever ->
                try {
                    // Any failure here or in the frame fetch leaves bitmapFrame unassigned and
                    // jumps to the outer catch, so the result is null.
                    retriever.setDataSource(uri)
                    bitmapFrame = retriever.getFrameAtTime(timeUs.toLong())!!
                } finally {
                    // Runs even when setDataSource or getFrameAtTime throws, so the retriever's
                    // native resources are freed on every path.
                    retriever.release()
                }
            }
            return this.convertBitmapToBase64(bitmapFrame)
        } catch (e: Exception) {
            Log.d(TAG, "GetImageFrameAt error")
            e.printStackTrace()
        }
        return null
    }

    override fun getThumbnailByContentSource(filePath: String, size: VideoSize): String? {
        try {
            val myUri: Uri = Uri.parse(filePath)
            val bitmapFrame: Bitmap?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The safe calls give null instead of throwing when applicationContext is missing,
                // which the null check below turns into a null result.
                bitmapFrame = NitroModules.applicationContext?.contentResolver?.loadThumbnail(
                    myUri,
                    android.util.Size(size.width.toInt(), size.height.toInt()),
                    null
                )
            } else {
                // The image decoder reads neither content URIs nor videos, so the frame comes from
                // the media retriever, scaled and centre-cropped to size.
                val retriever = MediaMetadataRetriever()
                bitmapFrame = try {
                    // This overload resolves the URI through the application context, so content
                    // URIs work here too.
                    retriever.setDataSource(NitroModules.applicationContext, myUri)
                    ThumbnailUtils.extractThumbnail(retriever.frameAtTime, size.width.toInt(), size.height.toInt())
                } finally {
                    retriever.release()
                }
            }
            // Both branches can leave bitmapFrame null, so this check is the single place that
            // turns a missing frame into a null return.
            if (bitmapFrame == null) {
                Log.d(
                    TAG,
                    "[getThumbnailByContentSource]: Bitmap frame is Error!"
                )
                return null
            }
            return convertBitmapToBase64(bitmapFrame)
        } catch (e: Exception) {
            Log.d(TAG, "[getThumbnailByContentSource]: error")
            e.printStackTrace()
            return null
        }
    }


    /**
     * Finds or creates a PNG thumbnail for url in the cache folder and reports it through
     * onSuccess or onFailed.
     */
    override fun createVideoThumbnail(
        url: String,
        onSuccess: (uri: String, width: Double, height: Double) -> Unit,
        onFailed: (messageError: String) -> Unit
    ): Promise<Unit> {

        return Promise.async {

            try {

                // The cache folder is created on the first call, so cleanCache can later empty it
                // without removing it.
                val cacheFolder: Path? = getCacheDir()
                if (!Files.exists(cacheFolder)) {
                    Files.createDirectories(cacheFolder)
                }
                val thumbnailUri: WritableMap = Arguments.createMap()
                val thumbFile: String = this.getPrefixPath(url)
                val fileThumbPath: Path = Paths.get(cacheFolder.toString(), thumbFile)


                // Cache hit: the stored PNG is decoded only to read its width and height, and no
                // new frame is taken from the video.
                if (Files.exists(fileThumbPath)) {
                    val bitmap =
                        BitmapFactory.decodeFile(fileThumbPath.toString())
                    thumbnailUri.putString("uri", "file://$fileThumbPath")
                    thumbnailUri.putInt("height", bitmap.height)
                    thumbnailUri.putInt("width", bitmap.width)
                    onSuccess("file://$fileThumbPath", bitmap.width.toDouble(), bitmap.height.toDouble())
                    return@async
                }


                val cachedFile: File = fileThumbPath.toFile()
                val mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
                val headers: MutableMap<String, String> =
                    HashMap()
                // The overload with a header map is the one for network URLs; the empty map sends
                // no extra request headers.
                mediaMetadataRetriever.setDataSource(url, headers)


                // One second expressed in microseconds, the unit getFrameAtTime takes.
                val frameTime: Long = 1000000


                // OPTION_CLOSEST_SYNC picks the sync frame nearest 1 s, so the frame may come from
                // a little before or after it.
                val bitmap: Bitmap? = mediaMetadataRetriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                // The retriever is released before reporting, because this path returns without
                // reaching the release further down.
                if (bitmap == null) {
                    mediaMetadataRetriever.release()
                    onFailed("Cannot get video frame")
                    return@async
                }


                // The whole PNG is compressed into memory first and then written in a single call;
                // PNG is lossless, so the quality value of 100 has no effect.
                val fileOutputStream = FileOutputStream(cachedFile)
                val thumbOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, thumbOutputStream)
                fileOutputStream.write(thumbOutputStream.toByteArray())
                mediaMetadataRetriever.release()
                fileOutputStream.close()
                thumbOutputStream.close()
                thumbnailUri.putString("uri", "file://$fileThumbPath")
                thumbnailUri.putInt("height", bitmap.height)
                thumbnailUri.putInt("width", bitmap.width)
                // Width and height are whole pixel counts sent as Doubles to match the callback
                // type.
                onSuccess("file://$fileThumbPath", bitmap.width.toDouble(), bitmap.height.toDouble())
            } catch (e: Exception) {
                Log.d(TAG, "createVideoThumbnail error")
                onFailed(e.toString())
            }

        }
    }


    /**
     * Deletes only the direct entries of the cache folder and keeps the folder; it does nothing
     * when the context is missing or the folder is absent, and File.delete cannot remove a
     * subfolder that still has contents.
     */
    override fun cleanCache() {
        var cacheFolder = getCacheDir()

        // Check cache folder is existing
        var cacheFolderFile = cacheFolder?.toFile()
        if (cacheFolderFile != null) {
            val exists = cacheFolderFile.exists()
            Log.d(TAG, "Cache folder existing: $exists")

            if (exists && cacheFolderFile.isDirectory) {
                for (file in cacheFolderFile.listFiles()!!) {
                    file.delete();
                    Log.d(TAG, "Delete file cache: ${file.name}")
                }
            }
        }
    }

    /**
     * Base64.DEFAULT pads the output and breaks it into lines of 76 characters, so callers get
     * text containing newline characters.
     */
    private fun convertBitmapToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val thumbnailByte = stream.toByteArray()
        val res = Base64.encodeToString(thumbnailByte, Base64.DEFAULT)
        stream.close()
        return res
    }

    /**
     * Returns <app cache dir>/video-thumbnail-cache, or null when applicationContext is not set.
     */
    private fun getCacheDir(): Path? {
        val context = NitroModules.applicationContext
        context?.cacheDir?.let {
            return Paths.get(it.getPath(), CACHE_FOLDER_NAME)
        }
        return null
    }

    /**
     * Names the file by the hex hash code of the whole URL, after the letters, digits and hyphens
     * just before a trailing extension when there is one: "…/clip-01.mp4" gives "clip-01-<hash>.png",
     * so videos of the same name in different folders or hosts get different files.
     */
    private fun getPrefixPath(url: String): String {
        val pattern: Pattern = Pattern.compile("([a-zA-Z0-9-]+)(?=([.][a-zA-Z0-9]+\$))")
        val matcher = pattern.matcher(url)
        // toHexString reads the hash as unsigned, so a negative hash such as -1 becomes "ffffffff"
        // and the name never carries a minus sign.
        var name = Integer.toHexString(url.hashCode())
        if (matcher.find()) {
            name = matcher.group(1) + "-" + name
        }
        Log.d(TAG, String.format("Regex uuid url: %s", name))
        return "$name.png"
    }

    /**
     * Reports no native memory beyond the object itself.
     */
    override val memorySize: Long = 0

    companion object {
        /**
         * Public, so Log calls throughout the class share this single tag.
         */
        const val TAG = "HybridRNVideoUtils"

        // Folder name to store thumbnail cache
        const val CACHE_FOLDER_NAME = "video-thumbnail-cache"
    }
}
