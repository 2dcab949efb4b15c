/*
 * Runs after a wrong check to clear the user's choices for another try. Each option gets its text
 * size, background and selection restored. Each blank loses its cards and chosen-option tags. Both
 * flow layouts are then relaid out.
 */
package com.cylazo.course.template

import kotlin.jvm.internal.Ref
import app.binding2.TktWordBinding as LayoutTktWordBinding
import app.binding2.OptionsTktWordBinding as TktOptionBinding

internal class ResetOptionsAction(
    private val index: Ref.IntRef,
    private val tkt: LayoutTKT
) : () -> Unit {
    override fun invoke() {
        // once index reaches 2, items already marked correct (result tag 2131366016 == 1) are left as they are
        val isLastRound = index.element >= 2
        for (option in tkt.binding.optionFlowLayout.items) {
            val optionBinding = TktOptionBinding.bind(option.view)
            if (isLastRound && optionBinding.root.getTag(2131366016) == 1) continue
            tkt.applyGroupTextSize(optionBinding.tktOptionPinyinView, 2131099974)
            optionBinding.item.setBackgroundResource(2131230889)
            option.setSelected(false)
        }
        for (subject in tkt.binding.subjectLayout.items) {
            // Only blanks carry a blank index tag; the plain text items of the sentence are left
            // untouched.
            if (subject.view.getTag(2131366013) == null) continue
            val subjectBinding = LayoutTktWordBinding.bind(subject.view)
            if (isLastRound && subjectBinding.root.getTag(2131366016) == 1) continue
            subject.setAnswered(true)
            subjectBinding.tktWordCardLayout.removeAllViews()
            subjectBinding.tktWordCardView.setBackgroundResource(2131230892)
            // Clearing both tags makes CheckAnswerAction and SubjectItemClickListener treat this
            // blank as unfilled.
            subjectBinding.root.setTag(2131366011, null)
            subjectBinding.root.setTag(2131366012, null)
            subject.view.requestLayout()
        }
        // Both layouts are refreshed once after the loops rather than per item.
        tkt.binding.subjectLayout.refreshLayout()
        tkt.binding.optionFlowLayout.relayout()
    }
}
