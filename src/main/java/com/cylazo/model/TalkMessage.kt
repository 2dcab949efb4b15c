/*
 * Serializable envelope of code, cmd and message strings plus an optional TalkMessageData payload.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkMessage(
        var code: String?= null,
        var cmd: String?= null,
        var message: String?= null,
        var data: TalkMessageData?= null
): Serializable
