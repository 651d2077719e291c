package com.jalderix.nitro.rnmsal

import com.facebook.react.ReactPackage

/**
 * The RNMsal package that MainApplication registers by hand; its hybrid object is created by the
 * nitro runtime.
 */
class RNMsalPackage : ReactPackage
