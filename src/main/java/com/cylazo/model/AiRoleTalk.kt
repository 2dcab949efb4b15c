/*
 * Text fields are read-only; only video and video_loop_start (default 0, not null) can change
 * after construction.
 */
package com.cylazo.model

import java.io.Serializable

data class AiRoleTalk(
    val text: String? = null,
    val pinyin: String? = null,
    val participle: String? = null,
    val translation: String? = null,
    var video: String? = null,
    var video_loop_start: Long? = 0,
): Serializable
