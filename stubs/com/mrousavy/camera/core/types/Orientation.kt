// Stand-in for the camera library (not part of this project): the frames and the plugin registry
// that the frame processor plugins use.
package com.mrousavy.camera.core.types

enum class Orientation {
  PORTRAIT,
  LANDSCAPE_RIGHT,
  PORTRAIT_UPSIDE_DOWN,
  LANDSCAPE_LEFT,
}
