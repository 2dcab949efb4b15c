/*
 * Action that reveals a sort exercise's translations as configured: the subject translation, then
 * the answer translation followed by the expanded analyze section.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import app.ui3.setTextOrHide as showText
import com.cylazo.model.ConfigTranslation
import app.binding2.AnalyzeLayoutBinding as AnalyzeAnswerBinding
import app.binding2.LayoutSortTktBinding

private class ShowTranslationAction(
    private val configTranslation: ConfigTranslation,
    private val word: LayoutSortTKTWord,
    private val answerBinding: AnalyzeAnswerBinding,
    private val translationTextList: ArrayList<String>
) : () -> Unit {
    override fun invoke() {
        // A flag counts as on only when it equals 1, so null or any other value skips that part.
        val shouldTranslateSubject = configTranslation.subject != null && configTranslation.subject == 1
        if (shouldTranslateSubject) {
            val binding = word.binding as LayoutSortTktBinding
            binding.subjectTrView.showText(word.model.translation?.subject)
        }

        val shouldTranslateAnswers = configTranslation.answers != null && configTranslation.answers == 1
        if (shouldTranslateAnswers) {
            val binding = word.binding as LayoutSortTktBinding
            // State 2 is set while the answer translations are shown, and the callback then sets 1
            // when its flag is true or 3 otherwise.
            binding.exerciseBtnLayout.setState(2)
            answerBinding.analyzeAnswerTranslation.showTranslation(translationTextList, word.model.translation?.answers
            ) {
                var state = if (it) 1 else 3

                val binding = word.binding as LayoutSortTktBinding
                binding.exerciseBtnLayout.setState(state)
                // The analyze section expands 300 ms after the button state changes, and only on
                // this answers path.
                word.runDelayed(300) {
                    val binding = word.binding as LayoutSortTktBinding
                    binding.analyzeLayout.setExpanded(true)
                }
            }
        }
    }
}
