/*
 * Reads translation display from three codes: 1 makes translation toggleable, 2 shows it, and a
 * subject of 3 shows it beforehand.
 */
package com.cylazo.model

import java.io.Serializable

data class ConfigTranslation(
    var answers: Int? = null,
    var audioText: Int? = null,
    var subject: Int? = null
): Serializable {


    // 是否展示前展示态翻译
    fun showPreTr(): Boolean {
        return subject != null && subject == 3
    }

    // 是否展示翻译
    fun showTr(): Boolean {
        // For example, answers = 1 with the others null returns true through showTrBtn.
        return if (showTrBtn()) {
            true
        } else {
            answers == 2 || audioText == 2 || subject == 2
        }
    }

    // 翻译是否可以开关
    fun showTrBtn(): Boolean {
        return answers == 1 || audioText == 1 || subject == 1
    }
}
