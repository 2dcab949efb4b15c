package com.cylazo.main.fragment

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding2.MeBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.BaseBindingFragment
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.UpdateUserInfoEvent
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.model.AiConfig
import com.cylazo.model.User
import com.google.firebase.crashlytics.internal.concurrency.b
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

/**
 * The "me" tab: the learner's card (avatar, name, levels, check-ins, study time), membership and
 * offer banners, and the menu rows (redeem, wallet, education, invite, data, books, cards,
 * certificates, settings, goal, collection, scan, messages, knowledge, level test, Q&A).
 */
class MeFragment : BaseBindingFragment<MeBinding>(MeBinding::inflate) {

    val mBinding: MeBinding? get() = binding
    var firstLoad = true

    /** The user's level as the header last showed it. */
    var level: String? = null
    var subscription: Subscription? = null

    /** A scanned code opens its link or page (the activity-result handler's MeFragment branch, 11). */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        b(this, 11).onActivityResult(it)
    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        val b = binding ?: return
        listOf(
            b.meExchange, b.meWallet, b.meEduApply, b.meInvite, b.meData, b.avatarLayout, b.nickNameLayout,
            b.meBooks, b.cardView, b.certificates, b.settingView, b.meTarget, b.chaoLayout, b.lifeTimeLayout,
            b.meCollect, b.qrView, b.message, b.meKnowl, b.levelTest, b.qaChatItemView, b.qaItemView
        ).forEachIndexed { index, row -> row.setOnClickListener(MeMenuClickListener(this, index)) }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /** The profile, the AI and app configs and the membership offer, each filling its part. */
    fun loadData() {
        firstLoad = false
        UserSync.fetchProfile({ user -> user?.let { MeFragmentCallback(this, 2).invoke(it) } })
        val aiBack = object : HttpCallBack<AiConfig>() {
            override fun success(any: AiConfig) { MeFragmentCallback(this@MeFragment, 0).invoke(any) }
        }
        var params = signed(aiBack, "/v1/ai/config")
        ApiClient.subscribeObservable(aiBack, ApiClient.getApiInterface().getAiConfig(params))
        val configBack = ApiCallBack({ MeFragmentCallback(this, 1).invoke(it) }, 0)
        params = signed(configBack, "/v1/user/app-config")
        ApiClient.subscribeObservable(configBack, ApiClient.getApiInterface().getUserAppConfig(params))
        val ctx = context ?: return
        val vipBack = VipActivityCallBack(this, ctx)
        params = signed(vipBack, "/v5/vip/activity")
        ApiClient.subscribeObservable(vipBack, ApiClient.getApiInterface().getVipActivity(params))
    }

    private fun signed(back: HttpCallBack<*>, api: String): HashMap<String, String> {
        val params = ApiClient.buildAuthParams(true)
        back.setApi(api)
        ApiClient.signParams(params)
        back.setParamsLog(params)
        return params
    }

    /** The card from the profile (SwitchCallback 0: avatar, VIP tag, name, levels, check-ins, the visitor's login row). */
    fun showUserInfo(user: User) {
        SwitchCallback(0, this, user).invoke(LauncherIconUtil.config)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) = loadData()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateUserInfoEvent) = loadData()

    override fun onDestroy() {
        subscription?.unsubscribe()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
