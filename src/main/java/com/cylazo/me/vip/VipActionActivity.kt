/*
 * Loads the VIP plan once, behind a loading dialog, and the shared callback handles the answer.
 * buy holds the offer to join with: the buy button purchases its product, and updateBuyView fills
 * the bottom bar from it. A PaySuccessEvent on the main thread replaces that bar with the success
 * view.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.PayActivityBase
import app.binding2.VipActionBinding
import app.ui.click.ClickDispatcher
import com.cylazo.api.ApiClient
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.Buy
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.BillingClientUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The VIP plan event (/v4/vip/plan, DispatchHttpCallBack 20): the user's progress once joined, else
 * its rules and the product to join with.
 */
class VipActionActivity : PayActivityBase() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 13))
    val binding: VipActionBinding
        get() = bindingLazy.value as VipActionBinding

    var buy: Buy? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.backHome.setOnClickListener(ClickDispatcher(this, 4))
        // A tap does nothing while buy or its product is still null.
        binding.buyNowView.setOnClickListener { buy?.product?.let { purchaseProduct(it) } }
        showLoadingDialog()
        val callBack = DispatchHttpCallBack(this, 20)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v4/vip/plan")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getVipPlan(params))
    }

    /** The product to join with, its former price beside it. */
    fun updateBuyView() {
        // Returns before the bottom bar is shown if there is no buy or no product, so the bar
        // stays hidden.
        val buy = buy ?: return
        val product = buy.product ?: return
        // A missing show_code gives no currency prefix, only the formatted price.
        binding.bottomPrice.text = "${product.price?.show_code ?: ""}${BillingClientUtil.formatPrice(product.price?.price)}"
        // Without original_product, the former-price text is left as it was.
        buy.original_product?.let {
            binding.bottomPriceOriginalMessage.text = "${it.price?.show_code ?: ""}${BillingClientUtil.formatPrice(it.price?.price)}"
        }
        binding.bottomMessage.text = buy.title
        ViewUtils.show(binding.bottomLayout)
    }

    /** The offer's time left ran out: the countdown is no longer shown. */
    fun onCountdownEnd() {
        ViewUtils.gone(binding.timeLeftView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        ViewUtils.show(binding.successLayout)
        ViewUtils.gone(binding.bottomLayout)
    }
}
