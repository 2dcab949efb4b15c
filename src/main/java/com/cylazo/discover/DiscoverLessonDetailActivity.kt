/*
 * Loads the course behind the "id" extra. initView wires the back handler
 * (DiscoverNavClickListener kind 0) and the refresh handler (DiscoverActionTask kind 2), then
 * calls loadData. loadData shows the loading dialog and sends the signed id request, whose reply
 * goes to DispatchCallBack kind 20.
 */
package com.cylazo.discover

import android.os.Bundle
import app.binding2.DiscoverLessonDetailBinding as ActivityDiscoverLessonDetailBinding
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater

/**
 * A course of extension lessons ("id"): its cover, name, intro and the list of its units
 * (DispatchCallBack kind 20), each opening DiscoverLessonUnitActivity.
 */
class DiscoverLessonDetailActivity : CylaZoBaseActivity() {

    companion object {
        const val INSTANCE: Int = 0
    }

    val binding by lazy { ActivityBindingInflater(this, 8).invoke() as ActivityDiscoverLessonDetailBinding }
    /**
     * A missing "id" extra is sent as an empty string.
     */
    val lessonId by lazy { intent.getStringExtra("id") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(DiscoverNavClickListener(this, 0))
        binding.refreshLayout.setOnRefreshListener(DiscoverActionTask(this, 2))
        loadData()
    }

    fun loadData() {
        // The dialog is opened here; closing it is not part of this class.
        showLoadingDialog()
        val callBack = DispatchCallBack(this, 20)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = lessonId
        callBack.setApi("/discover/v2/extension/lessons")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverExtensionCourses(params))
    }
}
