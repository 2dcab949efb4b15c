/*
 * Flat Serializable record of display strings, two Int counters and an optional Buy; every string
 * defaults to empty.
 */
package com.cylazo.model

import java.io.Serializable

/**
 * Only buy may be null; every other field starts from a non-null default.
 */
data class VipPlanModel(
    var title: String = "",
    var header: String = "",
    var desc: String = "",
    var rule_title: String = "",
    var rule_desc: String = "",
    var rule_summary: String = "",
    var joined_title: String = "",
    var joined_desc: String = "",
    var view_rule: String = "",
    var achieved_label: String = "",
    var achieved_week: Int = 0,
    var joined: Int = 0,
    var help: String = "",
    var buy: Buy? = null
) : Serializable
