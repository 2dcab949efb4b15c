/*
 * Serializable reminder settings grouping optional welcome, confirm and time parts; only time is
 * reassignable.
 */
package com.cylazo.model

import java.io.Serializable

data class BaseDataRemind(
    val welcome: BaseDataRemindWelcome? = null,// 欢迎
    val confirm: BaseDataRemindConfirm? = null,// 打卡
    var time: BaseDataRemindTime? = null// 提醒时间
) : Serializable
