/*
 * Returns the stored language code, but maps zh-rTW, zh and ug to en.
 */
package com.cylazo.ailesson

import com.cylazo.util.LocalDataUtil

object LocalLangProvider: () -> String {
    override fun invoke(): String {
        val lang = LocalDataUtil.getLang()
        // Any other code passes through unchanged.
        return when (lang) { "zh-rTW", "zh", "ug" -> "en"; else -> lang }
    }
}
