package com.cylazo.model

import java.io.Serializable

/**
 * 记录用户当前设置的值
 */
data class UserSetting(
    var debug: Boolean = false,
    var enableDebugPassword: String = "",
    var envs: ArrayList<Env>? = arrayListOf()
) : Serializable
