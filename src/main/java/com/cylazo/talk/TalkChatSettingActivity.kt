/*
 * Shows one chat session's settings. initView reads the session id and binds the back button and
 * pull-to-refresh. refreshView then shows a loading dialog and runs TalkChatSettingLoadTask kind
 * 0. The loaded detail is held in sessionDetail, whose data sessionInfo exposes. initListeners
 * binds the two switches and the four action rows, but initView does not call it.
 */
package com.cylazo.talk

import android.os.Bundle
import app.binding2.TalkChatSettingBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.ChatSessionDetail

/**
 * The settings of one chat session: pin, do not disturb, follow, report and clear. TalkUiTask
 * kind 3 fills it from the session detail that TalkChatSettingLoadTask loads.
 */
class TalkChatSettingActivity : CylaZoBaseActivity() {

    val binding: TalkChatSettingBinding by lazy { TalkChatSettingBinding.inflate(layoutInflater) }

    @JvmField
    var sessionId = ""
    var sessionDetail: ChatSessionDetail? = null
    /**
     * Null while sessionDetail is null.
     */
    val sessionInfo get() = sessionDetail?.data

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // The chat (TalkChatClickListener 2) names its session "sessionId".
        sessionId = intent.getStringExtra("sessionId") ?: ""
        bindCloseOnClick(binding.topBarLayout.back)
        binding.talkChatSettingRefreshLayout.setOnRefreshListener { refreshView() }
        refreshView()
    }

    fun initListeners() {
        // Each switch listener is built with the setting key it stands for, is_top or not_disturb.
        binding.chatSettingTopSwitchButton.setOnCheckedChangeListener(TalkChatSettingToggleListener(this, "is_top"))
        binding.chatSettingNoNoticeSwitchButton.setOnCheckedChangeListener(TalkChatSettingToggleListener(this, "not_disturb"))
        binding.chatSettingBlackBtnView.setOnClickListener(TalkChatSettingClickListener(this, 0))
        binding.chatSettingReportLayout.setOnClickListener(TalkChatSettingClickListener(this, 1))
        binding.chatSettingBlockLayout.setOnClickListener(TalkChatSettingClickListener(this, 2))
        binding.chatSettingClearLayout.setOnClickListener(TalkChatSettingClickListener(this, 3))
    }

    fun refreshView() {
        // The first load and each pull-to-refresh take this same path.
        showLoadingDialog()
        TalkChatSettingLoadTask(this, 0).invoke()
    }
}
