package com.visioncamerafacedetectorplugin.models

/**
 * A detector error with the code reported to JS.
 */
class FaceDetectorException(val code: Int, message: String) : Exception(message)
