package com.cylazo.event

/**
 * 刷新陪练事件
 */
class RefreshSparringEvent
