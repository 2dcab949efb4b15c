/*
 * Pairs a code string with a Long weixinTag, both required.
 */
package com.cylazo.event

class WXLoginEvent(val code: String, val weixinTag: Long)
