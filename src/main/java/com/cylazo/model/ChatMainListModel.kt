/*
 * Gathers one chat session's id, title, content, type and icon, its creation and update times as
 * Long values, a TalkUser and the latest ChatMessageModel.
 */
package com.cylazo.model

import java.io.Serializable

data class ChatMainListModel(
    var session_id: String ?= null,
    var title: String ?= null,
    var content: String ?= null,
    var type: String ?= null,
    var icon: String ?= null,
    var created_at: Long ?= null,
    var updated_at: Long ?= null,
    var user: TalkUser ?= null,
    var lastMessage: ChatMessageModel ?= null
): Serializable
