/*
 * Puts two frame processor plugins into VisionCamera's global registry when the package is
 * constructed. Each factory builds a new plugin from the proxy and options the registry passes.
 */
package extras

import com.facebook.react.ReactPackage
import com.mrousavy.camera.frameprocessors.FrameProcessorPluginRegistry
import facedetector.EnrollCacheFramePlugin
import facedetector.FaceDetectorPlugin

/**
 * Registers the app's frame processor plugins, under the names the JS side calls them by.
 */
class ExtraReactPackage : ReactPackage {
  /**
   * Runs on every construction, so each new instance registers both names again.
   */
  init {
    FrameProcessorPluginRegistry.addFrameProcessorPlugin("detectFace") { proxy, options ->
      FaceDetectorPlugin(proxy, options)
    }
    FrameProcessorPluginRegistry.addFrameProcessorPlugin("enrollCacheFrame") { proxy, options ->
      EnrollCacheFramePlugin(proxy, options)
    }
  }
}
