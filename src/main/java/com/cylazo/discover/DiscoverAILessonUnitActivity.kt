/*
 * Loads one tutor's unit view. initView wires the back, history and pull-to-refresh handlers, then
 * calls loadData. loadData shows the loading dialog and sends a signed tutor_id request, and
 * DispatchCallBack kind 19 receives the reply.
 */
package com.cylazo.discover

import android.os.Bundle
import app.binding2.ActivityDiscoverAiLessonUnitBinding
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.model.TalkSessionScenes
import com.cylazo.util.AppSettings

/**
 * A tutor's unit ("tutor_id"): its cover, stars, roles and the row of its lessons and scenes
 * (DispatchCallBack kind 19), with the tutor's history.
 */
class DiscoverAILessonUnitActivity : CylaZoBaseActivity() {

    companion object {
        const val INSTANCE: Int = 0
    }

    val binding by lazy { ActivityBindingInflater(this, 6).invoke() as ActivityDiscoverAiLessonUnitBinding }
    /**
     * A Lazy object exposed as a field rather than a delegated property, so readers use
     * tutorId.value, as loadData does. A missing extra becomes an empty id.
     */
    @JvmField
    val tutorId = lazy { intent.getStringExtra("tutor_id") ?: "" }
    /**
     * Read once when the activity is constructed and not updated afterwards.
     */
    val isDarkMode = AppSettings.isNightMode()

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(DiscoverHistoryClickListener(this, 0))
        binding.historyView.setOnClickListener(DiscoverHistoryClickListener(this, 1))
        binding.refreshLayout.setOnRefreshListener(DiscoverActionTask(this, 1))
        loadData()
    }

    fun loadData() {
        showLoadingDialog()
        val callBack = DispatchCallBack(this, 19)
        val params = ApiClient.buildAuthParams(true)
        // tutor_id goes into the map before signParams runs, so the map handed to signing is
        // complete.
        params["tutor_id"] = tutorId.value
        callBack.setApi("/v3/ai/tutor/view")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getAiTutorView(params))
    }

    fun startScene(scenes: TalkSessionScenes, restart: Boolean, finishAfter: Boolean) = startTutorScene(this, scenes, restart, finishAfter)
}
