package com.fasterxml.jackson.annotation

import com.cylazo.model.TalkTrans
import com.huawei.hms.adapter.a_2

/**
 * The app's talk translation picker (parked in this package by the obfuscator): of a topic's or
 * word's translations, the one in the language saved under "lang", or null.
 */
object i0_2 {
    @JvmStatic
    fun y(trans: ArrayList<TalkTrans>?): TalkTrans? {
        val lang = a_2.i(0, "CylaZo", "lang", "") ?: ""
        return trans?.firstOrNull { it.lang == lang }
    }
}
