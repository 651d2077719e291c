/*
 * Points to the raw resource msal_config, which holds the sign-in configuration.
 */
package msal

import com.dratavik.eportal.app.mobile.R

/**
 * The sign-in configuration that MainApplication hands to HybridRNMsal: the raw resource the
 * client reads.
 */
object MsalConfig {
  val resourceId: Int = R.raw.msal_config
}
