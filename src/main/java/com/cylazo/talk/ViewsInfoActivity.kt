package com.cylazo.talk

import android.os.Bundle
import app.binding2.ViewsInfoBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.setting.debug.ApiCallbackAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Who viewed the user's profile: /v1/talk/view-info, shown by TalkActionCallback's last kind (the
 * hint list with its VIP button, or a ViewListFragment per visitor type).
 */
class ViewsInfoActivity : CylaZoBaseActivity() {

    val binding: ViewsInfoBinding by lazy { ActivityBindingInitializer(this, 4).invoke() as ViewsInfoBinding }
    val layout get() = binding

    override fun initView(savedInstanceState: Bundle?) {
        // The content shows at once; the hint or the list follows the answer.
        binding.topBarLayout.root.visibility = android.view.View.VISIBLE
        loadInfo()
    }

    fun loadInfo() {
        val back = ApiCallbackAdapter(TalkActionCallback(this, 29), 29)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/v1/talk/view-info")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkViewInfo(params))
    }

    /** Membership bought from the hint's button: the visitors show in full. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        loadInfo()
    }
}
