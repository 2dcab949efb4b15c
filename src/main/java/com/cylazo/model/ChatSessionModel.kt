/*
 * Has the same fields as ChatSessionDetail, except that data holds an ArrayList of ChatSession
 * entries or null.
 */
package com.cylazo.model

import java.io.Serializable

data class ChatSessionModel(
        var code: String? = null,
        var cmd: String? = null,
        var message: String? = null,
        var data: ArrayList<ChatSession>? = null
):Serializable
