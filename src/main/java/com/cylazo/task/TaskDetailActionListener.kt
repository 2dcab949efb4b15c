package com.cylazo.task

import com.airbnb.lottie.LottieCompositionFactory
import com.cylazo.api.ApiClient
import com.cylazo.ext.localDirResourcePath
import com.cylazo.model.TaskDetail

/**
 * Actions of the task detail screen:
 *   kind 1: fetch the reward animation (a Lottie JSON url) ahead, so the medal shows at once
 *   kind 2: claim the task's reward; the medals it gives come back to TaskDetailHttpCallBack kind 1
 */
class TaskDetailActionListener(private val kind: Int, private val first: Any, private val second: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val json = first as String
                val activity = second as TaskDetailActivity
                LottieCompositionFactory.fromUrl(activity, json.localDirResourcePath("", 0, 0))
            }
            else -> {
                val activity = first as TaskDetailActivity
                val data = second as TaskDetail
                activity.showLoadingDialog()
                val callBack = TaskDetailHttpCallBack(activity, 1)
                val params = ApiClient.buildAuthParams(true)
                params["task_id"] = data.task_id ?: activity.taskId.toString()
                callBack.setApi("/v1/task/claim-reward")
                ApiClient.signParams(params)
                callBack.setParamsLog(params)
                ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().claimTaskReward(params))
            }
        }
    }
}
