/*
 * Loads the tuition-back plan behind a loading dialog, and the shared callback handles the answer.
 * product holds the plan's offer. updateBuyView starts a one-second timer over it, and
 * bindProducts sets which item is shown and bought through selectedProduct. A payment success
 * opens the success screen and closes this one, and onDestroy stops the timer.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.PayActivityBase
import app.binding.VipPlanClickListener
import app.binding.VipPlanTimerObserver
import app.binding2.VipPlanBinding
import com.cylazo.api.ApiClient
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.ProductItem
import com.cylazo.model.VipDetailProduct
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.RxTimerUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The tuition-back plan (/v1/tuition-back/index, DispatchHttpCallBack 23): its product, at the
 * discounted price while the offer runs (VipPlanTimerObserver), and joining it
 * (VipPlanClickListener).
 */
class VipPlanActivity : PayActivityBase() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 16))
    val binding: VipPlanBinding
        get() = bindingLazy.value as VipPlanBinding

    var product: VipDetailProduct? = null
    /**
     * The item bindProducts showed last; it keeps its old value when both arguments are null.
     */
    @JvmField
    var selectedProduct: ProductItem? = null
    var elapsedTime = 0L
    private var timer: VipPlanTimerObserver? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.backView.setOnClickListener(VipPlanClickListener(this, 0))
        binding.upImage.setOnClickListener(VipPlanClickListener(this, 1))
        binding.vipPlanJoinView.setOnClickListener(VipPlanClickListener(this, 2))
        binding.buyNowView.setOnClickListener(VipPlanClickListener(this, 3))
        showLoadingDialog()
        val callBack = DispatchHttpCallBack(this, 23)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v1/tuition-back/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTuitionBackIndex(params))
    }

    /** Starts the offer's countdown, which shows the product to buy each second. */
    fun updateBuyView() {
        val product = product ?: return
        ViewUtils.show(binding.bottomLayout)
        // The old timer is stopped before a new one starts, so repeated calls never leave two
        // observers writing the same views.
        timer?.unsubscribe()
        timer = VipPlanTimerObserver(this, product)
        RxTimerUtil.startSecondsTimer(1L, timer!!)
    }

    /** Shows [discount] (while the offer runs) or [product] as the one to buy. */
    fun bindProducts(discount: ProductItem?, product: ProductItem?) {
        // The discount is preferred over the product; with both null nothing changes and the
        // method returns.
        val shown = discount ?: product ?: return
        selectedProduct = shown
        binding.codeView.text = shown.price?.show_code ?: ""
        binding.priceView.text = BillingClientUtil.formatPrice(shown.price?.price)
        binding.codeValueView.text = "/${shown.title ?: ""}"
        // For example, with discount and product both given, the discount's price goes in
        // priceView and the product's price in the old-price view; with only product given, the
        // old-price view is gone.
        if (discount != null && product != null) {
            binding.vipPlanPriceOldView.text = BillingClientUtil.formatPrice(product.price?.price)
            ViewUtils.show(binding.vipPlanPriceOldView)
        } else {
            ViewUtils.gone(binding.vipPlanPriceOldView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        ViewUtils.launch(this, PaySuccessActivity::class.java, false)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer ticks once the screen is destroyed.
        timer?.unsubscribe()
    }
}
