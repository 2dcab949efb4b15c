/*
 * Sells VIP plans, chao products and diamonds. Each buy method returns at once while isDoubleClick
 * is set, then posts a signed request through ApiClient and leaves the answer to a callback
 * object. dispatchPayment takes the resulting order and routes it by store channel and price type
 * to an external-payment request, Alipay, WeChat, PayPal or Google billing. Outcomes come back
 * through EventBus events, the delayed check that onResume schedules while awaitingPayment is set,
 * and showPayError, which keeps at most one failure dialog open. Before the base onCreate runs, a
 * logged-in user's third-party pay options and VIP payment methods are requested.
 */
package app.binding

import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.cylazo.R
import com.cylazo.ai.DispatchCallBack
import com.cylazo.base.App
import com.cylazo.base.AppContextHolder
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.PayErrorEvent
import com.cylazo.event.PayPalEvent
import com.cylazo.event.SuccessPageEvent
import com.cylazo.main.MainActivity
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.me.MultiModeHandler
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.me.vip.adapter.PayTypeAdapter
import com.cylazo.me.vip.util.PayPalHelper
import com.cylazo.model.Diamond
import com.cylazo.model.Order
import com.cylazo.model.ProductItem
import com.cylazo.model.User
import com.cylazo.model.WeiXinRequest
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.nextAction
import com.cylazo.ext.withRtlMark
import com.cylazo.ext.VocabularyCache
import com.cylazo.api.ApiClient
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.DialogUtil
import com.cylazo.util.ProductDetailsLookup
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import app.binding2.PayTypeDialogBinding
import app.binding2.VipUserLoopBinding
import app.checkout.TaggedDelegate
import app.binding.ActivityTaskRunnable as PayActivityAction
import app.binding.OrderCallback as BuyCallBack
import app.binding.PaymentMethodCallback as PayTypeSelectAction
import app.dialog.ClickHandler
import app.ui.callbacks.AnimatorCallback
import androidx.datastore.preferences.AnalyticsTracker
import callback2.HttpResultHandler
import ui.ViewUtils

abstract class PayActivityBase : BaseAudioActivity() {

    /**
     * Failure dialog from showPayError. While it is showing, no second one opens, and a
     * SuccessPageEvent dismisses it.
     */
    var payDialog: Dialog? = null
    /**
     * Set only by buyProduct and cleared when showPayError opens its dialog. While it is true,
     * every onResume schedules the pending check.
     */
    @JvmField
    var awaitingPayment = false

    /** A purchase request is in flight (the double-click guard buyDiamond sets); its answer clears it. */
    var isRequesting: Boolean
        get() = isDoubleClick
        set(value) {
            isDoubleClick = value
        }
    var order: Order? = null
    /**
     * Written by purchaseProduct. showPayError shows nothing when it is "paypal".
     */
    var paymentType = ""
    /**
     * Creation time in milliseconds. Only a PayPalEvent whose num equals this value is verified by
     * this activity.
     */
    val startTime = System.currentTimeMillis()

    override fun initView() {}

    override fun onResume() {
        super.onResume()
        if (awaitingPayment) {
            // Runs PayActivityAction with code 0 3000 ms after each resume, for as long as a VIP
            // purchase is awaiting its result.
            nextAction(3000L, PayActivityAction(this, 0))
        }
    }

    /**
     * Checks that WeChat is installed and supports payment, saves the order number, then sends a
     * PayReq copied field by field from the server's request. Each failure shows a message and a
     * distinct code: 12 when WeChat is not installed, 11 when its level is too low, 10 when there
     * is no request.
     */
    fun sendWeixinPay(number: String, request: WeiXinRequest?) {
        val wxapi = AppContextHolder.getApp().wxApi
        // A null wxApi fails here because the safe call yields null rather than true. The level
        // check below would likewise treat it as 0.
        if (wxapi?.isWXAppInstalled != true) {
            val msg = getString(R.string.msg_wx_install)
            ViewUtils.showMessage(this, msg)
            showPayError(12)
            return
        }
        // 570425345 is the lowest WeChat API level that supports payment
        if ((AppContextHolder.getApp().wxApi?.wxAppSupportAPI ?: 0) < 570425345) {
            val msg = getString(R.string.msg_wx_support)
            ViewUtils.showMessage(this, msg)
            showPayError(11)
            return
        }
        // Saved before the null check, so a request that then fails with code 10 still leaves the
        // number stored.
        VocabularyCache.weixinPayNumber = number
        if (request != null) {
            val req = PayReq().apply {
                appId = request.appid
                partnerId = request.partnerid
                prepayId = request.prepayid
                packageValue = request.packageX
                nonceStr = request.noncestr
                timeStamp = request.timestamp
                sign = request.sign
            }
            AppContextHolder.getApp().wxApi?.sendReq(req)
        } else {
            val msg = getString(R.string.pay_error)
            ViewUtils.showMessage(this, msg)
            showPayError(10)
        }
    }

