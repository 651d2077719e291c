// Stand-in for the camera library (not part of this project): the frames and the plugin registry
// that the frame processor plugins use.
package com.mrousavy.camera.frameprocessors

/** Plugins by name: the app adds them, the camera creates one when JS asks for it by name. */
object FrameProcessorPluginRegistry {
  private val initializers =
      HashMap<String, (VisionCameraProxy, Map<String, Any>?) -> FrameProcessorPlugin>()

  fun addFrameProcessorPlugin(
      name: String,
      initializer: (VisionCameraProxy, Map<String, Any>?) -> FrameProcessorPlugin,
  ) {
    initializers[name] = initializer
  }

  fun getPlugin(name: String, proxy: VisionCameraProxy, options: Map<String, Any>?): FrameProcessorPlugin? =
      initializers[name]?.invoke(proxy, options)
}
