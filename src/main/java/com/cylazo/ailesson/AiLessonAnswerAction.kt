/*
 * Runs one of two actions chosen by caseId, casting each loosely typed constructor argument to the
 * type that case needs, so a wrong argument throws ClassCastException. Case 0 starts a lesson text
 * video: it shows the first sentence, hooks a LessonSentenceTracker to the video's progress, fades
 * in the skip and text views, stops recording and wires the skip button. Any other case handles an
 * ordering exercise, where the options adapter's allowMultiple flag acts as a two-step switch: the
 * first call grades the answers and posts a ResultEvent, and the next call posts NextEvent(0).
 */
package com.cylazo.ailesson

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import anim.fadeIn
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.course.adapter.CombinationOptionsAdapter
import com.cylazo.course.adapter.CombinationPDTSubjectAdapter
import com.cylazo.course.template.CombinationOrderTemplate
import com.cylazo.course.template.ExerciseResultAction
import com.cylazo.event.NextEvent
import com.cylazo.event.ResultEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEventFromView
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.Combination
import com.cylazo.view.VideoView
import app.binding2.ExercisePdtBinding
import app.binding2.PdtAnswerBinding
import ui.hide
import ui.show
import kotlin.jvm.internal.Ref

/**
 * The Any? fields change meaning by case: in case 0 they are the chat message, VideoView,
 * activity, Ref.IntRef counter and head view; otherwise they are the options adapter, template,
 * subject adapter, Context and combination list.
 */
class AiLessonAnswerAction(
    val chatModel: Any?,
    val layout: FrameLayout,
    val activity: Any?,
    val counter: Any?,
    val headView: Any?,
    val caseId: Int
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                val chatMessageModel = chatModel as ChatMessageModel
                val videoView = layout as VideoView
                val aiLessonActivity = activity as AiLessonActivity
                val sentencePlayCount = counter as Ref.IntRef
                val frameLayout = headView as View

                // Only the first sentence is shown here, and nothing is shown if any link in the
                // chain is null.
                chatMessageModel.data_json?.kewen?.sentences?.firstOrNull()?.let {
                    aiLessonActivity.showKeWenSentence(it)
                }
                // The tracker gets the same IntRef object, so any count it writes is seen by every
                // other holder of that counter.
                videoView.progressUpdate =
                    LessonSentenceTracker(1, chatMessageModel, sentencePlayCount, aiLessonActivity)
                fadeIn(aiLessonActivity.binding.aiLessonSkipKeWenView)
                fadeIn(aiLessonActivity.binding.aiLessonKeWenTextLayout)
                // Stored "trAiShowOrHide" preference, defaulting to true
                if (PrefsHelper.getBoolean(0, "CylaZo", "trAiShowOrHide", true)) {
                    fadeIn(aiLessonActivity.binding.aiLessonKeWenTrView)
                }
                videoView.binding.playerView.show()
                videoView.play()
                aiLessonActivity.speechManager.stopRecord()
                aiLessonActivity.refreshLesson()
                aiLessonActivity.binding.aiLessonSkipKeWenView.setOnClickListener(
                    AiLessonItemClickListener(aiLessonActivity, frameLayout, chatMessageModel)
                )
            }

            else -> {
                val aiLessonOptionsAdapter =
                    chatModel as CombinationOptionsAdapter
                val combinationOrderTemplate =
                    layout as CombinationOrderTemplate
                val adapter = activity as CombinationPDTSubjectAdapter
                val context = counter as Context
                @Suppress("UNCHECKED_CAST")
                val combinations =
                    headView as ArrayList<Combination>
                // False means the exercise has not been submitted yet, and this branch sets it to
                // true at the end, so a second invocation only posts NextEvent.
                if (!aiLessonOptionsAdapter.allowMultiple) {
                    adapter.apply {
                        showResult = true
                        this.notifyDataSetChanged()
                    }
                    // An answer is wrong if it is empty or differs from the expected text
                    val isError =
                        adapter.combinations.firstOrNull { item ->
                            item.answerUser.isNullOrEmpty() || item.answerUser != item.answerText
                        } != null
                    val pdtLayoutCom = combinationOrderTemplate.binding as ExercisePdtBinding

                    // The submit button reads continue whether the answer is right or wrong.
                    pdtLayoutCom.submit.updateText(context.getString(R.string._continue))
                    if (isError) {
                        pdtLayoutCom.comPDTOptionsRecyclerView.hide()
                        pdtLayoutCom.comPDTSubjectEmpty.hide()
                        val resultLayoutBinding =
                            PdtAnswerBinding.inflate(LayoutInflater.from(context))
                        val combinationPDTSubjectAdapter =
                            CombinationPDTSubjectAdapter(context).apply {
                                showAnswer = true
                            }
                        resultLayoutBinding.recyclerViewResult.adapter =
                            combinationPDTSubjectAdapter
                        // The correction list comes from the combinations passed in, not from the
                        // subject adapter's list used for isError, and keeps each item whose user
                        // answer differs from its text, including a null answer against a non-null
                        // text.
                        val answerCombination =
                            combinations.filter { item ->
                                item.answerUser != item.answerText
                            }.toCollection(arrayListOf())
                        // The new adapter's list is cleared, refilled and refreshed so that it
                        // shows exactly the mismatched items.
                        combinationPDTSubjectAdapter.combinations.clear()
                        combinationPDTSubjectAdapter.combinations.addAll(answerCombination)
                        combinationPDTSubjectAdapter.notifyDataSetChanged()
                        // Retry is offered only while the template's answerResult is false.
                        pdtLayoutCom.analyzeLayout.showAnalysis(
                            resultLayoutBinding.root,
                            resultLayoutBinding.analyzeAnswerAiView,
                            combinationOrderTemplate.model4.type?.config?.aiChao,
                            showRetry = !combinationOrderTemplate.answerResult
                        )
                        // The animation is assigned before show() so that the panel enters with
                        // bottom_enter.
                        pdtLayoutCom.analyzeLayout.animation =
                            AnimationUtils.loadAnimation(context, R.anim.bottom_enter)
                        pdtLayoutCom.analyzeLayout.show()
                        pdtLayoutCom.analyzeLayout.qaClick =
                            ExerciseResultAction(context, combinationOrderTemplate, false, adapter)
                        pdtLayoutCom.submit.updateText(context.getString(R.string._continue))
                    }
                    if (!aiLessonOptionsAdapter.allowMultiple) {
                        val result =
                            if (!isError) Result.Yes else
                                Result.No
                        // The answers in the event are built from the subject adapter, whose
                        // showResult was set just above.
                        combinationOrderTemplate.postEventFromView(
                            ResultEvent(
                                result, 0.0, CoinType.Test, "", true, null,
                                answerList = adapter.buildAnswers()
                            )
                        )
                    }
                    aiLessonOptionsAdapter.allowMultiple = true
                } else {
                    // On a second invocation nothing is graded again.
                    combinationOrderTemplate.postEventFromView(NextEvent(0))
                }
            }
        }
    }
}
