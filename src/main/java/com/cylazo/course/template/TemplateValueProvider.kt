/*
 * Returns a value from the owner template, chosen by mode. Modes 0 to 2 return values; any other
 * mode only shows the help dialog and returns Unit.
 */
package com.cylazo.course.template

import com.cylazo.ext.parseJson
import com.cylazo.model.ExerciseJson
import com.cylazo.util.DialogUtil

class TemplateValueProvider(
    private val owner: ExerciseTemplateView<*>,
    private val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            // Returns an empty ExerciseJson when there is no data or parsing yields null.
            owner.baseModel?.data?.let { parseJson(ExerciseJson::class.java, it) }
                ?: ExerciseJson()
        }
        1 -> owner.model.fromSentence()
        // auto_generate_id is used for sentence templates. Otherwise the base id is used, unless
        // the model comes from a word, which gives an empty string.
        2 -> when {
            owner.fromSentence -> owner.model.auto_generate_id?.toString() ?: ""
            !owner.model.fromWord() -> owner.baseModel?.id ?: ""
            else -> ""
        }
        // remaining modes: side-effect only, shows the help dialog when it is open
        else -> {
            owner.getSupportHints()?.let { hint ->
                if (hint.open == 1) {
                    DialogUtil.showLessonHelpDialog(owner.context, owner.getSupportHints())
                }
            }
            Unit
        }
    }
}
