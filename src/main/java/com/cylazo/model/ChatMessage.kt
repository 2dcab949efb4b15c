/*
 * Wraps code, cmd and message strings with one ChatMessageModel in data and a list in messages,
 * each of which may be null.
 */
package com.cylazo.model

import java.io.Serializable

data class ChatMessage(
    var code: String ?= null,
    var cmd: String ?= null,
    var message: String ?= null,
    var data: ChatMessageModel ?= null,
    var messages: ArrayList<ChatMessageModel> ?= null
): Serializable
