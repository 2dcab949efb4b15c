/*
 * Opens a dictionary word popup when an answer word is tapped. The popup is anchored on the item's
 * root view and identified by exercise id, item position and the item's index within its text.
 */
package com.cylazo.course.template

import android.view.View
import app.binding2.AnswerItemBinding2
import com.cylazo.ext.DictWordHelper
import com.cylazo.course.view.PinYinData
import com.cylazo.model.ExerciseItem
import com.cylazo.model.ExerciseModel

/**
 * 答案文字项的点击监听
 */
class ExerciseItemClickListener(
    private val courseId: String,
    private val lessonId: String,
    private val position: Int,
    private val exerciseModel: ExerciseModel?,
    private val exerciseItem: ExerciseItem,
    private val wordProvider: ExerciseTemplateView<*>,
    private val rootView: AnswerItemBinding2
) : View.OnClickListener {

    /**
     * The location key combines position and item index, so position 2 with index 5 gives
     * "items[2].text:5". A null exerciseModel yields the id string "null".
     */
    override fun onClick(view: View?) {
        DictWordHelper.showWordPopup(
            wordProvider.modelWord,
            exerciseModel?.id.toString(),
            "items[$position].text:${exerciseItem.index}",
            rootView.root,
            courseId,
            lessonId,
            PinYinData(
                pinyin = lessonId,
                index = position,
                text = exerciseItem.text,
                id = exerciseModel?.id.toString()
            )
        )
    }
}
