package com.cylazo.talk.fragment

import android.view.View
import app.binding2.TalkBinding
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiClient
import com.cylazo.ext.nextActionByJob
import com.cylazo.model.TalkInfoModel
import com.cylazo.talk.adapter.TalkItemAdapter
import com.cylazo.talk.util.TalkSocketManager
import com.jalvemex.library.base.BaseFragment
import kotlinx.coroutines.Job

/**
 * The talk tab: the rooms to join, the user's talk profile, the sessions count and the VIP gate.
 * TalkFragmentDataHandler fills it; TalkFragmentClickListener, TalkFragmentCallback,
 * TalkFragmentViewAction and TalkProfileCallback do the steps.
 */
class TalkFragment : BaseFragment(TalkBinding::inflate) {

    val joinAdapter = TalkItemAdapter()
    var talkInfo: TalkInfoModel? = null
    var welcomeTitle = ""
    var welcomeMessage = ""
    var canJoin = true
    var needRefresh = false
    var isVipShowing = false
    var gender = ""
    var nationalityId = ""
    var refreshJob: Job? = null

    override fun initViews(view: View) {
        val b = binding as TalkBinding
        b.recyclerView.adapter = joinAdapter
        b.talkRefreshLayout.setOnRefreshListener { refreshTalk(view) }
        b.talkSessionView.setOnClickListener(TalkFragmentClickListener(this, 2))
        TalkSocketManager.connect(false)
        refreshTalk(view)
    }

    /** Reloads the talk home (rooms and the profile). */
    fun refreshTalk(view: View?) {
        needRefresh = false
        val v = view ?: return
        refreshJob?.cancel()
        // The shine shows only when the answer takes longer than half a second; the data handler
        // cancels it and stops the shine.
        val shineJob = nextActionByJob(500L) { (binding as TalkBinding?)?.shineLayout?.startShine() }
        val handler = TalkFragmentDataHandler(this, 0, shineJob, v)
        val callBack = object : ApiCallback<TalkInfoModel>() {
            override fun success(any: TalkInfoModel) {
                handler.invoke(any, false)
            }

            override fun error(code: Int, msg: String) {
                handler.invoke(null, false)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/talk/info")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTalkInfo(params))
    }

    /**
     * The talk tab's VIP button: opens the VIP detail screen ([info]: its preset data, none here);
     * the talk home replays the VIP step through [runVipAction] once it is shown again.
     */
    fun showVipAction(info: Any?, action: () -> Any?) {
        val host = activity as? com.cylazo.base.CylaZoBaseActivity ?: return
        isVipShowing = true
        val bundle = android.os.Bundle()
        bundle.putString("from", "talk")
        (info as? java.io.Serializable)?.let { bundle.putSerializable("model", it) }
        com.cylazo.me.vip.util.PlusUtil.openActivity(bundle, host) { cla ->
            if (cla != null) ui.ViewUtils.openActivity(host, cla, bundle)
            action()
        }
    }

    /**
     * The uploaded avatar ([path], its URL) becomes the talk avatar; the talk home reloads and
     * [action] runs once the profile took it.
     */
    fun requestUpload(path: String?, action: () -> Any?) {
        val host = activity as? com.cylazo.base.CylaZoBaseActivity
        if (path.isNullOrEmpty()) {
            host?.dismissLoadingDialog()
            return
        }
        com.cylazo.talk.util.TalkUserApi.updateAvatar(path) { updated ->
            host?.dismissLoadingDialog()
            if (updated) {
                refreshTalk(view)
                action()
            }
        }
    }

    /**
     * The first-time talk profile (TalkProfileCallback 1): the [avatar] with the picked [gender] and
     * [nationalityId] is saved, then [next] goes on.
     */
    fun uploadAvatar(avatar: String, next: () -> Any?) {
        val host = activity as? com.cylazo.base.CylaZoBaseActivity
        com.cylazo.talk.util.TalkUserApi.updateProfile(avatar, gender, nationalityId) { saved ->
            host?.dismissLoadingDialog()
            if (saved) next()
        }
    }

    /** The first-time profile is done: the talk home keeps [info] with its guide done, and [block] goes on. */
    fun joinTalk(info: TalkInfoModel, block: () -> Any?) {
        info.is_guide = 1
        talkInfo = info
        block()
    }

    /**
     * A room's join (TalkItemAdapter's item, after the network and account checks): runs [action],
     * first through the talk guide while the talk home says it is not done (is_guide): the profile
     * dialog with the talk's avatars (/v1/talk/avatar, ApiCallbackAdapter 18, p_2 6) goes on to it.
     */
    fun performJoin(action: () -> Any?) {
        val info = talkInfo
        val ctx = context
        if (info == null || info.is_guide == 1 || ctx == null) {
            action()
            return
        }
        val back = com.cylazo.setting.debug.ApiCallbackAdapter(androidx.camera.camera2.impl.p_2(6, this, ctx, info, action), 18)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/v1/talk/avatar")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getTalkAvatars(params))
    }

    /** Replays the VIP step after the VIP screen ([action]: what the gate asked for). */
    fun runVipAction(action: () -> Any?) {
        action()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) refreshTalk(view)
    }

    override fun onDestroyView() {
        refreshJob?.cancel()
        super.onDestroyView()
    }
}
