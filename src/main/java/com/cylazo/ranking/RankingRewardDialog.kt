/*
 * Three dialog fragments for the ranking flow build their requests the same way: auth params, the
 * api name, signing, the params log, then an HttpCallBack subscribed to the observable. The two
 * reward dialogs inflate the same reward layout and fill its title and text through the shared
 * loadRewardInfo. Only RankingRewardDialog also sends the receive request and turns its button
 * from receive into close. RankingInvitedDialog hands the guide pages to
 * DialogUtil.bindRankingGuide and signals its closing through its callback.
 */
package com.cylazo.ranking

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding2.RankingRewardReceiveBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.RankingRewardInfo
import ui.ViewUtils

/**
 * The ranking treasure, not yet received: its title and text (/v2/rank/reward/info); continue
 * receives it (/v2/rank/reward/receive) and shows the coins, then [callback] runs; the next tap
 * closes the dialog.
 */
class RankingRewardDialog : DialogFragment() {

    /**
     * Invoked inside the receive success handler, after the coin views are filled.
     */
    var callback: (() -> Unit)? = null
    /**
     * received makes the next continue tap dismiss. receiving stays true while a receive request
     * is in flight, so extra taps during that time send nothing.
     */
    private var received = false
    private var receiving = false

    fun show(manager: FragmentManager) = show(manager, "RankingRewardDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RankingRewardReceiveBinding.inflate(inflater, container, false)
        // The info is requested again each time the view is created.
        loadRewardInfo(binding)
        // Tap order: with neither flag set, a tap starts receive; while receiving, taps do
        // nothing; after success, the next tap dismisses. If the request ends without success,
        // receiving is cleared and received stays false, so a tap can try again.
        binding.continueBtn.setOnClickListener {
            if (received) {
                dismiss()
            } else if (!receiving) {
                receiving = true
                receive(binding)
            }
        }
        return binding.root
    }

    private fun receive(binding: RankingRewardReceiveBinding) {
        // The animation starts before the request is sent, so it plays whatever the reply turns
        // out to be.
        binding.receiveLottieAnimationView.playAnimation()
        val back = object : HttpCallBack<RankingRewardInfo>(context) {
            override fun success(any: RankingRewardInfo) {
                received = true
                // Sets RankingHelper's shared flag, which outlives this dialog.
                RankingHelper.rewardUser = true
                ViewUtils.show(binding.coinOffsetLayout)
                // A missing coin value shows as +0 and 0.
                binding.coinOffsetView.text = "+${any.coin ?: 0}"
                binding.coinView.text = "${any.coin ?: 0}"
                callback?.invoke()
            }

            override fun end() {
                // Only the in-flight guard is cleared here; received alone decides what the next
                // tap does.
                receiving = false
            }
        }
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/v2/rank/reward/receive")
        // Signed after all params are in place and before they are logged, the same order as every
        // request in this file.
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().receiveRankReward(params))
    }

    /**
     * Kept in the companion so RewardReceivedDialog can fill the same layout without a
     * RankingRewardDialog instance.
     */
    companion object {
        /** Fills the treasure's title and text from /v2/rank/reward/info. */
        @JvmStatic
        fun loadRewardInfo(binding: RankingRewardReceiveBinding) {
            val back = object : HttpCallBack<RankingRewardInfo>() {
                override fun success(any: RankingRewardInfo) {
                    // A missing title or content shows as empty text.
                    binding.titleTextView.text = any.title ?: ""
                    binding.contentTextView.text = any.content ?: ""
                }
            }
            val params = ApiClient.buildAuthParams(true)
            back.setApi("/v2/rank/reward/info")
            ApiClient.signParams(params)
            back.setParamsLog(params)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getRankRewardInfo(params))
        }
    }
}

/** The ranking treasure already received this cycle: its title and text; continue closes. */
class RewardReceivedDialog : DialogFragment() {

    fun show(manager: FragmentManager) = show(manager, "RewardReceivedDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RankingRewardReceiveBinding.inflate(inflater, container, false)
        // This dialog only loads the texts and never sends a receive request; continue always
        // dismisses.
        RankingRewardDialog.loadRewardInfo(binding)
        binding.continueBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}

/**
 * The super ranking's introduction (the ranking guide pages of /v2/rank/guide); [callback] runs
 * when it is closed, so the ranking tab loads its guide and reward state again.
 */
class RankingInvitedDialog : DialogFragment() {

    /**
     * Invoked from onDismiss, so it runs however the dialog closes, including by back or an
     * outside tap.
     */
    var callback: (() -> Unit)? = null

    fun show(manager: FragmentManager) = show(manager, "RankingInvitedDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = app.binding2.DialogRankingGuideBinding.inflate(inflater, container, false)
        val back = object : HttpCallBack<ArrayList<com.cylazo.model.RankingGuideModel>>(context) {
            override fun success(any: ArrayList<com.cylazo.model.RankingGuideModel>) {
                // The reply can arrive after the fragment has lost its context or dialog, or it
                // can be an empty list; in each case the view is left unbound.
                val context = this@RankingInvitedDialog.context ?: return
                val shown = this@RankingInvitedDialog.dialog ?: return
                val first = any.firstOrNull() ?: return
                // A new IntRef, starting at 0, is passed on each bind, and the first guide page is
                // passed separately from the whole list.
                com.cylazo.util.DialogUtil.bindRankingGuide(binding, context, kotlin.jvm.internal.Ref.IntRef(), any, shown, first)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/v2/rank/guide")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getRankGuide(params))
        // The view is returned before the reply arrives; the guide fills it later.
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // super runs first, so the fragment's own dismissal finishes before the caller reloads its
        // state.
        callback?.invoke()
    }
}
