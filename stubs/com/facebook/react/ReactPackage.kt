// Stand-in for the React Native host (not part of this project): only what MainApplication and the
// nitro modules call.
package com.facebook.react

/** A package of native modules that the host loads. */
interface ReactPackage
