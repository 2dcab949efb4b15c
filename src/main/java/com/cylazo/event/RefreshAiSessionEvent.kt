package com.cylazo.event

/**
 * AI 会话刷新事件
 */
class RefreshAiSessionEvent
