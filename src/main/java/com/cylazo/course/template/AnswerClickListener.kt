/*
 * Opens the dictionary popup for one answer word of a FillBlankExercise, passing the owner's
 * modelWord, the exercise id, the answer's xpath, text and pinyin, with the answer row's root view
 * as the anchor.
 */
package com.cylazo.course.template

import android.view.View
import com.cylazo.ext.DictWordHelper
import com.cylazo.model.AnswerItemModel
import com.cylazo.model.ExerciseModel
import app.binding2.AnswerItemBinding2

class AnswerClickListener(
    @JvmField val owner: FillBlankExercise,
    @JvmField val exercise: ExerciseModel?,
    @JvmField val answer: AnswerItemModel,
    @JvmField val binding: AnswerItemBinding2
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.let {
            // A null exercise turns the id into the text "null", and a null pinyin becomes an
            // empty string.
            DictWordHelper.showWordPopup(it.modelWord, exercise?.id.toString(), answer.xpath, binding.root, answer.text, answer.pinyin ?: "", null)
        }
    }
}
