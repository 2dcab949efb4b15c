package com.cylazo.task

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.TaskCenterActivityBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.UpdateLessonData
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.util.AccurateCountdown
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Task center: the month quest with its reward card, the daily quest groups by tab, the time left
 * until they renew and the bottom banner (filled by PageCallBack kind 1).
 */
class TaskCenterActivity : CylaZoBaseActivity() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    val binding by lazy { ActivityBindingInitializer(this, 12).invoke() as TaskCenterActivityBinding }
    var countdownTimer: AccurateCountdown? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(ActivityFinishClickListener(this, 3))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.contentLayout.post(TaskSetupRunnable(this, 1))
    }

    fun loadData() {
        val callBack = PageCallBack(this, 1)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/quest/home/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getQuestHome(params))
    }

    // Registers the screen on the EventBus (BaseActivity registers only these screens).
    override fun isAiCustomCreateActivity(): Boolean = true

    /** A submitted lesson moves the quests on, so the task home is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateLessonData) {
        loadData()
    }
}
