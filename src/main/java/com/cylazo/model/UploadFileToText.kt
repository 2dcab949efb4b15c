/*
 * Wraps a single text result.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * The text defaults to an empty string rather than null.
 */
data class UploadFileToText(
    var text:String = ""
):Serializable
