/*
 * Holds nullable, mutable usage data: two counts, background JSON strings, a title, a refresh time
 * and a usage list, all defaulting to null.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Java serialization needs every ChaoTXUsage in usage_list to be serializable as well.
 */
data class ChaoTXUserInfo(
    var total_num: Int? = null,
    var total_usage_num: Int? = null,
    var bg_json: String? = null,
    var pad_bg_json: String? = null,
    var title: String? = null,
    var outlook_bg: String? = null,
    var pad_outlook_bg: String? = null,
    var next_refresh_time: Long? = null,
    var usage_list: ArrayList<ChaoTXUsage>? = null
): Serializable
