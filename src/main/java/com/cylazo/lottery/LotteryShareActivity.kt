package com.cylazo.lottery

import android.os.Bundle
import app.binding2.ActivityLotteryShareBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.SwitchCallback
import com.cylazo.ext.loadAvatar
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.util.AppSettings

/**
 * The invitation card to share: the user and the invite code of the app config (SwitchCallback
 * 27 shows it and then shares the card).
 */
class LotteryShareActivity : CylaZoBaseActivity() {

    private val binding: ActivityLotteryShareBinding by lazy { ActivityBindingInitializer(this, 26).invoke() as ActivityLotteryShareBinding }
    fun binding() = binding

    /** What is shared ("type" extra, the invitation by default) and the card's icon ("icon_type"), sent for the share URL. */
    val shareType: Lazy<Any> = lazy { intent.getStringExtra("type") ?: "invite" }
    val iconType: Lazy<Any> = lazy { intent.getStringExtra("icon_type") ?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        binding.shareNickName.text = ApiClient.xorText(AppSettings.getStringPref("nickNameEncrypt"))
        binding.shareAvatarView.loadAvatar(ApiClient.xorText(AppSettings.getStringPref("avatarEncrypt")))
        SwitchCallback(this, 27).invoke(LauncherIconUtil.config)
    }
}
