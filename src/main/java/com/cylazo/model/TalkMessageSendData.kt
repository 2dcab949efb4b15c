/*
 * Serializable send payload: a group id, a type string and an optional TalkWord, all null by
 * default.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkMessageSendData(
        var group_id: String?= null,
        var type: String?= null,
        var word: TalkWord?= null
): Serializable
