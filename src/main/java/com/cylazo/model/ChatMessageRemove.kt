/*
 * Has ChatMessage's code, cmd, message and data fields but no messages list.
 */
package com.cylazo.model

import java.io.Serializable

data class ChatMessageRemove(
    var code: String ?= null,
    var cmd: String ?= null,
    var message: String ?= null,
    var data: ChatMessageModel ?= null
): Serializable
