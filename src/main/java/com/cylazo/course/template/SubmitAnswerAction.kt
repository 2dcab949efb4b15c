/*
 * Checks the user's drag-sorted word order against each accepted answer, marks every card right or
 * wrong, records the attempt, and posts result and sound events. The page index works as a try
 * counter that each submission lowers. A wrong answer while the count is still above zero resets
 * the words for another try. A right answer, or a wrong one on the last try, locks the exercise
 * and shows the result.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.content.Context
import app.ui3.setTextColorRes
import com.jalvemex.library.util.AnimUtil
import com.cylazo.event.LockOptionsEvent
import com.cylazo.event.PlayYesOrNoEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.ext.toAnswerString
import com.cylazo.model.Answer
import app.binding2.DragWordTktBinding as DragWordGroupBinding
import app.binding2.DragWordItemBinding as DragWordItemTktBinding
import app.binding2.LayoutSortTktBinding

private class SubmitAnswerAction(
    private val word: LayoutSortTKTWord,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The initialized flag blocks a repeat submission while a check is running, and
        // autoQuestion blocks submissions once the exercise is finished.
        if (word.autoQuestion || word.isInitialized()) return

        word.setInitialized(true)
        word.postEvent(LockOptionsEvent())
        // For example, an index of 2 becomes 1 on a first wrong submit, so the words reset. A
        // second wrong submit makes it 0 and ends the exercise.
        word.setPageIndex(word.getPageIndex() - 1)

        var finalResult = Result.No
        try {
            // The first answer's audio is the default, and a matching answer replaces it below.
            val firstAudio = word.model.answers?.firstOrNull()?.answerAudio
            if (firstAudio != null) {
                word.setItemAnswerAudio(firstAudio)
            }

            word.model.my_answers.clear()
            val iterator = word.model.answers!!.iterator()
            while (iterator.hasNext()) {
                val answer = iterator.next()
                // Once one accepted answer matches, the remaining answers are skipped, so the card
                // marks left on screen come from the last answer compared.
                if (finalResult == Result.Yes) continue

                val order = answer.answer
                val arrList = arrayListOf<Int>()
                val binding = word.binding as LayoutSortTktBinding
                var itemResult = Result.Yes
                binding.dragSortFlowLayout.items.forEachIndexed { index, flowItem ->
                    try {
                        val wordBinding = DragWordGroupBinding.bind(flowItem.view())
                        for (i in 0 until wordBinding.textLayout.childCount) {
                            val itemInnerBinding = DragWordItemTktBinding.bind(wordBinding.textLayout.getChildAt(i))
                            itemInnerBinding.textView.setTextColorRes(2131100000)
                            itemInnerBinding.textPinyinView.setTextColorRes(2131100000)
                        }
                        // A card is right when its tag equals the answer's value at its position.
                        // An order list shorter than the cards throws here, and the catch counts
                        // that as wrong.
                        val rightIndex = order[index]
                        if (rightIndex == wordBinding.root.tag) {
                            AnimUtil.successPulse(wordBinding.cardView, "cardBackgroundColor")
                            wordBinding.cardView.setBackgroundResource(2131230895)
                        } else {
                            AnimUtil.errorShake(wordBinding.cardView, "cardBackgroundColor")
                            wordBinding.cardView.setBackgroundResource(2131230890)
                            val result = Result.No
                            itemResult = result
                        }
                        arrList.add(flowItem.view().tag.toString().toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        itemResult = Result.No
                    }
                }
                if (itemResult == Result.Yes) {
                    finalResult = Result.Yes
                    val audioUrl = answer.answerAudio ?: ""
                    word.setItemAnswerAudio(audioUrl)
                }
                // my_answers was cleared above, so each submission stores only one arrangement.
                if (word.model.my_answers.isEmpty()) {
                    word.model.my_answers.add(Answer(arrList))
                }
            }
            word.exercise.answer_data?.add(word.model.toAnswerString())

            word.postEvent(ResultEvent(finalResult, 0.0, CoinType.Test, "", true, null))
            word.postEvent(PlayYesOrNoEvent(finalResult))
            if (finalResult == Result.No) {
                word.setAnswerResult(false)
            }
            if (word.getPageIndex() > 0 && finalResult == Result.No) {
                // Wrong answer with tries left: reset the options, then allow checking again
                word.runDelayed(500L) { word.resetDragWords(context) }
                // The flag is cleared 500 ms after the reset, so a new check cannot start on the
                // old arrangement.
                word.runDelayed(1000L) { word.setInitialized(false) }
            } else {
                word.setAutoQuestionFlag(true)
                val binding = word.binding as LayoutSortTktBinding
                binding.dragSortFlowLayout.setDragEnabled(false)
                AnimUtil.exitToBottom(binding.exerciseBtnLayout)
                word.runDelayed(800L) {
                    word.showAnswerResult(finalResult == Result.Yes)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing the flag after a failure lets the user submit again.
            word.setInitialized(false)
        }
    }
}
