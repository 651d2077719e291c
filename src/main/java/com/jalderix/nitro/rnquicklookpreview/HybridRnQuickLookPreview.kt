package com.jalderix.nitro.rnquicklookpreview

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.NitroModules
import java.io.File

@DoNotStrip
class HybridRnQuickLookPreview : HybridRnQuickLookPreviewSpec() {


    /**
     * Opens the file in the viewer Android offers for its type, then invokes the callback.
     */
    override fun preview(filePath: String, callback: (() -> Unit)?) {
        val file = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        NitroModules.applicationContext!!.startActivity(intent)
        callback?.invoke()
    }

    /**
     * Overrides the spec's abstract property; the companion constant with the same name is
     * separate.
     */
    override val TAG: String
        get() = "HybridRnQuickLookPreview"

    // the memory size of native object
    override val memorySize: Long = 0
}
