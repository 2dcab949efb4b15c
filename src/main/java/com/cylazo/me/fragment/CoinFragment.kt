package com.cylazo.me.fragment

import android.view.View
import app.binding2.CoinBinding
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseBindingFragment
import com.cylazo.course.template.ActionDispatcher
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.ShareSuccessEvent
import com.cylazo.ext.postEvent
import com.cylazo.me.vip.BillListActivity
import com.cylazo.model.ExchangeSuccessModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The monkey coins and what they buy (/v1/exchange/index, SwitchedHttpCallBack 24); a share earns
 * a reward (ShareSuccessEvent, ActionDispatcher 23), a redeemed item shows its result here.
 */
class CoinFragment : BaseBindingFragment<CoinBinding>(CoinBinding::inflate) {

    override fun useEventBus() = true

    override fun initView(view: View) {
        binding!!.billView.setOnClickListener {
            ViewUtils.startActivityWithExtra(requireContext(), "type", "2", BillListActivity::class.java)
        }
        loadData()
    }

    fun loadData() {
        val callBack = SwitchedHttpCallBack(24, requireContext(), this)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/exchange/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getExchangeIndex(params))
    }

    /** A share reward ([isShare]) or a redeemed item: the VIP state changed, the list is read again. */
    fun showExchangeResult(model: ExchangeSuccessModel, isShare: Boolean) = showExchangeSuccess(model, isShare)

    fun showExchangeSuccess(model: ExchangeSuccessModel, isShare: Boolean) {
        context?.postEvent(PaySuccessEvent())
        model.message?.let { context?.let { c -> ViewUtils.toast(c, it) } }
        binding?.continueView?.let { continueView ->
            ViewUtils.show(continueView)
            continueView.setOnClickListener { activity?.finish() }
        }
        loadData()
    }

    /** The share was made: the reward is asked for once it has registered. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareSuccessEvent) {
        view?.postDelayed({ ActionDispatcher(this, 23).invoke() }, 2000)
    }
}
