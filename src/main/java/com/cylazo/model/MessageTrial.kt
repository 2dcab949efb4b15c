/*
 * Serializable holder for one nullable content string, which defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class MessageTrial(
    val content: String? = null
) : Serializable
