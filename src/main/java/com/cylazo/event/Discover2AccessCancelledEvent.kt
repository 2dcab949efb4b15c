package com.cylazo.event

/**
 * 访问权限被撤消事件
 */
class Discover2AccessCancelledEvent(
    val lid: Int
)
