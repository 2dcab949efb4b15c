package com.cylazo.setting

import android.os.Bundle
import android.widget.EditText
import app.binding.ActivityBinder
import app.binding2.ActivityFeedbackBinding
import app.callback2.FeedBackCallback
import app.callback2.IntentExtraLoader
import app.ui.click.ClickDispatcher
import com.cylazo.ai.TextChangeWatcher
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity

/**
 * Suggestions ("tag" 0), problem reports (1) and rating feedback (2). A report may carry a
 * screenshot ("file") and what the screen showed ("location", "json", "targetType", "targetId");
 * the screenshot is uploaded first and its address sent with the text.
 */
class FeedBackActivity : CylaZoBaseActivity() {

    val binding: ActivityFeedbackBinding by lazy { ActivityBinder(this, 29).invoke() as ActivityFeedbackBinding }

    fun binding(): ActivityFeedbackBinding = binding

    val feedbackType: Lazy<String?> = lazy { IntentExtraLoader(this, 0).invoke() as String? }
    val commentId: Lazy<String?> = lazy { IntentExtraLoader(this, 1).invoke() as String? }
    val showAppStore: Lazy<Boolean> = lazy { IntentExtraLoader(this, 7).invoke() as Boolean }
    val uploadPath: String by lazy { intent.getStringExtra("file") ?: "" }
    /** The uploaded screenshot's address. */
    var uploadUrl: String? = null
    /** The uploaded log's address. */
    var imageUrl: String? = null
    val logUrl: String get() = imageUrl ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBar.back.setOnClickListener { finish() }
        binding.submit.alpha = 0.6f
        binding.submit.setOnClickListener(ClickDispatcher(this, 12))
        binding.contentView.addTextChangedListener(TextChangeWatcher(this, 19))
    }

    fun isInputEmpty(view: EditText): Boolean = view.text.toString().trim().isEmpty()


    /** Sends the text with the screen's details and the uploaded addresses. */
    fun submitFeedback() {
        val params = ApiClient.buildAuthParams(true)
        params["content"] = binding.contentView.text.toString().trim()
        params["type"] = feedbackType.value ?: ""
        commentId.value?.let { params["comment_id"] = it }
        val log = com.huawei.hms.adapter.PrefsHelper.getString("httpErrorMessage", "") ?: ""
        params["log"] = "$log\n用户日志地址:$logUrl"
        uploadUrl?.let { params["image"] = it }
        for ((key, field) in listOf("location" to 3, "json" to 4, "target_type" to 5, "target_id" to 6)) {
            (IntentExtraLoader(this, field).invoke() as String?)?.let { params[key] = it }
        }
        val back = FeedBackCallback(this, 2)
        back.setApi("/app/feedback")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().submitFeedback(params))
    }

    companion object {
        /** After the uploads the feedback itself goes out. */
        @JvmStatic
        fun onUploadEnd(activity: FeedBackActivity) = activity.submitFeedback()
    }
}
