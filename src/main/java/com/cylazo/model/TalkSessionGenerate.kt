/*
 * Mutable serializable record pairing a session id and type with auto fields and an optional
 * target user.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSessionGenerate(
    var session_id: String? = null,
    var type: String? = null,
    var is_auto: String? = null,
    var auto_image: String? = null,
    var targetUser: TalkUser? = null
): Serializable
