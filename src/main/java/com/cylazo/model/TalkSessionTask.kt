/*
 * Holds a text and an integer mark, both read-only and nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSessionTask(
        val text: String?=null,
        val mark: Int?=null
):Serializable
