/*
 * Handles taps on an exercise-analysis page: on words of the audio text and on fill-in boxes in
 * the subject area. A word tap opens a dictionary popup for the word at that position. A box tap
 * opens the popup only for items without the box tag. For a tagged box that holds a selection, it
 * clears the chosen option's highlight, empties the box, resets the subject selection and animates
 * the bottom views. Box state lives in view tags on each item (box tag, success status, selected
 * index), which this code reads and clears.
 */
package com.cylazo.course.template

import android.view.View
import app.binding2.OptionsTktWordBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktWordBinding
import com.cylazo.R
import com.cylazo.course.adapter.ItemClickListener2
import com.cylazo.course.view.ItemViewState
import com.cylazo.course.view.PinYinData
import com.cylazo.course.view.SubjectClickListener
import com.cylazo.ext.DictWordHelper
import com.cylazo.model.LessonWords
import ui.splitWords as splitText

class ExerciseOptionListener(private val lessonWords: LessonWords, private val page: ExerciseAnalysisView) :
    SubjectClickListener,
    ItemClickListener2 {
    override fun onItemClick(position: Int, view: View, content: String, pinYinData: PinYinData) {
        // The word comes from splitting audioText and indexing it by position. A null audioText
        // gives "", but a position past the end of the split list throws.
        DictWordHelper.showWordPopup(
            lessonWords,
            page.fromId,
            "audioText:$position",
            view,
            page.model.audioText?.splitText()?.get(position) ?: "",
            pinYinData.pinyin ?: "",
            pinYinData,
            fromSentence = page.fromSentence
        )
    }

    override fun onSubjectItemClick(item: ItemViewState) {
        try {
            val tktWord = TktWordBinding.bind(item.itemView)
            val tktWordCardView = tktWord.tktWordCardView
            val tktWordCardLayout = tktWord.tktWordCardLayout
            // An item without the box tag is a plain word of the subject. It only gets the popup
            // and then returns at the next check.
            if (item.itemView.getTag(R.id.tkt_box_tag) == null) {
                DictWordHelper.showWordPopup(
                    lessonWords,
                    page.fromId,
                    "subject:${item.position}",
                    item.itemView,
                    tktWord.tktWordTextView.text.toString(),
                    tktWord.tktWordPinyinView.text.toString(),
                    null,
                    fromSentence = page.fromSentence
                )
            }
            // Nothing changes while an answer is pending, once the box carries success status 1,
            // or for untagged items.
            if (page.answerPending || item.itemView.getTag(R.id.tkt_btn_success_status) == 1 || item.itemView.getTag(R.id.tkt_box_tag) == null) {
                return
            }
            // The select tag holds the index of the option placed in this box, and it must parse
            // as an Int. A null tag means the box is empty, and the tap ends here.
            val selectTag = item.itemView.getTag(R.id.tkt_box_select_tag);
            if (selectTag != null) {
                val view = item.itemView
                page.playBounceAnimation(view)
                val options =
                    (page.binding as TktLayoutBinding).optionFlowLayout.items
                // Every option whose model item index equals the selection is deselected and gets
                // its default background and text colour back. If several options share that
                // index, all are reset. Each option.position must be valid in page.model.items.
                options.forEach { option ->
                    val item = page.model.items[option.position]
                    if (item.index == selectTag.toString().toInt()) {
                        val optionItem = OptionsTktWordBinding.bind(option.itemView)
                        option.setItemSelected(optionItem.item, false)
                        optionItem.item.setBackgroundResource(R.drawable.bg_grid_default)
                        page.setAnswerTextColor(optionItem.tktOptionPinyinView, R.color.dy_txt_l1, false)
                    }
                }
                tktWordCardLayout.removeAllViews()
                tktWordCardView.setBackgroundResource(R.drawable.bg_grid_gray)
                (page.binding as TktLayoutBinding).subjectLayout.resetSelection()
                // Clearing both tags makes a later tap on this now-empty box stop at the null
                // check above.
                item.itemView.setTag(R.id.tkt_box_select_tag, null)
                item.itemView.setTag(R.id.tkt_box_select_tag_item_index, null)
                page.animateBottomViews()
            }
        } catch (e: Exception) {
            // Any failure, such as a failed bind or a non-numeric tag, is printed and appended to
            // page.log instead of reaching the click dispatcher.
            e.printStackTrace()
            page.log += "line:147 ${e.message}"
        }
    }

    /**
     * Takes the same two arguments in the opposite order and builds the same listener.
     */
    constructor(page: ExerciseAnalysisView, lessonWords: LessonWords) : this(lessonWords, page)
}
