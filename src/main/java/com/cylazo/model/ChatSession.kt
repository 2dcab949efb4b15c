/*
 * Holds one chat session's mutable fields, all nullable and defaulting to null except unread_num,
 * which starts at 0; Serializable.
 */
package com.cylazo.model

import java.io.Serializable

data class ChatSession(
        var session_id: String? = null,
        var receive_uid: String? = null,
        var unread_num: Int? = 0,
        var not_disturb: String? = null,
        var is_top: String? = null,
        var lastMessage: ChatMessageModel? = null,
        var receiveUser: User? = null
) : Serializable
