package com.cylazo.talk.fragment

import android.view.View
import app.binding2.TalkBinding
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
        TalkSocketManager.connect(false)
    }

    /** Reloads the talk home (rooms and the profile). */
    fun refreshTalk(view: View?) {
        needRefresh = false
        (binding as TalkBinding?)?.talkRefreshLayout?.finishRefresh()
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
