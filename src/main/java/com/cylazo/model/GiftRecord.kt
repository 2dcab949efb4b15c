/*
 * Links an optional User to an optional TalkGift, both defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

data class GiftRecord(var user: User? = null, var gift: TalkGift? = null):Serializable
