/*
 * Serializable, all-nullable holder pairing a User with the myself and gift_num integers.
 */
package com.cylazo.model

import java.io.Serializable

data class TalkMomentGift(
    var myself: Int? = null,
    var gift_num: Int? = null,
    var user: User? = null,
): Serializable
