/*
 * Handles taps on the sentence items. Plain text items are only logged. A tap on a filled blank
 * takes that choice back: the matching option is unhighlighted and restored, the blank's cards and
 * tags are cleared, and the layout and button bar are updated. Taps are ignored once the question
 * is finished, and on blanks already graded correct.
 */
package com.cylazo.course.template

import com.cylazo.course.view.FlowLayout
import com.cylazo.ext.ExerciseLogger
import com.cylazo.model.LessonWords
import app.binding2.TktWordBinding as LayoutTktWordBinding
import app.binding2.OptionsTktWordBinding as TktOptionBinding

class SubjectItemClickListener internal constructor(
    private val words: LessonWords,
    private val tkt: LayoutTKT
) : FlowLayout.OnItemClickListener {
    override fun onSubjectItemClick(item: FlowLayout.FlowItem) {
        try {
            val subjectBinding = LayoutTktWordBinding.bind(item.view)
            if (item.view.getTag(2131366013) == null) {
                ExerciseLogger.logExercise(words, tkt.model.id.toString(), "subject:${item.position}", item.view, subjectBinding.tktWordTextView.text.toString(), subjectBinding.tktWordPinyinView.text.toString(), null)
            }
            if (tkt.autoQuestion) return
            // A blank graded correct in an earlier attempt stays fixed, just as ResetOptionsAction
            // keeps it.
            if (item.view.getTag(2131366016) == 1) return
            if (item.view.getTag(2131366013) == null || item.view.getTag(2131366011) == null) return
            tkt.animateCorrectView(item.view)
            for (option in tkt.binding.optionFlowLayout.items) {
                // Options are matched through the json item at the option's position; for example,
                // a blank whose chosen tag is 3 frees the option whose item has index 3.
                val position = tkt.json.items[option.position].index
                if (position == item.view.getTag(2131366011).toString().toInt()) {
                    TktOptionBinding.bind(option.view).run {
                        option.highlightItem(this.item, false)
                        this.item.setBackgroundResource(2131230889)
                        tkt.applyGroupTextSize(tktOptionPinyinView, 2131099974)
                    }
                }
            }
            subjectBinding.tktWordCardLayout.removeAllViews()
            (subjectBinding.tktWordCardView.setBackgroundResource(2131230892))
            item.setAnswered(true)
            tkt.binding.subjectLayout.refreshLayout()
            item.view.setTag(2131366011, null)
            item.view.setTag(2131366012, null)
            tkt.animateButtonBarStatic()
        } catch (e: Exception) {
            // Any exception is swallowed and its message appended to tkt.log.
            e.printStackTrace()
            tkt.log = "${tkt.log}line:147 ${e.message}"
        }
    }
}
