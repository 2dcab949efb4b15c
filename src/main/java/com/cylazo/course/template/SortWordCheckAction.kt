/*
 * Checks the order of the cards in the drag-sort layout against each accepted answer sequence and
 * reports the outcome. Each call is ignored while the exercise is finished or a check is
 * processing; otherwise it locks the options and uses up one try. It then compares each card's tag
 * with the answer index at the same position, and the first answer that matches fully wins and
 * supplies the answer audio. A wrong answer with tries left resets the board after 500 ms and
 * clears processing after 1000 ms. Otherwise the exercise is marked finished, dragging stops and
 * showAnswerCorrect runs after 800 ms.
 */
package com.cylazo.course.template

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ui.textColorRes
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.course.view.DragSortFlowLayout
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.ext.runDelayed

/**
 * 词汇排序 - 检查答案
 */
class SortWordCheckAction(
    private val word: LayoutSortWord
) : () -> Unit {

    override fun invoke() {
        if (LayoutSortWord.isFinished(word) || LayoutSortWord.isProcessing(word)) return
        LayoutSortWord.setProcessing(word, true)
        word.postEvent(LockOptionsEvent())
        // The try is used up before the check, so with times at 3 the third wrong check leaves 0
        // and ends the exercise.
        word.times--
        try {
            var result = Result.No
            // Default audio comes from the first answer and is replaced by the audio of whichever
            // answer matches.
            word.model.answers?.firstOrNull()?.answerAudio?.let {
                word.itemAnswerAudio = it
            }
            word.model.answers.forEach { answer ->
                if (result == Result.Yes) {
                    return@forEach
                }
                val answerView = answer.answer
                // index follows the cards in on-screen order. For answer [2, 0, 1] and card tags
                // 2, 1, 0, only the first card matches and the answer fails.
                var index = 0
                var innerResult = Result.Yes
                // Cards are recolored for every answer examined, so the colors left showing come
                // from the matching answer or, if none matches, from the last one.
                word.view.findViewById<DragSortFlowLayout>(R.id.dragSortFlowLayout).items.forEach { value ->
                    try {
                        for (i in 0 until value.itemView.findViewById<LinearLayout>(R.id.textLayout).childCount) {
                            if (answerView[index] == value.itemView.tag) {
                                value.itemView.findViewById<LinearLayout>(R.id.textLayout).getChildAt(i)
                                    .findViewById<TextView>(R.id.textView).textColorRes(2131099979)
                                value.itemView.findViewById<LinearLayout>(R.id.textLayout).getChildAt(i)
                                    .findViewById<TextView>(R.id.textPinyinView).textColorRes(2131099979)
                            } else {
                                value.itemView.findViewById<LinearLayout>(R.id.textLayout).getChildAt(i)
                                    .findViewById<TextView>(R.id.textView).textColorRes(2131099979)
                                value.itemView.findViewById<LinearLayout>(R.id.textLayout).getChildAt(i)
                                    .findViewById<TextView>(R.id.textPinyinView).textColorRes(2131099979)
                            }
                        }
                        if (answerView[index] == value.itemView.tag) {
                            value.itemView.findViewById<FrameLayout>(R.id.cardView).apply {
                                AnimUtil.rightColorAnim(this, "cardBackgroundColor")
                                setBackgroundResource(2131230860)
                            }
                        } else {
                            value.itemView.findViewById<FrameLayout>(R.id.cardView).apply {
                                AnimUtil.errorColorAnim(this, "cardBackgroundColor")
                                setBackgroundResource(2131230855)
                            }
                            innerResult = Result.No
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        innerResult = Result.No
                    }
                    index++
                }
                if (innerResult == Result.Yes) {
                    result = Result.Yes
                    word.itemAnswerAudio = answer.answerAudio ?: ""
                }
            }
            // Result and sound events are posted before deciding between retry and finish.
            word.postEvent(ResultEvent(result, 0.0, CoinType.Test, "", true, null))
            word.postEvent(PlayYesOrNoEvent(result))
            // Retry only on a wrong answer with tries remaining.
            if (word.times > 0 && result == Result.No) {
                word.answerResult = false
                word.runDelayed(500) {
                    word.view.findViewById<DragSortFlowLayout>(R.id.dragSortFlowLayout).items.forEach { value ->
                        for (i in 0 until value.itemView.findViewById<LinearLayout>(R.id.textLayout).childCount) {
                            value.itemView.findViewById<LinearLayout>(R.id.textLayout)
                                .getChildAt(i)
                                .findViewById<TextView>(R.id.textView).textColorRes(2131099954)
                            value.itemView.findViewById<LinearLayout>(R.id.textLayout)
                                .getChildAt(i)
                                .findViewById<TextView>(R.id.textPinyinView).textColorRes(2131099954)
                        }
                        value.itemView.findViewById<FrameLayout>(R.id.cardView)
                            .setBackgroundResource(2131230854)
                    }
                    word.view.findViewById<DragSortFlowLayout>(R.id.dragSortFlowLayout).resetItems()
                }
                // Processing is cleared only after the 500 ms reset, so no new check can start
                // while the board is being reset.
                word.runDelayed(1000) {
                    LayoutSortWord.setProcessing(word, false)
                }
                return
            }
            // Reached on a correct answer or when no tries remain.
            LayoutSortWord.setFinished(word, true)
            word.view.findViewById<DragSortFlowLayout>(R.id.dragSortFlowLayout).setDragEnabled(false)
            AnimUtil.animHide(word.view.findViewById<ExerciseBtnLayout>(R.id.exerciseBtnLayout))
            word.runDelayed(800) {
                word.showAnswerCorrect(result == Result.Yes)
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception escaped, because both normal paths return earlier.
        LayoutSortWord.setProcessing(word, false)
    }
}
