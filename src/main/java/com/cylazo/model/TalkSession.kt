/*
 * Mutable serializable session record; every field defaults to null, including the unread count.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkSession(
    var iconResId: Int? = null,
    var titleResId: Int? = null,
    var type: String? = null,
    var session_id: String? = null,
    var unread_num: Int? = null
): Serializable
