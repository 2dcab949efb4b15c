/*
 * Pairs a session id and creation time with a TalkUser, that session's latest ChatMessageModel and
 * a MomentModel, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class ChatMessageListModel(
    var session_id: String ?= null,
    var created_at: Long ?= null,
    var user: TalkUser ?= null,
    var lastMessage: ChatMessageModel ?= null,
    var moment: MomentModel ?= null
): Serializable
