/*
 * Serializable holder pairing a TalkGift with its gift_id and an all_num string.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkGiftWall(
        var all_num: String? = null,
        var gift_id: String? = null,
        var gift: TalkGift? = null
): Serializable
