/*
 * Shows the translations that the config enables. If subject is 1, the subject translation text is
 * set or hidden. If answers is 1, the button status is set to 2 and the answer translations are
 * passed on with ExerciseButtonAction as the callback.
 */
package com.cylazo.course.template

import app.ui3.setTextOrHide as setTextOrGone
import com.cylazo.model.ConfigTranslation
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding

class TranslationAction(
    private val tr: ConfigTranslation,
    private val tkt: LayoutTKT,
    private val answerBinding: AnalyzeAnswerBinding,
    private val translationTextList: ArrayList<String>
) : () -> Unit {
    override fun invoke() {
        // A null value, or any value other than 1, skips this part.
        tr.subject?.takeIf { it == 1 }?.also {
            tkt.binding.subjectTrView.setTextOrGone(tkt.json.translation?.subject)
        }

        tr.answers?.takeIf { it == 1 }?.also {
            tkt.binding.exerciseBtnLayout.setStatus(2)
            answerBinding.analyzeAnswerTranslation
                .showTranslation(translationTextList, tkt.json.translation?.answers, ExerciseButtonAction(tkt))
        }
    }
}
