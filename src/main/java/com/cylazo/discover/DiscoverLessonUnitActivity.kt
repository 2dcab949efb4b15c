package com.cylazo.discover

import android.os.Bundle
import app.binding2.ActivityDiscoverLessonUnitBinding
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.event.SubmitDiscoverEvent
import com.cylazo.util.AppSettings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One unit of extension lessons ("id"): its cover, learners and lessons (DispatchCallBack kind 21),
 * each opening the study, and the tutor's AI lessons when the unit has one.
 */
class DiscoverLessonUnitActivity : CylaZoBaseActivity() {

    companion object {
        const val INSTANCE: Int = 0
    }

    val binding by lazy { ActivityBindingInflater(this, 9).invoke() as ActivityDiscoverLessonUnitBinding }
    val unitId by lazy { intent.getStringExtra("id") ?: "" }
    val pageIsNightMode = AppSettings.isNightMode()

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(DiscoverNavClickListener(this, 1))
        binding.refreshLayout.setOnRefreshListener(DiscoverActionTask(this, 3))
        binding.scrollView.post(DiscoverLayoutTask(this, 2))
        loadData()
    }

    fun loadData() {
        showLoadingDialog()
        val callBack = DispatchCallBack(this, 21)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = unitId
        callBack.setApi("/discover/v2/extension/view")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getDiscoverExtensionView(params))
    }

    // Registers the screen on the EventBus (BaseActivity registers only these screens).
    override fun isAiCustomCreateActivity(): Boolean = true

    /** A lesson submitted from the study marks it finished here, so the unit is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SubmitDiscoverEvent) {
        loadData()
    }
}
