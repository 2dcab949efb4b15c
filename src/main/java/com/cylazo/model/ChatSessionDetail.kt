/*
 * Wraps a single ChatSession in data, beside nullable code, cmd and message strings.
 */
package com.cylazo.model

import java.io.Serializable

data class ChatSessionDetail(
        var code: String? = null,
        var cmd: String? = null,
        var message: String? = null,
        var data: ChatSession? = null
):Serializable
