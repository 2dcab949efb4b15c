/*
 * Serializable pair of nullable strings, prompt and prompt_type, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class AiSessionPrompt(
    val prompt: String? = null,
    val prompt_type: String? = null,
) : Serializable
