// Stand-in for the camera library (not part of this project): the frames and the plugin registry
// that the frame processor plugins use.
package com.mrousavy.camera.frameprocessors

abstract class FrameProcessorPlugin {
  /** Called for each frame; the result goes to JS. */
  abstract fun callback(frame: Frame, options: Map<String, Any>?): Any?
}
