package com.cylazo.util

/**
 * index is carried with each entry so a click can be told apart without relying on list position.
 */
data class ShareItem(
    // 图标资源ID
    val icon: Int,
    // 文本
    val text: String,
    // 索引
    val index: Int
)
