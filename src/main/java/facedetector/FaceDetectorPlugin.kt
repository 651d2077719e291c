/*
 * Runs face detection on each camera frame and returns either the single face's box in view units
 * or an error code with a message. The frame image and its orientation in degrees go through
 * a_2.b, the shared detector's output is read through m8.m_2.a, and any count other than exactly
 * one face becomes an error. FaceBoundsMapper scales the box against the caller's width and
 * height, or against the screen size in dp when those options are absent.
 */
package facedetector

import com.mrousavy.camera.frameprocessors.Frame
import com.mrousavy.camera.frameprocessors.FrameProcessorPlugin
import com.mrousavy.camera.frameprocessors.VisionCameraProxy
import com.visioncamerafacedetectorplugin.models.FaceDetectorException
import ha.a_2
import ja.e_2

class FaceDetectorPlugin(proxy: VisionCameraProxy, options: Map<String, Any>?) : FrameProcessorPlugin() {
    private val displayMetrics = proxy.context.resources.displayMetrics
    private val density: Float = displayMetrics.density
    /**
     * Screen size in density-independent pixels, e.g. 1080 px at density 2.75 gives about 392.7;
     * used only when options lack width or height.
     */
    private val viewWidthDp = displayMetrics.widthPixels.toDouble() / density
    private val viewHeightDp = displayMetrics.heightPixels.toDouble() / density

    // One detector serves every frame, so no client is built per frame.
    private val detectorOptions = e_2
        .a_2()
        .b(1)
        .a()

    private val detector = ja.c_2
        .a(detectorOptions)

    override fun callback(frame: Frame, options: Map<String, Any>?): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        try {
            val rotation = FaceDetectorUtils
                .Utils
                .toRotationDegrees(frame.orientation)

            val image = frame.image

            if (image == null) {
                throw FaceDetectorException(103, "Cannot get buffer from frame")
            }

            val inputImage = a_2.b(image, rotation)
            val results = m8.m_2.a(
                    detector.i(inputImage),
            );

            if (results.isEmpty()) {
                throw FaceDetectorException(104, "Faces not fou∂nd")
            }

            if (results.size > 1) {
                throw FaceDetectorException(105, "Too many faces in frame")
            }

            val face: ja.a_2 = results[0]

            val width = options?.get("width") as Double? ?: viewWidthDp
            val height = options?.get("height") as Double? ?: viewHeightDp
            val isFlipped = options?.get("isFlipped") as Boolean? ?: false

            result.putAll(
                FaceBoundsMapper(
                    face,
                    inputImage.k().toFloat(),
                    inputImage.g().toFloat(),
                    width.toFloat(),
                    height.toFloat(),
                    isFlipped,
                    rotation,
                )
                    .toMap(),
            )

        } catch (error: FaceDetectorException) {
            // Known failures keep their own code: 103 for no image buffer, 104 for no face, 105
            // for more than one face.
            result["code"] = error.code
            result["message"] = error.message.toString()

            FaceDetectorUtils
                .Utils
                .logError("Error occurred: ${error.message}")
        } catch (error: Exception) {
            FaceDetectorUtils
                .Utils
                .logError("Error occurred: ${error.message}")

            // Any other exception gets the generic code 101; the method still returns the map and
            // never returns null.
            result["code"] = 101
            result["message"] = error.message.toString()
        }

        return result
    }
}
