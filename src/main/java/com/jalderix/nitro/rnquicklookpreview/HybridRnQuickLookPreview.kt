package com.jalderix.nitro.rnquicklookpreview

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class HybridRnQuickLookPreview : HybridRnQuickLookPreviewSpec() {


    override fun preview(filePath: String, callback: (() -> Unit)?) {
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
