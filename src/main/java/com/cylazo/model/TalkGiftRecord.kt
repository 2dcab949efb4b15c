/*
 * Serializable holder tying a TalkGift to two User references, with an id, a num string and a Long
 * created_at.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class TalkGiftRecord(
        var id: String? = null,
        var num: String? = null,
        var created_at: Long? = null,
        var targetUser: User? = null,
        var user: User? = null,
        var gift: TalkGift? = null
): Serializable
