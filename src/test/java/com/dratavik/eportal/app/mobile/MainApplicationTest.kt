/*
 * Boots MainApplication under Robolectric and checks what its start sets up. React Native must be
 * loaded, HybridRNMsal must hold the msal_config resource id, and both the legacy and the
 * new-architecture host must be built from the same packages.
 */
package com.dratavik.eportal.app.mobile

import com.facebook.react.ReactNativeApplicationEntryPoint
import com.facebook.react.shell.MainReactPackage
import com.jalderix.nitro.rnmsal.HybridRNMsal
import com.jalderix.nitro.rnmsal.RNMsalPackage
import extras.ExtraReactPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
  @Test
  fun startConfiguresSignInAndHosts() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    assertTrue(ReactNativeApplicationEntryPoint.isLoaded)
    assertEquals(R.raw.msal_config, HybridRNMsal.getResourceId())
    // The id must equal R.raw.msal_config and also resolve to that resource's entry name.
    assertEquals("msal_config", app.resources.getResourceEntryName(HybridRNMsal.getResourceId()))

    val host = app.reactNativeHost
    // Order matters: the core package first, then sign-in, then the frame processor plugins. Both
    // hosts must list the same classes.
    val order = listOf(MainReactPackage::class, RNMsalPackage::class, ExtraReactPackage::class)
    assertEquals(order, host.getPackages().map { it::class })
    assertEquals("index", host.getJSMainModuleName())
    assertFalse(host.getUseDeveloperSupport())

    val reactHost = app.reactHost
    assertEquals(order, reactHost.packages.map { it::class })
    // The new-architecture host must load the bundle packed in assets, with Hermes on and
    // developer support off.
    assertEquals("assets://index.android.bundle", reactHost.jsBundleFile)
    assertEquals("index", reactHost.jsMainModulePath)
    assertTrue(reactHost.isNewArchEnabled && reactHost.isHermesEnabled && !reactHost.useDeveloperSupport)
  }
}
