/*
 * Serializable holder of notification options, each a nullable Int except the remind_time string.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every field defaults to null, so an unset value stays distinct from zero.
 */
data class TalkNotifySetting(
        var all_type: Int? = null,
        var comment_type: Int? = null,
        var not_stranger: Int? = null,
        var zan_type: Int? = null,
        var follow_type: Int? = null,
        var system_type: Int? = null,
        var chat_type: Int? = null,
        var remind_type: Int? = null,
        var remind_time: String? = null
): Serializable
