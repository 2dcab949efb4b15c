/*
 * Carries nullable settings for moment content, image, audio and video, plus a tag pattern string,
 * all Serializable for Java object serialization.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every property is a var defaulting to null, so a field left unset stays null.
 */
data class MomentConfig(
    var content_max_character: Int? = null,
    var content_max_line: Int? = null,
    var show_content: Int? = null,

    var show_image: Int? = null,
    var show_audio: Int? = null,
    var show_video: Int? = null,

    var image_max_num: Int? = null,
    var image_max_size: Int? = null,
    var video_max_size: Int? = null,

    var audio_max_duration: Int? = null,
    var audio_min_duration: Int? = null,

    var video_max_duration: Int? = null,
    var video_min_duration: Int? = null,

    var android_tag_regex: String? = null,

    var session_image: String? = null
):Serializable
