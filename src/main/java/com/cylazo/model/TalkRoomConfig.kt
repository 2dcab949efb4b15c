/*
 * Serializable room configuration holding Int flags, title length bounds and three text fields.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * All fields are mutable and nullable, and default to null.
 */
data class TalkRoomConfig(
        var allow_create: Int? = null,
        var allow_match: Int? = null,
        var title_min_character: Int? = null,
        var title_max_character: Int? = null,
        var intro: String?= null,
        var notice: String?= null,
        var notice_all: String?= null
): Serializable
