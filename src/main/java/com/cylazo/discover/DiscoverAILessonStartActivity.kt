package com.cylazo.discover

import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding2.ActivityDiscoverAiLessonStartBinding
import com.cylazo.ai.DispatchCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.TalkSessionScenes
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.util.DialogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * Start page of a tutor scene ("coll_id"): its roles and task (DispatchCallBack kind 18) and the
 * buttons into its chat.
 */
class DiscoverAILessonStartActivity : CylaZoBaseActivity() {

    companion object {
        const val INSTANCE: Int = 0
    }

    val binding by lazy { ActivityBindingInflater(this, 5).invoke() as ActivityDiscoverAiLessonStartBinding }
    val collId by lazy { intent.getStringExtra("coll_id") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener(DiscoverActionTask(this, 0))
        loadData()
    }

    fun loadData() {
        showLoadingDialog()
        val callBack = DispatchCallBack(this, 18)
        val params = ApiClient.buildAuthParams(true)
        params["coll_id"] = collId
        callBack.setApi("/v2/ai/tutor/start")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().startAiTutor(params))
    }

    fun startScene(scenes: TalkSessionScenes, restart: Boolean, finishAfter: Boolean) = startTutorScene(this, scenes, restart, finishAfter)

    // Registers the screen on the EventBus (BaseActivity registers only these screens).
    override fun isAiCustomCreateActivity(): Boolean = true

    /** A membership bought meanwhile opens the scene, so it is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        loadData()
    }
}

/**
 * Opens the chat of a tutor scene, resuming its unfinished session unless [restart]. Without
 * membership only open scenes start; the others offer the membership.
 */
internal fun startTutorScene(activity: CylaZoBaseActivity, scenes: TalkSessionScenes, restart: Boolean, finishAfter: Boolean) {
    if (com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1 && !scenes.isOpen()) {
        DialogUtil.showVipTryDialog(activity, "TutorScene")
        return
    }
    val sessionId = if (restart) "" else scenes.continue_session?.session_id ?: ""
    val bundle = bundleOf(
        "id" to (scenes.id ?: ""),
        "type" to (scenes.session_type ?: ""),
        "title" to (scenes.title ?: ""),
        "session_id" to sessionId
    )
    ViewUtils.launch(activity, SparringChatActivity::class.java, bundle, 12)
    if (finishAfter) activity.finish()
}
