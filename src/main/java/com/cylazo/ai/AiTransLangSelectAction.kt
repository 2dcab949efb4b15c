/*
 * Applies a language picked in the selector: true sets the source and false sets the target, after
 * which onLangChanged runs; both modes do exactly the same.
 */
package com.cylazo.ai

import com.cylazo.model.AiTransLang

class AiTransLangSelectAction(
    private val activity: AiTransActivity,
    private val mode: Int,
) : Function2<AiTransLang, Boolean, Unit> {
    override fun invoke(item: AiTransLang, isSelect: Boolean) {
        when(mode) {
            0 -> {

                if(isSelect) activity.setSourceLang(item) else activity.setTargetLang(item)
                activity.onLangChanged()
            }
            else -> {

                if(isSelect) activity.setSourceLang(item) else activity.setTargetLang(item)
                activity.onLangChanged()
            }
        }

    }

}
