/*
 * Serializable record whose fields are mutable vars except special_talk, so instances can be
 * updated in place.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field defaults to null except video_loop_start, which starts at 0.
 */
data class AiRole(
    var id: String? = null,
    var name: String? = null,
    var pinyin: String? = null,
    var image: String? = null,
    var night_image: String? = null,
    var loading_image: String? = null,
    var video: String? = null,
    var night_video: String? = null,
    var home_video: String? = null,
    var home_night_video: String? = null,
    var video_loop_start: Long? = 0,
    var avatar: String? = null,
    val special_talk: AiRoleTalk? = null,
): Serializable
