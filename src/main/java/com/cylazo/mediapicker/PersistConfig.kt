package com.cylazo.mediapicker

/**
 * 文件持久化配置。
 * @property enable 是否开启持久化
 */
data class PersistConfig(
    val enable: Boolean = false
)