    /**
     * Creates a VIP order at /v4/vip/buy. The android_price entry is preferred over price, and
     * "from" falls back to the intent's extra when comefrom is null. That value is only sent when
     * it is non-empty.
     */
    fun buyProduct(product: ProductItem, payment: String) {
        if (isDoubleClick) return
        isDoubleClick = true
        showLoadingDialog()
        val android_Price = product.android_price ?: product.price
        var from = product.comefrom
        if (from == null) {
            from = ViewUtils.getString(intent, "from")
        }
        awaitingPayment = true
        val productId = product.id.toString()
        // With no price object, currency and amount become the text "null", because toString is
        // applied to a null value.
        val currency = android_Price?.code.toString()
        val price = android_Price?.price.toString()
        val callback = BuyCallBack(this, payment, product, 1)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = productId
        params["currency"] = currency
        params["amount"] = price
        params["payment"] = payment
        if (from.isNotEmpty()) {
            params["from"] = from
        }
        callback.api = "/v4/vip/buy"
        // Signing comes after every field is in place. The same build, sign, log and subscribe
        // order is used by every request in this class.
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().buyVip(params))
    }

    /**
     * Same guard and flow as buyProduct, sending only id and payment to /v1/product/buy. It leaves
     * awaitingPayment unchanged.
     */
    fun buyChao(product: ProductItem, payment: String) {
        if (isDoubleClick) return
        isDoubleClick = true
        showLoadingDialog()
        val productId = product.id.toString()
        val callback = BuyCallBack(this, payment, product, 0)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = productId
        params["payment"] = payment
        callback.api = "/v1/product/buy"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().buyProduct(params))
    }

    /**
     * Diamond purchase at /v2/diamond/buy, with HttpResultHandler receiving the answer. Like
     * buyChao, it does not set awaitingPayment.
     */
    fun buyDiamond(diamond: Diamond, payment: String) {
        if (isDoubleClick) return
        isDoubleClick = true
        showLoadingDialog()
        val diamondId = diamond.id.toString()
        val callback = HttpResultHandler(this, payment, diamond)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = diamondId
        params["payment"] = payment
        callback.api = "/v2/diamond/buy"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().diamondBuy(params))
    }

    companion object {
        /**
         * In-store channel builds take precedence over priceType: they only request the order's
         * external-payment details. Otherwise priceType chooses the channel, and Alipay runs
         * inside doAsync off the main thread. A priceType matching none of the branches does
         * nothing.
         */
        @JvmStatic
        fun dispatchPayment(
            activity: PayActivityBase,
            order: Order,
            priceType: String,
            pid: String,
            productId: String?,
            currency: String?,
            number: String,
            isFree: Boolean
        ) {
            // The order under way, for the store's external-payment choice.
            BillingClientUtil.number = number
            when {
                StoreChannelUtil.isInAppStoreChannel() -> {
                    val callback = DispatchHttpCallBack(number, 18)
                    val params = ApiClient.buildAuthParams(true)
                    params["number"] = number
                    callback.api = "/v1/order/google-external-payments"
                    ApiClient.signParams(params)
                    callback.setParamsLog(params)
                    ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getGoogleExternalPayments(params))
                }
                priceType == "alipay" -> {
                    val alipayRequest = order.alipay_request
                    activity.doAsync { SwitchCallback(26, activity, alipayRequest).invoke(this) }
                }
                priceType == "weixin" -> {
                    activity.sendWeixinPay(order.number, order.weixin_request)
                }
                priceType == "paypal" -> {
                    val paypalId = order.paypal_request?.id.orEmpty()
                    val environment = PayPalHelper.environment
                    val paypal = PayPalHelper
                    paypal.paypalPay(paypalId, activity)
                }
                // One-time and subscription Google types share one launch, and pid, productId,
                // currency, number and isFree are passed on unchanged.
                priceType == "googlepay" || priceType == "googlesub" -> {
                    activity.launchGooglePurchase(pid, productId, currency, number, isFree)
                }
            }
        }
    }

    /**
     * Runs ProductDetailsLookup through BillingClientUtil's doAsync with a null handler, handing
     * it this activity and PayActivityAction with code 1.
     */
    fun launchGooglePurchase(pid: String, productId: String?, currency: String?, number: String, isFree: Boolean) {
        System.currentTimeMillis()
        val billingClientUtil = BillingClientUtil
        billingClientUtil.doAsync(null, ProductDetailsLookup(productId, pid, this, currency, number, isFree, PayActivityAction(this, 1)))
    }

    /**
     * Store channel builds always buy with googlepay. Otherwise isYearly decides between a direct
     * Google purchase and the pay-type picker. In the direct case, isTrial must also be set, or
     * error 7 is shown and no order is created.
     */
    fun purchaseProduct(product: ProductItem) {
        val isStoreChannel = StoreChannelUtil.isInAppStoreChannel()
        if (isStoreChannel) {
            paymentType = "googlepay"
            buyProduct(product, "googlepay")
        } else {
            if (BillingClientUtil.isYearly) {
                if (!BillingClientUtil.isTrial) {
                    ViewUtils.showMessage(this, R.string.msg_google_pay_enable)
                    showPayError(7)
                    return
                }
                val sub = product.sub
                // Only sub equal to 1 selects googlesub. For example, sub 1 gives googlesub, while
                // sub 0 or null gives googlepay.
                val type = when {
                    sub?.toInt() == 1 -> "googlesub"
                    else -> "googlepay"
                }
                paymentType = type
                buyProduct(product, type)
            } else {
                showPayTypeDialog(product.sub, product.payssion_url, PayTypeSelectAction(this, product, 0))
            }
        }
    }

    /**
     * Adds one banner announcing a user's VIP or chao entry to container and slides it across
     * once. isMax swaps both the background and the message text. Tapping the banner goes to
     * ClickHandler with code 6 and the user.
     */
    fun showUserLoop(container: FrameLayout, user: User, isMax: Boolean) {
        val binding = VipUserLoopBinding.inflate(LayoutInflater.from(container.context), container, false)
        container.addView(binding.root)
        if (isMax) {
            binding.userLoopLayout.setBackgroundResource(R.drawable.vip_user_item_bg2)
        }
        binding.userAvatarView.loadUserAvatar(user.avatar)
        binding.root.setOnClickListener(ClickHandler(6, this, user))
        val textId = if (isMax) R.string.chao_user_in else R.string.vip_user_in
        val textSequence = getString(textId)
        val message = if (AppSettings.isRtlLanguage()) {
            String.format(textSequence, user.nickname.withRtlMark())
        } else {
            String.format(textSequence, user.nickname)
        }
        binding.userNickNameMessage.text = message
        val view = binding.root
        // measure(0, 0) uses unspecified specs, giving the view its natural width before layout so
        // the end position can be computed.
        view.measure(0, 0)
        // slide the item from the right edge of the container until it has fully left on the left
        val startX = container.measuredWidth.toFloat()
        // For a 1080 px container and a 400 px banner, translationX runs from 1080 to -400, moving
        // 1480 px over 4000 ms at constant speed.
        val endX = -view.measuredWidth.toFloat()
        view.translationX = 0f
        val animator = ObjectAnimator.ofFloat(view, "translationX", startX, endX)
        animator.duration = 4000L
        animator.interpolator = LinearInterpolator()
        animator.addListener(AnimatorCallback(view, 4, container, false))
        animator.start()
    }

    /**
     * Sends the PayPal order id and environment to /pay/verify/index for verification, and shows
     * the loading dialog meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayPalEvent) {
        if (event.num == startTime) {
            val orderId = event.id
            val environment = event.environment
            showLoadingDialog()
            val callback = DispatchCallBack(this, 5)
            val params = ApiClient.buildAuthParams(true)
            params["payment"] = "paypal"
            params["orderId"] = orderId
            params["environment"] = environment
            callback.api = "/pay/verify/index"
            ApiClient.signParams(params)
            callback.setParamsLog(params)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().verifyPay(params))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SuccessPageEvent) {
        payDialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayErrorEvent) {
        // Every PayErrorEvent reports code 1.
        showPayError(1)
    }

    /**
     * Appends the code on a new line: code 12 gives the error message followed by "(code:12)".
     * Nothing happens for PayPal payments, in MainActivity, or while the dialog is already up.
     * awaitingPayment is cleared only when a dialog actually opens, which ends onResume's repeated
     * checks.
     */
    fun showPayError(code: Int) {
        if (paymentType != "paypal" && this !is MainActivity) {
            if (payDialog?.isShowing != true) {
                AnalyticsTracker.logEvent(this, "VIP_failPopup")
                if (this@PayActivityBase is VipDetailActivity) {
                    AnalyticsTracker.logEvent(this, "newVIP_failPopup")
                    AnalyticsTracker.logEvent(this, "newVIP_PayPopup_ClickCancelPay")
                }
                awaitingPayment = false
                val msg = getString(R.string.pay_error_msg) + "\n(code:$code)"
                val msgLeftBtn = getString(R.string.pay_error_msg_left_btn)
                val msgRightBtn = getString(R.string.pay_error_msg_right_btn)
                payDialog = DialogUtil.showMessageBtnDialog(this, TaggedDelegate(this, 28), msg, msgLeftBtn, msgRightBtn)
            }
        }
    }

    /**
     * A non-empty payssionUrl sets the adapter's isTalk flag. sub, payssionUrl and callback go to
     * the click listener, which MultiModeHandler joins with the dialog as the adapter's host.
     */
    fun showPayTypeDialog(
        sub: Int?,
        payssionUrl: String?,
        callback: (String) -> Unit,
    ) {
        val isTalk = !payssionUrl.isNullOrEmpty()
        val clickListener = androidx.compose.foundation.lazy.grid.q(25, this, sub, payssionUrl, callback)
        val binding = PayTypeDialogBinding.inflate(LayoutInflater.from(this), null, false)
        val dialog = Dialog(this)
        val adapter = PayTypeAdapter(this, isTalk)
        binding.recyclerViewPayType.adapter = adapter
        adapter.host = MultiModeHandler(10, clickListener, dialog)
        val root = binding.root
        val f = App.screenWidth
        // The width uses integer arithmetic, so a 1080 px screen gives 1080 * 4 / 5 = 864 px.
        DialogUtil.setupDialogWindow(this, dialog, root, R.style.anim_center, f * 4 / 5, 0, 17, true)
        // The dialog is skipped if the activity is finishing or destroyed, since Android cannot
        // show a dialog on a window that is going away.
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Being final, this method always subscribes both requests before the base onCreate runs, and
     * only for logged-in users. Their answers arrive later through the SparringCallback instances.
     */
    final override fun onCreate(savedInstance: Bundle?) {
        if (AppSettings.isLoggedIn()) {
            val callback = SparringCallback(this, 2, 13)
            val pars = ApiClient.buildAuthParams(true)
            callback.api = "/v1/order/thirdpay"
            ApiClient.signParams(pars)
            callback.setParamsLog(pars)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getOrderThirdPay(pars))
        }
        if (AppSettings.isLoggedIn()) {
            val callback = SparringCallback(this)
            val pars = ApiClient.buildAuthParams(true)
            callback.api = "/v4/vip/payments"
            ApiClient.signParams(pars)
            callback.setParamsLog(pars)
            ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getVipPayments(pars))
        }
        super.onCreate(savedInstance)
    }

    override fun isGuideUserInfoScreen(): Boolean {
        return true
    }

    final override fun isAiCustomCreateActivity(): Boolean {
        return true
    }

}
