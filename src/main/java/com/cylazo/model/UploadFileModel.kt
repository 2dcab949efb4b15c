/*
 * Tracks one upload: its kind, a status number, and local and server paths.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * The type defaults to "image" and the status to 0.
 */
data class UploadFileModel(
    var type:String? = "image",
    var status:Int = 0,
    var localFile:String? = null,
    var serverPath:String? = null,
): Serializable
