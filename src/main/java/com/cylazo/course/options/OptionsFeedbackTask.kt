/*
 * A deferred completion step that casts _t to the host class implied by type and reports b to it.
 * Types 0 to 4 forward b to an options layout's actionListener.onComplete, and 5 and 7 forward it
 * to an exercise view's onResult. Type 6 settles a recording score, 8 requests home guide data, 9
 * restyles a talk button, and any other type stops one of a study item's play views. A target that
 * does not match its type fails with ClassCastException when invoked, not when constructed.
 */
package com.cylazo.course.options

import android.graphics.Color
import android.view.ViewGroup
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.course.template.ScoreCompletionFunction
import com.cylazo.course.template.RecordExerciseTemplate
import com.cylazo.course.template.TktSimpleExerciseView
import com.cylazo.course.template.WordTktExerciseView
import com.cylazo.discover.view.StudyItemView
import com.cylazo.main.fragment.MainV2Fragment
import com.cylazo.main.fragment.HomeDataCallBack
import com.cylazo.talk.view.TalkWordView
import app.binding2.LytCharacterBinding

class OptionsFeedbackTask(private val type: Int/*类型*/ ,private val _t:Any,private val b:Boolean) :() ->Unit{
    /**
     * Reordered form used by option layouts, for example OptionsFeedbackTask(layout, false, 3)
     * from GridXsdItemView.
     */
    constructor(group: ViewGroup, b: Boolean, type: Int) : this(type, group, b)

    override fun invoke() {
        when(this.type){
            0-> {
                val group  = (_t as OptionsLayoutGrid)
                group.actionListener ?.onComplete(b)
            }
            1->{
                (_t as OptionsLayoutGridBig).actionListener?.onComplete(b)
            }
            2->{
                (_t as OptionsLayoutGridDCT).actionListener?.onComplete(b)
            }
            3->{
                (_t as OptionsLayoutGridXSD).actionListener?.onComplete(b)
            }
            4->{
                (_t as OptionsLayoutLinear).actionListener?.onComplete(b)
            }
            5->{
                (_t as WordTktExerciseView).onResult(b)
            }
            6->{
                val c=_t as RecordExerciseTemplate
                // Missing record info counts as 0.0 and so fails the 60-point pass mark.
                val recordScore = c.recordInfo?.recordScore ?: 0.0
                // In test mode, or when b is false, the exercise finishes now: a score of 72 gives
                // onResult(true) and 59.5 gives onResult(false). Otherwise the panel shows the
                // continue state, and completion waits for its continue button.
                if(c.mode == "test" || !b){
                    c.finished = true
                    c.onResult(recordScore >= 60)
                }else{
                    (c.binding as LytCharacterBinding).recordingPanel.setContinue(recordScore >= 60)
                    (c.binding as LytCharacterBinding).recordingPanel.setBtnContinueClickListener(ScoreCompletionFunction(c,recordScore))
                }
            }
            7->{
                (_t as TktSimpleExerciseView).onResult(b)
            }
            8->{
                // The request is only sent on success. Parameters are built, signed, logged on the
                // callback and then subscribed in that order.
                if(b){
                    val callBack = HomeDataCallBack(_t as MainV2Fragment)
                    val params = ApiClient.buildAuthParams(true)
                    callBack.setApi("/v1/user/event/home-guide")
                    ApiClient.signParams(params)
                    callBack.setParamsLog(params)
                    ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getHomeGuide( params))
                }
            }
            9->{
                val c=_t as TalkWordView
                c.binding.apply {
                    // b chooses between the next style with white text and the open style with
                    // blue text.
                    if(b){
                        openOrNextBtnView.setBackgroundResource(R.drawable.talk_result_continue)
                        openOrNextBtnView.text=c.context.getString(R.string.word_next)
                        openOrNextBtnView.setTextColor(Color.WHITE)
                    }else {
                        openOrNextBtnView.setBackgroundResource(R.drawable.talk_result_cancel)
                        openOrNextBtnView.text=c.context.getString(R.string.word_open)
                        openOrNextBtnView.setTextColor(Color.parseColor("#19B0F8"))
                    }
                }
                // Cleared in both branches.
                c.openClick=false
            }
            else->{
                val it = _t as StudyItemView
                // b selects which player is stopped: true stops audioPlayView, false stops
                // userPlayView.
                if(b){
                    it.binding .audioPlayView.setPlayState(false)
                }else{
                    it.binding .userPlayView.setPlayState(false)
                }
            }
        }
    }
}
