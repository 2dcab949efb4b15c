/*
 * Runs the Chao offer screen. initView wires listener kinds 0 to 3 and 5, then either renders the
 * model from the intent or requests it, with the reply going to DispatchHttpCallBack kind 16.
 * renderPage fills the product layout and starts a one-second timer with a fresh
 * BuyChaoTimerObserver, cancelling any earlier timer. timeLeft() decides whether discounted
 * products are listed, whether the countdown views show, and whether buyProduct swaps in the
 * discount product. A PaySuccessEvent opens the success screen and closes this one, and onDestroy
 * stops the timer.
 */
package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.BuyChaoClickListener
import app.binding.BuyChaoTimerObserver
import app.binding.PayActivityBase
import app.binding2.ActivityBuyChaoBinding
import com.cylazo.api.ApiClient
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.formatDuration
import com.cylazo.model.ProductItem
import com.cylazo.model.VipDetailModel
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.RxTimerUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The Chao (AI tutor) offer: its products with a limited-time discount (BuyChaoTimerObserver counts
 * down and shows who bought), buying (BuyChaoClickListener 3, 4) or switching to VIP instead (1).
 * The page comes in the intent ("model") or from /v2/chao/index (DispatchHttpCallBack 16).
 */
class BuyChaoActivity : PayActivityBase() {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Built lazily by ActivityBinder kind 2 and cast on every access, so anything other than
     * ActivityBuyChaoBinding throws ClassCastException.
     */
    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 2))
    val binding: ActivityBuyChaoBinding
        get() = bindingLazy.value as ActivityBuyChaoBinding

    var isGuide = false
    var hasPaid = false
    var model: VipDetailModel? = null
    var selectedProduct: ProductItem? = null
    /**
     * Subtracted from products.timeLeft by timeLeft(); this class only reads it.
     */
    var elapsedTime = 0
    private var timer: BuyChaoTimerObserver? = null

    override fun initView(savedInstanceState: Bundle?) {
        isGuide = intent.getBooleanExtra("isGuide", false)
        model = intent.getSerializableExtra("model") as? VipDetailModel
        binding.backView.setOnClickListener(BuyChaoClickListener(this, 0))
        binding.buyChaoPlusView.setOnClickListener(BuyChaoClickListener(this, 1))
        binding.buyNowView.setOnClickListener(BuyChaoClickListener(this, 2))
        binding.buyView.setOnClickListener(BuyChaoClickListener(this, 3))
        binding.remindView.setOnClickListener(BuyChaoClickListener(this, 5))
        // With a model in the intent no request is made. Otherwise "guide" is added before signing
        // for guide launches, so it is part of the signed params.
        if (model != null) {
            renderPage()
        } else {
            val callBack = DispatchHttpCallBack(this, 16)
            val params = ApiClient.buildAuthParams(true)
            if (isGuide) params["guide"] = "1"
            callBack.setApi("/v2/chao/index")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getChaoIndex(params))
        }
    }

    /** The products (the discounted ones while the offer runs) and the countdown. */
    fun renderPage() {
        val model = model ?: return
        ViewUtils.show(binding.productLayout)
        // The first argument says whether the offer still runs, and the lambda stores the tapped
        // product in selectedProduct.
        binding.productLayout.setProducts(timeLeft() > 0, model.products?.list, true) { selectedProduct = it }
        // Cancelling first keeps a repeated renderPage call from leaving two timers running.
        timer?.unsubscribe()
        timer = BuyChaoTimerObserver(this, model, Ref.IntRef())
        RxTimerUtil.startSecondsTimer(1L, timer!!)
    }

    /**
     * A missing model or timeLeft counts as 0. For example, 600 with elapsedTime 45 gives 555, and
     * any result at or below 0 means the offer is over.
     */
    private fun timeLeft() = (model?.products?.timeLeft ?: 0) - elapsedTime

    /** Shows the time left of the offer, or hides it once over. */
    fun updateTimeLeft() {
        val left = timeLeft()
        if (left > 0) {
            // The top and bottom countdowns get the same text, for example 555 seconds passed
            // through formatDuration.
            binding.timeLeftView.text = formatDuration(left.toLong())
            binding.timeLeftBottomView.text = formatDuration(left.toLong())
            ViewUtils.show(binding.vipTimeLeftLayout)
            ViewUtils.show(binding.timeLeftBottomLayout)
        } else {
            ViewUtils.hide(binding.vipTimeLeftLayout)
            ViewUtils.hide(binding.timeLeftBottomLayout)
        }
    }

    /** Chooses product [index] of the page. */
    fun selectProduct(index: Int) {
        // An out-of-range index or a missing list leaves selectedProduct null, so buyProduct then
        // does nothing.
        selectedProduct = model?.products?.list?.getOrNull(index)
    }

    /** Buys the chosen product, its discounted form while the offer runs. */
    fun buyProduct() {
        var product = selectedProduct ?: return
        // The discount applies only when both the product's time_left and the page's window are
        // positive; a null discount_product keeps the full product.
        if ((product.time_left ?: 0) > 0 && timeLeft() > 0) {
            product.discount_product?.let { product = it }
        }
        purchaseProduct(product)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        hasPaid = true
        ViewUtils.launch(this, BuyChaoSuccessActivity::class.java, false)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown once the activity is destroyed, so no timer subscription outlives
        // it.
        timer?.unsubscribe()
    }
}
