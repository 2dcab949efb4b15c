package com.cylazo.me.vip

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding.PayActivityBase
import app.binding.VipCountdownObserver
import app.binding.VipDetail2Callback
import app.binding.VipDetailClickListener2
import app.binding2.VipDetail2Binding
import com.cylazo.api.ApiClient
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.ProductItem
import com.cylazo.model.VipDetailModel
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils

/**
 * The VIP offer: its products (VipDetail2Callback 1 shows the chosen one's price, the discounted
 * one while the offer runs), the offer's countdown and the latest buyers (VipCountdownObserver),
 * buying or switching to Chao (VipDetailClickListener2). The page comes in the intent ("model")
 * or from /v7/vip/index (DispatchHttpCallBack 21).
 */
class VipDetail2Activity : PayActivityBase() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 14))
    val binding: VipDetail2Binding
        get() = bindingLazy.value as VipDetail2Binding

    var isGuide = false
    var hasPaid = false
    var model: VipDetailModel? = null
    /** The page shown (VipCountdownObserver reads it under this name). */
    val detailModel: VipDetailModel? get() = model
    var checkedProduct: ProductItem? = null
    var elapsedTime = 0

    /** The seconds the offer had when the page came. */
    val totalTime: Int get() = model?.products?.timeLeft ?: 0
    private var timer: VipCountdownObserver? = null

    override fun initView(savedInstanceState: Bundle?) {
        isGuide = intent.getBooleanExtra("isGuide", false)
        model = intent.getSerializableExtra("model") as? VipDetailModel
        binding.backView.setOnClickListener(VipDetailClickListener2(this, 0))
        binding.buyView.setOnClickListener(VipDetailClickListener2(this, 1))
        binding.buyNowView.setOnClickListener(VipDetailClickListener2(this, 2))
        binding.buyChaoPlusView.setOnClickListener(VipDetailClickListener2(this, 3))
        if (model != null) {
            renderPage()
        } else {
            showLoadingDialog()
            val callBack = DispatchHttpCallBack(this, 21)
            val params = ApiClient.buildAuthParams(true)
            params["preloading"] = "0"
            if (isGuide) params["guide"] = "1"
            callBack.setApi("/v7/vip/index")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getVipIndex(params))
        }
    }

    fun renderPage() {
        val model = model ?: return
        ViewUtils.show(binding.productLayout)
        binding.productLayout.setProducts(totalTime > 0, model.products?.list, AppSettings.isNightMode()) {
            VipDetail2Callback(this, 1).invoke(it)
        }
        timer?.unsubscribe()
        timer = VipCountdownObserver(this, model, Ref.IntRef())
        RxTimerUtil.startSecondsTimer(1L, timer!!)
    }

    /** Buys the product shown (VipDetail2Callback has put the discounted one while the offer runs). */
    fun onBuyClick() {
        checkedProduct?.let { purchaseProduct(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        hasPaid = true
        ViewUtils.launch(this, PaySuccessActivity::class.java, false)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.unsubscribe()
    }
}
