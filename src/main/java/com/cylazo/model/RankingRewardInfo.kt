package com.cylazo.model

import java.io.Serializable

/** The ranking cycle's treasure: whether it shows, whether it was taken, the seconds left until it opens, and what it gives. */
data class RankingRewardInfo(
    var is_show: Int? = null,
    var is_receive: Int? = null,
    var countdown_at: Long? = null,
    var title: String? = null,
    var content: String? = null,
    var treasure_image: String? = null,
    var coin: Int? = null
) : Serializable
