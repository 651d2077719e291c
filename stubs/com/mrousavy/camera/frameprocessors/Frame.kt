// Stand-in for the camera library (not part of this project): the frames and the plugin registry
// that the frame processor plugins use.
package com.mrousavy.camera.frameprocessors

import android.media.Image
import com.mrousavy.camera.core.types.Orientation

/** A camera frame: its image, null once the buffer is gone, and how the sensor was turned. */
class Frame(val image: Image?, val orientation: Orientation)
