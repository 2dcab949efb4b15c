/*
 * Handles a click on one answer row and shares its selection state with the owning
 * ZctAnswerAdapter. Type 0 opens a word popup for the row's text and pinyin. Any other type
 * toggles the row in owner.selectedPositions and keeps selectedIndex and guideLayout on the latest
 * selection. It then updates the ExerciseFragment's tips icon and button bar according to whether
 * the number of selections equals the number of answers.
 */
package com.cylazo.course.adapter

import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.course.template.ExerciseFragment
import com.cylazo.ext.DictWordHelper
import app.binding2.AnswerItemBinding
import ui.hide
import ui.show

class ItemClickListener(
    val owner: ZctAnswerAdapter,
    val position: Int,
    val holder: AnswerItemBinding,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type){
            0 -> {
                // textList and pinyinList must hold a String at this position, or the cast throws.
                val subjectKey = "subject:$position"
                DictWordHelper.showWordPopup(
                    owner.lesson, owner.lessonId.toString(),
                    subjectKey, holder.itemLayout, owner.textList[position] as String, owner.pinyinList[position] as String
                )
            }else -> {
                    // A row counts as selected when the map holds its own position under its key.
                    if (owner.selectedPositions[position] == null || owner.selectedPositions[position] != position) {
                        // When every answer slot is taken, the last selection is dropped
                        if (owner.selectedPositions.size >= owner.answers?.size ?: 0) {
                            if (owner.selectedIndex != -1) {
                                owner.selectedPositions.remove(owner.selectedIndex)
                                owner.guideLayout?.background = null
                            }
                        }
                        owner.selectedPositions[position] = position
                        holder.itemLayout.setBackgroundResource(R.drawable.zct_select)
                        owner.selectedIndex = position
                        owner.guideLayout = holder.itemLayout
                    } else {
                        // Deselecting the latest selection also clears selectedIndex, so the next
                        // full-slot click has no earlier selection to drop.
                        owner.selectedPositions.remove(position)
                        holder.itemLayout.background = null
                        if (owner.selectedIndex == position) {
                            owner.selectedIndex = -1
                            owner.guideLayout?.background = null
                        }
                    }

                    owner.callback?.apply {
                        // Elvis binds tighter than ==, so the count is compared with the answers
                        // size or 0, and a null answers list never counts as answered.
                        val hasAnswer = owner.answers != null && owner.selectedPositions.size == owner.answers?.size ?: 0
                        if (hasAnswer){
                            (target as ExerciseFragment).binding.imageTips.setImageResource(R.mipmap.zct_tips_icon2)
                            // The visibility checks make the enter and exit animations play only
                            // when visibility actually changes, not on every click.
                            if ((target as ExerciseFragment).binding.exerciseBtnLayout.visibility != View.VISIBLE) {
                                (target as ExerciseFragment).binding.exerciseBtnLayout.animation = AnimationUtils.loadAnimation((target as ExerciseFragment).binding.exerciseBtnLayout.context, com.jalvemex.library.R.anim.bottom_enter)
                                (target as ExerciseFragment).binding.exerciseBtnLayout.show()
                            }
                        }else{
                            (target as ExerciseFragment).binding.imageTips.setImageResource(R.mipmap.zct_tips_icon1)
                            if ((target as ExerciseFragment).binding.exerciseBtnLayout.visibility == View.VISIBLE) {
                                (target as ExerciseFragment).binding.exerciseBtnLayout.animation = AnimationUtils.loadAnimation((target as ExerciseFragment).binding.exerciseBtnLayout.context, com.jalvemex.library.R.anim.bottom_out)
                                (target as ExerciseFragment).binding.exerciseBtnLayout.hide()
                            }
                        }

                    }
                }
            }
    }
}
