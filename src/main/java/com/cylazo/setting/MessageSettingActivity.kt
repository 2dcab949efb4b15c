/*
 * Loads the learner's notice settings from /v2/talk/notify/settings under a loading dialog and
 * keeps them in setting. Switches and rows change that object, and saveSettings posts its fields
 * to /v1/talk/notify-update. Row taps go to MessageSettingClickListener by code, and the seven
 * switches go to MessageSettingSwitchListener by their list index. The stranger switch writes
 * not_stranger directly. setting is only assigned in bindSetting, so until then saving just closes
 * the screen.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding2.MessageSettingBinding
import app.callback2.MessageSettingClickListener
import app.callback2.MessageSettingSwitchListener
import app.callback2.SettingCallback
import app.callback2.ViewBindingLoader
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.TalkNotifySetting
import ui.ViewUtils

/**
 * Which notices the learner gets (comments, likes, follows, system, chat, strangers) and the daily
 * study reminder with its time; saving sends the switches to the server.
 */
class MessageSettingActivity : CylaZoBaseActivity() {

    val mBinding: MessageSettingBinding by lazy { ViewBindingLoader(this, 3).invoke() as MessageSettingBinding }

    fun getBinding(): MessageSettingBinding = mBinding

    var setting: TalkNotifySetting? = null
    /**
     * A read-only view of the same object, so callers see every change made through setting.
     */
    val mDataNotifySetting: TalkNotifySetting? get() = setting

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBarLayout.back.setOnClickListener { finish() }
        mBinding.topBarLayout.topRightAction.setOnClickListener(MessageSettingClickListener(this, 0))
        mBinding.messageFollowLayout.setOnClickListener(MessageSettingClickListener(this, 1))
        mBinding.messageSystemLayout.setOnClickListener(MessageSettingClickListener(this, 2))
        mBinding.messageChatLayout.setOnClickListener(MessageSettingClickListener(this, 3))
        mBinding.remindLayout.setOnClickListener(MessageSettingClickListener(this, 4))
        mBinding.remindTimeLayout.setOnClickListener(MessageSettingClickListener(this, 5))
        mBinding.messageCommentLayout.setOnClickListener(MessageSettingClickListener(this, 7))
        mBinding.messageZanLayout.setOnClickListener(MessageSettingClickListener(this, 8))
        // Tapping the row flips the switch, which fires the switch's listener below, so the row
        // and the switch share one path into setting.
        mBinding.messageStrangerLayout.setOnClickListener { mBinding.messageStrangerSwitchButton.isChecked = !mBinding.messageStrangerSwitchButton.isChecked }
        // While setting is null the change only moves the switch and is not kept.
        mBinding.messageStrangerSwitchButton.setOnCheckedChangeListener { _, checked -> setting?.not_stranger = if (checked) 1 else 0 }
        // Each listener gets its position in this list, 0 for the reminder switch through 6 for
        // chat. Reordering the list changes the code each switch reports.
        listOf(
            mBinding.remindSwitchButton, mBinding.messageOpenSwitchButton, mBinding.messageCommentSwitchButton,
            mBinding.messageZanSwitchButton, mBinding.messageFollowSwitchButton, mBinding.messageSystemSwitchButton,
            mBinding.messageChatSwitchButton
        ).forEachIndexed { index, button ->
            button.setOnCheckedChangeListener { _, checked -> MessageSettingSwitchListener(this, index).onCheckedChanged(checked) }
        }
        showLoadingDialog()
        val back = SettingCallback(this)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/v2/talk/notify/settings")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getGiftNotice(params))
    }

    /** The switches that the reminder part does not cover. */
    fun bindSetting(data: TalkNotifySetting) {
        setting = data
        // Setting isChecked fires the listeners attached in initView whenever the value differs,
        // so binding the data also runs those handlers.
        mBinding.messageOpenSwitchButton.isChecked = data.all_type == 1
        mBinding.messageStrangerSwitchButton.isChecked = data.not_stranger == 1
        // The other notice rows stay visible only while all_type is 1.
        ViewUtils.setVisible(mBinding.messageOtherLayout, data.all_type == 1)
    }

    fun saveSettings() {
        // With no fetched data there is nothing to send, so the screen just closes.
        val data = setting ?: return finish()
        val params = ApiClient.buildAuthParams(true)
        // Null fields are left out; each present value is sent as its string form, so 1 becomes
        // "1".
        mapOf(
            "all_type" to data.all_type, "comment_type" to data.comment_type, "not_stranger" to data.not_stranger,
            "zan_type" to data.zan_type, "follow_type" to data.follow_type, "system_type" to data.system_type,
            "chat_type" to data.chat_type
        ).forEach { (key, value) -> value?.let { params[key] = "$it" } }
        showLoadingDialog()
        // finish is called only from success; end hides the dialog.
        val back = object : HttpCallBack<String>(this) {
            override fun success(any: String) = finish()
            override fun end() = dismissLoadingDialog()
        }
        back.setApi("/v1/talk/notify-update")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().updateTalkNotify(params))
    }
}
