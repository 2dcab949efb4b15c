/*
 * Holds a system message's title, content, action and creation time, all nullable.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSystemMessage(
        var title: String?=null,
        var content: String?=null,
        var action: String?=null,
        var created_at: Long?=null
):Serializable
