/*
 * Handles taps on the buttons of an AI lesson pop view, choosing the branch by the actionType
 * fixed at construction. Each branch does nothing when popView.btnClickListener is null. Otherwise
 * it casts that listener to h0_2, reads b_3 as the ResultActivity and reads c as an optional
 * lesson id. Action 0 opens AiLessonStartActivity, action 1 moves to the next lesson, and any
 * other value first sends a study-setting request with recommend_ai set to "0" and then moves on
 * in the same way.
 */
package com.cylazo.ailesson.view

import android.view.View
import com.fasterxml.jackson.databind.introspect.h0_2
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.ResultActivity
import com.cylazo.course.ResultNextCallback
import com.cylazo.sparring.adapter.SparringCallback
import presenter.ApiPresenter
import ui.ViewUtils

class AiLessonPopClickListener(private val popView: AiLessonPopView,
                               private val actionType: Int):View.OnClickListener{
    override fun onClick(view: View?) {
        when(actionType){
            //进入AI课程
            0 ->{
                popView.btnClickListener?.let {
                    val listener = it as h0_2
                    var context = listener.b_3 as ResultActivity
                    // A null id is passed on as an empty string rather than being
                    // skipped.
                    ViewUtils.routeUri(context, "id", (listener.c as String?).orEmpty(), AiLessonStartActivity::class.java)
                    // Finishing right after routeUri closes the result screen instead of leaving
                    // it beneath the started lesson.
                    context.finish()
                }
            }
            //进入下一节课
            1 ->{
                popView.btnClickListener?.let { popListener ->
                    val listener = popListener as h0_2
                    val context = listener.b_3 as ResultActivity
                    val id = listener.c as String?
                    if(!id.isNullOrEmpty()){
                        ApiPresenter.lessonNext(id, "1", context.sourceRefer, ResultNextCallback(context, 2))
                    }else{
                        ApiPresenter.startNextLesson(context, context.lessonStart?.lesson?.level?.toString(), 4)
                    }
                }
            }
            //关闭AI推荐 进入下一节课
            else ->{
                popView.btnClickListener?.let { popListener ->
                    val listener = popListener as h0_2
                    val context = listener.b_3 as ResultActivity
                    // Nothing below waits for this request's result, so the next-lesson step runs
                    // as soon as subscribeObservable returns.
                    val apiCallBack: HttpCallBack<*> = SparringCallback(20)
                    val map = ApiClient.buildAuthParams(true)
                    // recommend_ai is put into the map before signParams and setParamsLog, so both
                    // of them see it.
                    map["recommend_ai"] = "0"
                    apiCallBack.setApi("/v8/study/setting")
                    ApiClient.signParams(map)
                    apiCallBack.setParamsLog(map)
                    ApiClient.subscribeObservable(apiCallBack, ApiClient.getApiInterface().getStudySetting(map))
                    val id = listener.c as String?
                    if(!id.isNullOrEmpty()){
                        // Same fallback as action 1, except that ResultNextCallback gets 3 here
                        // instead of 2.
                        ApiPresenter.lessonNext(id, "1", context.sourceRefer, ResultNextCallback(context, 3))
                    }else{
                        ApiPresenter.startNextLesson(context, context.lessonStart?.lesson?.level?.toString(), 4)
                    }
                }
            }
        }
    }
}
