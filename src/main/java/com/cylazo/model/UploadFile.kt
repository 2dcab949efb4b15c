/*
 * Pairs a file's path with its URL.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Both fields default to empty strings rather than null.
 */
data class UploadFile(
    var path:String = "",
    var url:String = ""
): Serializable
