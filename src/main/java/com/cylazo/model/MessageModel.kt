package com.cylazo.model

import java.io.Serializable

/**
 * Every field has a default, so Kotlin generates a no-arg constructor; read_at defaults to an empty
 * String.
 */
data class MessageModel(
    var action: String = "",
    var icon: String = "",
    var id: String = "",
    var read: String = "",
    var read_at: Any = "",
    var subtitle: String = "",
    var timestamp: Long = 0,
    var title: String = "",
    var type: Int = 0,
    var uid: String = "",
    var unread: Int = 0
) : Serializable
