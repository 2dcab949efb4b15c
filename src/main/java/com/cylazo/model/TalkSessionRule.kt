/*
 * Serializable title and content pair, both nullable and defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSessionRule(
        var title: String? = null,
        var content: String? = null
) : Serializable
