// Stand-in for the camera library (not part of this project): the frames and the plugin registry
// that the frame processor plugins use.
package com.mrousavy.camera.frameprocessors

import android.content.Context

class VisionCameraProxy(val context: Context)
