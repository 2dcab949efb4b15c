/*
 * Serializable flat item of id, name, content, image and type strings plus Int status and style
 * codes.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Each property is nullable and starts as null until assigned.
 */
data class TalkInfoJoinItem(
        var content: String? = null,
        var id: String? = null,
        var image: String? = null,
        var name: String? = null,
        var status: Int? = null,
        var style: Int? = null,
        var type: String? = null
): Serializable
