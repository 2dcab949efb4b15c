/*
 * Wraps an error status and message around an optional AiRecognitionDetail payload; all three
 * default to null.
 */
package com.cylazo.model

import java.io.Serializable

data class AiRecognitionSubmit(
    val error_status: Int? = null,
    val error_message: String? = null,
    val data: AiRecognitionDetail? = null,
) : Serializable
