/*
 * Reports the first locale of the system default list as a BCP 47 language tag.
 */
package com.jalderix.nitro.rncommons

import android.os.LocaleList
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class HybridRNCommons : HybridRNCommonsSpec() {
  override val localeIdentity: String
    get() = LocaleList.getDefault().get(0).toLanguageTag()
    
  override val memorySize: Long
    get() = 0
}
