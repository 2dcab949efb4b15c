package com.cylazo.event

/**
 * 成功开启宝箱事件
 */
class OpenTreasureEvent
