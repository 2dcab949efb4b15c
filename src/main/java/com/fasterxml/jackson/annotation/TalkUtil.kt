package com.fasterxml.jackson.annotation

import com.cylazo.model.TalkTrans
import com.huawei.hms.adapter.PrefsHelper

/**
 * The app's talk translation picker (parked in this package by the obfuscator): of a topic's or
 * word's translations, the one in the language saved under "lang", or null.
 */
object TalkUtil {
    /** Seconds between talk pings (the socket's "open" frame's ping_interval; 30 until it arrives). */
    @JvmField
    var pingInterval: Long = 30L

    /** Reconnect when no ping answer came for longer than this (ping_reconnection_interval; 0 = never). */
    @JvmField
    var pingReconnectionInterval: Long = 0L

    @JvmStatic
    fun pickTrans(trans: ArrayList<TalkTrans>?): TalkTrans? {
        val lang = PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
        return trans?.firstOrNull { it.lang == lang }
    }
}
