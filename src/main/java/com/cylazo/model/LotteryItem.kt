/*
 * One entry in LotteryInfo.list, Serializable so it can be serialized along with its parent; every
 * property defaults to null.
 */
package com.cylazo.model

import java.io.Serializable

data class LotteryItem(
        var icon: String? = null,
        var id: String? = null,
        var image: String? = null,
        var is_goods: Int? = null,
        var large_image: String? = null,
        var name: String? = null,
        var status: String? = null
): Serializable
