/*
 * Applies a callback value to the activity by caseId. Case 0 copies the two word limits from
 * AiConfig into the record length fields, case 1 exits, and any other case keeps the Disposable.
 * The argument must match the type its case casts to.
 */
package com.cylazo.ailesson

import com.cylazo.model.AiConfig
import io.reactivex.disposables.Disposable

class AiLessonConfigCallback(
    val owner: AiLessonActivity2,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val aiConfig = p1 as AiConfig
                owner.minRecordLength = aiConfig.user_chinese_max_words
                owner.maxRecordLength = aiConfig.user_other_max_words
            }

            1 -> owner.onExit()

            else -> {
                val disposable = p1 as Disposable
                owner.disposable = disposable
            }
        }
    }
}
