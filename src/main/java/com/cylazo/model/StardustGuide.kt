/*
 * Serializable holder for a guide's optional title, content and image strings.
 */
package com.cylazo.model

import java.io.Serializable

data class StardustGuide(
    val title: String? = null,
    val content: String? = null,
    val image: String? = null
): Serializable
