/*
 * Grades a fill-in-the-blank attempt when invoked. Each filled blank in the subject layout is
 * compared against each accepted answer in tkt.json.answers. Blank card backgrounds and result
 * tags on blanks and options are set, and the user's choices are recorded. It then posts result
 * and sound events. While variant stays above zero after a wrong attempt, it schedules
 * ResetOptionsAction and UnlockOptionsAction for another try; otherwise it marks the question
 * finished and schedules ShowResultAction.
 */
package com.cylazo.course.template

import com.cylazo.ext.runDelayed
import android.view.View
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
import kotlin.jvm.internal.Ref
import app.binding2.TktWordBinding as LayoutTktWordBinding
import app.binding2.TktWordItemBinding

internal class CheckAnswerAction(
    private val tkt: LayoutTKT,
    private val index: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        // Does nothing once the question is finished or locked; initFailed stays set until
        // UnlockOptionsAction clears it on the retry path.
        if (!tkt.autoQuestion && !tkt.isLocked) {
            tkt.initFailed = true
            // Each check uses one attempt: with variant 2, a first wrong check leaves 1 and allows
            // a retry, and a second wrong check leaves 0 and ends the question.
            tkt.variant--
            postEvent(tkt, LockOptionsEvent())
            var result = Result.No
            AnimUtil.exitToBottom(tkt.binding.exerciseBtnLayout)
            // Defaults the answer audio to the first accepted answer's clip; a fully matching
            // answer below overrides it.
            tkt.json.answers?.firstOrNull()?.let {
                it.answerAudio?.let { audio ->
                    tkt.itemAnswerAudio = audio
                }
            }
            // Rebuilt on every check so it holds only this attempt's choices.
            tkt.json.my_answers.clear()
            for (answer in tkt.json.answers) {
                // Once one accepted answer fully matched, later ones are skipped, so result and
                // itemAnswerAudio keep that first match.
                if (result == Result.Yes) continue
                val apiAnswer = answer.answer
                val user = ArrayList<Int>()
                var allMatch = Result.Yes
                // Only blanks with both a blank index tag and a chosen option tag are graded; an
                // unfilled blank is skipped and does not turn allMatch to No.
                for (flowItem in tkt.binding.subjectLayout.items) {
                    try {
                        // tags: 2131366013 blank index, 2131366011 chosen option index, 2131366012 option view index
                        if (flowItem.view.getTag(2131366013) == null || flowItem.view.getTag(2131366011) == null) continue
                        val selectedTag = flowItem.view.getTag(2131366011)
                        user.add(selectedTag.toString().toInt())
                        // The option view index tag finds the option in tkt.optionViews so it can
                        // carry the same result tag as its blank.
                        val option: View = tkt.optionViews[flowItem.view.getTag(2131366012).toString().toInt()]
                        val subjectBinding = LayoutTktWordBinding.bind(flowItem.view)
                        // Compares the raw tag object, not the parsed Int stored in user, with the
                        // answer entry at this blank's index.
                        val isCorrect = selectedTag == apiAnswer[flowItem.view.getTag(2131366013).toString().toInt()]
                        // Every character card of the blank is recolored before the background
                        // marks it right or wrong.
                        for (i in 0 until subjectBinding.tktWordCardLayout.childCount) {
                            TktWordItemBinding.bind(subjectBinding.tktWordCardLayout.getChildAt(i)).run {
                                tktWordCardPinyinView.setTextColorRes(2131100000)
                                tktWordCardTextView.setTextColorRes(2131100000)
                            }
                        }
                        // result tag 2131366016: 1 = correct, 0 = wrong
                        if (isCorrect) {
                            subjectBinding.tktWordCardView.setBackgroundResource(2131230895)
                            (subjectBinding.root.setTag(2131366016, 1))
                            option.setTag(2131366016, 1)
                        } else {
                            subjectBinding.tktWordCardView.setBackgroundResource(2131230890)
                            (subjectBinding.root.setTag(2131366016, 0))
                            option.setTag(2131366016, 0)
                            allMatch = Result.No
                        }
                    } catch (e: Exception) {
                        // A bad tag or index only skips this blank and leaves allMatch unchanged.
                        e.printStackTrace()
                    }
                }
                // Only the choices from the first pass are saved, since later passes find
                // my_answers already filled.
                if (tkt.json.my_answers.isEmpty()) tkt.json.my_answers.add(Answer(user))
                if (allMatch == Result.Yes) {
                    result = allMatch
                    tkt.itemAnswerAudio = answer.answerAudio ?: ""
                }
            }
            // Appends this attempt's serialized answers when answer_data is not null.
            tkt.model.answer_data?.add(toAnswerString(tkt.json))
            // Result and sound events are sent on every check, including ones that still allow a
            // retry.
            postEvent(tkt, ResultEvent(result, 0.0, CoinType.Test, "", true, null))
            postEvent(tkt, PlayYesOrNoEvent(result))
            // A wrong attempt clears answerResult; a later correct retry does not set it back
            // here.
            if (result == Result.No) tkt.answerResult = false
            // Retry path: collapses the bottom spacer, resets choices after 600 ms and reopens
            // checking after 1000 ms.
            if (tkt.variant > 0 && result == Result.No) {
                AnimUtil.animateHeightTo(tkt.binding.optionFlowLayoutBottomView, 0, 200)
                tkt.runDelayed(600, ResetOptionsAction(index, tkt))
                tkt.runDelayed(1000, UnlockOptionsAction(tkt))
            } else {
                // Blocks further checks and subject taps before the result is shown 800 ms later.
                tkt.autoQuestion = true
                tkt.runDelayed(800, ShowResultAction(tkt, result))
            }
        }
    }
}
