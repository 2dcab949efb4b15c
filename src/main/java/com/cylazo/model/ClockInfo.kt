/*
 * Status fields are nullable with null defaults, so a value that is never set stays null instead
 * of becoming zero.
 */
package com.cylazo.model

data class ClockInfo(
    val show_widget:Int? = null,
    val allow:Int? = null, // 是否开启
    val coin:Int? = null, // 赚取金币
    val finished:Int? = null, // 是否完成打卡
    val continue_days:Int? = null,
    val study_days:Int? = null, // 学习天数
    val shield_count:Int? = null,
    val label:String? = null
)
