package com.cylazo.task

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ActivityTaskDetailBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer

/**
 * One task ("task_id" extra): its steps with their progress, the time left and the medal reward
 * that can be claimed once every step is done (filled by TaskDetailHttpCallBack).
 */
class TaskDetailActivity : CylaZoBaseActivity() {

    val binding by lazy { ActivityBindingInitializer(this, 13).invoke() as ActivityTaskDetailBinding }
    val taskId by lazy(TaskLazyProvider(this, 6))
    var timer: CountdownTimerAction? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener(TaskDetailClickListener(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        loadData()
    }

    fun loadData() {
        showLoadingDialog()
        val callBack = TaskDetailHttpCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        params["task_id"] = taskId.toString()
        callBack.setApi("/v1/task/detail")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTaskDetail(params))
    }

    override fun onDestroy() {
        timer?.unsubscribe()
        super.onDestroy()
    }
}
