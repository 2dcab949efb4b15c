/*
 * Base screen for in-app purchases of diamonds and products. It picks a payment route, creates a
 * server order, and hands that order to Google billing, Alipay, PayPal, WeChat Pay or an external
 * payment request. Each buy method first checks RatingHelper.shouldRate(), then checks whether
 * Google billing is initialized, allowed by the server and connected; otherwise the user picks a
 * method in a dialog. The order methods share one session guard so only one order request runs at
 * a time, store the result in order, and call dispatchPay. Failure paths funnel into
 * showFailDialog, which shows a numbered error code and clears paying.
 */
package com.cylazo.me.vip

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alipay.sdk.app.PayTask
import app.ui3.getStringExtraOrEmpty as extraString
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.showToast as toastRes
import app.ui3.showToast as toastText
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiService2
import com.cylazo.api.ExternalPaymentApi
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.event.PayErrorEvent
import com.cylazo.event.PayPalEvent
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.GrammarCacheHolder
import com.cylazo.ext.decorateNickname
import com.cylazo.ext.handleUri
import com.cylazo.ext.loadImage
import com.cylazo.ext.runDelayed
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.util.PayPalHelper
import com.cylazo.model.Diamond
import com.cylazo.model.Order
import com.cylazo.model.OrderThirdPay
import com.cylazo.model.ProductItem
import com.cylazo.model.User
import com.cylazo.model.VipPayments
import com.cylazo.model.WeiXinRequest
import com.cylazo.main.util.RatingHelper
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import app.binding2.VipUserLoopBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

abstract class PayBaseActivity : BaseAudioActivity() {

    /**
     * Last item passed to buyProduct or buyProductSimple; buyDiamond leaves it unchanged.
     */
    private var product: ProductItem? = null
    private var keepOpen: Boolean = false
    private val payType = 1
    private val requestCode = 1001
    /**
     * Set once per instance; given to PayPalHelper.init and compared against PayPalEvent.num so
     * only events meant for this activity confirm a payment.
     */
    private val createTime = System.currentTimeMillis()
    /**
     * Kept so showFailDialog can refuse to open a second dialog while this one is showing.
     */
    private var failDialog: Dialog? = null
    /**
     * Set by payProductWithPrice before its order request and cleared by showFailDialog; onResume
     * uses it to detect a purchase that never reported back.
     */
    var paying = false
    /**
     * Most recent order returned by any of the order-creation calls.
     */
    var order: Order? = null
    private var payStartTime = 0L
    /**
     * Defaults to 120 and is replaced by the server value only when fetchPayTimeout sees the
     * google payment type.
     */
    var timeout = 120
    /**
     * Subclasses can return false to suppress every failure dialog; showFailDialog checks this
     * first.
     */
    open fun canShowFailDialog(): Boolean {
        return true
    }

    /**
     * Set by the buy methods before an order is created; the pay-type dialog callback writes it,
     * so an action it does not map keeps the previous value.
     */
    var paymentMethod = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setupViews() {
    }

    override fun needsBilling(): Boolean {
        return true
    }

    /**
     * The status and timeout queries are started before super.onCreate and complete
     * asynchronously; PayPalHelper is registered with createTime, which later filters PayPalEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        queryThirdPayStatus()
        fetchPayTimeout()
        PayPalHelper.init(application, createTime)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // If the user returns here with paying still true and nothing clears it within 3000 ms,
        // the purchase is reported as failed with code 16; the inner check stops a stale timer
        // from firing after a result arrived.
        if (paying) {
            runDelayed(this, 3000L) {
                if (paying) {
                    paying = false
                    showFailDialog(16)
                }
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayErrorEvent) {
        // Any PayErrorEvent, whatever its content, is shown as failure code 1.
        showFailDialog(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayPalEvent) {
        // Events whose num differs from this instance's createTime are ignored, so only the PayPal
        // flow initialised in onCreate confirms a payment.
        if (event.num == createTime) {
            confirmPayment(event.id, event.environment)
        }
    }

    /**
     * 添加用户滚动信息
     */
    fun showUserLoop(userLayout: ViewGroup, user: User, isMe: Boolean) {
        // 使用反射机制调用VipUserLoopBinding.inflate方法
        val bindingClass = VipUserLoopBinding::class.java
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) on the binding class;
        // attachToParent is passed as false, so the addView below is what attaches the row.
        val inflateMethod = bindingClass.getMethod("inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType) // 参数3: false

        // 传递参数并调用方法
        val invoke = inflateMethod.invoke(null, // dummy=null（静态方法）
            LayoutInflater.from(userLayout.context), // 用property context
            userLayout,
            false)

        // 将结果转换为VipUserLoopBinding
        val binding = invoke as VipUserLoopBinding
        userLayout.addView(binding.root)
        // Only the current user's row gets the orange-to-yellow background and the
        // vip_enjoy_message2 text; other users get vip_tip_23.
        if (isMe) {
            binding.userLoopLayout.setBackgroundResource(R.drawable.drawable_shape_gradient_orange_2_yellow_corner3)
        }
        binding.userAvatarView.loadImage(user.avatar)
        binding.root.setOnClickListener {
            // Opens the user's profile, passing the uid under the "tid" key.
            launchActivity(UserDataActivity::class.java, "tid", user.uid)
        }
        val value = if (isMe) getString(R.string.vip_enjoy_message2) else getString(R.string.vip_tip_23)
        // The nickname fills the format placeholder in the chosen string; in right-to-left layouts
        // it is passed through decorateNickname first.
        binding.userNickNameMessage.text = if (LocalDataUtil.isLocalRtl) String.format(value, decorateNickname(user.nickname)) else String.format(value, user.nickname)
        AnimUtil.slideOutOfParent(binding.root, userLayout)
    }

    fun buyDiamond(item: Diamond) {
        // When RatingHelper.shouldRate() is true the billing checks are skipped and googlepay is
        // used, but dispatchPay then routes the order to ExternalPaymentApi instead of Google
        // billing.
        if (RatingHelper.shouldRate()) {
            paymentMethod = "googlepay"
            payDiamond(item, paymentMethod)
            return
        }
        // Google billing is used directly only when it is initialized and the server has not
        // turned it off through queryThirdPayStatus; a disconnected client fails with code 7
        // rather than falling back to the dialog.
        if (BillingClientUtil.initialized && BillingClientUtil.canPay) {
            if (!BillingClientUtil.billingConnected) {
                toastRes(R.string.billing_error)
                showFailDialog(7)
                return
            }
            paymentMethod = "googlepay"
            payDiamond(item, paymentMethod)
        } else {
            // Otherwise the user picks a method: 1 alipay, 2 paypal, 3 weixin, 0 Google (needs a
            // connected billing client, else code 8), and 4 opens payssion_url; the second
            // argument is whether that URL is non-empty.
            DialogUtil.showPayTypeDialog(this, item.payssion_url.isNullOrEmpty().not(), object : DialogResultCallback {

                override fun onSelected(dialog: Dialog, action: Int) {
                    when (action) {
                        1 -> {
                            paymentMethod = "alipay"
                        }
                        2 -> {
                            paymentMethod = "paypal"
                        }
                        3 -> {
                            paymentMethod = "weixin"
                        }
                        0 -> {
                            if (BillingClientUtil.billingConnected) {
                                paymentMethod = "googlepay"
                            } else {
                                toastRes(R.string.billing_error)
                                showFailDialog(8)
                                // Returning here skips both the URL branch and payDiamond, so no
                                // order is created.
                                return
                            }
                        }
                    }
                    // Action 4 creates no order: the URL is opened in an external viewer, and only
                    // if some activity can handle it.
                    if (action == 4) {
                        val uri = Uri.parse(item.payssion_url.toString())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                    } else {
                        payDiamond(item, paymentMethod)
                    }
                }
            })
        }
    }

    private fun payDiamond(item: Diamond, payType: String) {
        // The session flag stops a second order request while one is in flight; end() releases it
        // and closes the loading dialog.
        if (isSessionActive()) return
        setSessionActive(true)
        showLoadingDialog()
        ApiService2.createOrder(diamond_type = item.id.toString(), payType = payType, apiCallback = object : ApiCallback<Order>(this@PayBaseActivity) {
            override fun success(obj: Order) {
                order = obj
                // A missing google_pid becomes an empty string; diamonds pass no parent, offer or
                // subscription flag.
                dispatchPay(order = obj, payType = payType, pid = item.google_pid ?: "", number = obj.number)
            }

            override fun end() {
                setSessionActive(false)
                dismissLoadingDialog()
            }
        })
    }

    fun buyProduct(item: ProductItem, keepOpen: Boolean, isDiscount: Boolean = false) {
        // The item and keepOpen are stored before any route is chosen, even if the purchase later
        // stops at a billing error.
        product = item
        this.keepOpen = keepOpen
        if (RatingHelper.shouldRate()) {
            paymentMethod = "googlepay"
            payProductWithPrice(item, paymentMethod)
            return
        }
        if (BillingClientUtil.initialized && BillingClientUtil.canPay) {
            if (!BillingClientUtil.billingConnected) {
                toastRes(R.string.billing_error)
                showFailDialog(7)
                return
            }
            // Items with sub == 1 go through Google as subscriptions (googlesub); everything else
            // is a one-time googlepay purchase.
            paymentMethod = if (item.sub == 1) "googlesub" else "googlepay"
            payProductWithPrice(item, paymentMethod)
        } else {
            DialogUtil.showPayTypeDialog(this, item.payssion_url.isNullOrEmpty().not(), object : DialogResultCallback {
                override fun onSelected(dialog: Dialog, action: Int) {
                    when (action) {
                        1 -> { paymentMethod = "alipay" }
                        2 -> { paymentMethod = "paypal" }
                        3 -> { paymentMethod = "weixin" }
                        // Same mapping as in buyDiamond, with the subscription distinction applied
                        // to the Google choice.
                        0 -> {
                            if (BillingClientUtil.billingConnected) {
                                paymentMethod = if (item.sub == 1) "googlesub" else "googlepay"
                            } else {
                                toastRes(R.string.billing_error)
                                showFailDialog(8)
                                return
                            }
                        }
                    }
                    if (action == 4) {
                        val uri = Uri.parse(item.payssion_url.toString())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                    } else {
                        payProductWithPrice(item, paymentMethod)
                    }
                }
            })
        }
    }

    private fun payProductWithPrice(item: ProductItem, paymentMethod: String) {
        if (isSessionActive()) return
        setSessionActive(true)
        showLoadingDialog()
        // android_price takes priority over price, and comefrom falls back to the screen's "from"
        // intent extra; e.g. an item with only price set sends that price's code and value.
        val androidPrice = item.android_price ?: item.price
        val from = item.comefrom ?: intent.extraString("from")
        // Set before the request so the onResume watchdog covers this purchase; payProduct and
        // payDiamond do not set it.
        paying = true
        ApiService2.createProductOrderWithPrice(productID = item.id.toString(),  currencyCode = androidPrice?.code.toString(), currencyValue = androidPrice?.price.toString(), payType = paymentMethod, comefrom = from, apiCallback = object : ApiCallback<Order>(this@PayBaseActivity) {
            override fun success(obj: Order) {
                order = obj
                // Unlike the other order paths, this one forwards the parent pid, offer id and
                // subscription flag to Google billing.
                dispatchPay(order = obj, payType = paymentMethod,pid = item.google_pid ?: "", parent = item.google_pid_parent ?: "", offerId = item.offerId, number = obj.number, isSub = item.sub == 1)
            }

            override fun end() {
                setSessionActive(false)
                dismissLoadingDialog()
            }
        })
    }

    private fun queryThirdPayStatus() {
        // Logged-out users skip the query, leaving canPay as it was.
        if (!LocalDataUtil.isLoggedIn) return
        ApiService2.queryThirdPayStatus(object : ApiCallback<OrderThirdPay>(this@PayBaseActivity) {
            override fun success(obj: OrderThirdPay) {
                // Status "1" turns off direct Google billing, sending later purchases through the
                // pay-type dialog; any other status enables it.
                BillingClientUtil.canPay = obj.status != "1"
            }

            override fun error(code: Int, msg: String) {
                // A failed query re-enables direct Google billing rather than leaving it off.
                BillingClientUtil.canPay = true
            }
        })
    }

    fun buyProductSimple(item: ProductItem) {
        // Same routing as buyProduct, but it leaves keepOpen untouched and creates the order
        // through payProduct without price or origin.
        product = item
        if (RatingHelper.shouldRate()) {
            paymentMethod = "googlepay"
            payProduct(item, paymentMethod)
            return
        }
        if (BillingClientUtil.initialized && BillingClientUtil.canPay) {
            if (!BillingClientUtil.billingConnected) {
                toastRes(R.string.billing_error)
                showFailDialog(7)
                return
            }
            paymentMethod = if (item.sub == 1) "googlesub" else "googlepay"
            payProduct(item, paymentMethod)
        } else {
            DialogUtil.showPayTypeDialog(this, item.payssion_url.isNullOrEmpty().not(), object : DialogResultCallback {
                override fun onSelected(dialog: Dialog, action: Int) {
                    when (action) {
                        1 -> { paymentMethod = "alipay" }
                        2 -> { paymentMethod = "paypal" }
                        3 -> { paymentMethod = "weixin" }
                        0 -> {
                            if (BillingClientUtil.billingConnected) {
                                paymentMethod = if (item.sub == 1) "googlesub" else "googlepay"
                            } else {
                                toastRes(R.string.billing_error)
                                showFailDialog(8)
                                return
                            }
                        }
                    }
                    if (action == 4) {
                        val uri = Uri.parse(item.payssion_url.toString())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                        }
                    } else {
                        payProduct(item, paymentMethod)
                    }
                }
            })
        }
    }

    /**
     * Creates the order from the product id and pay type only, under the same session guard as the
     * other order paths; paying is not set here.
     */
    fun payProduct(item: ProductItem, payType: String) {
        if (isSessionActive()) return
        setSessionActive(true)
        showLoadingDialog()
        ApiService2.createProductOrder(product = item.id.toString(), payType = payType, apiCallback = object : ApiCallback<Order>(this@PayBaseActivity) {
            override fun success(obj: Order) {
                order = obj
                dispatchPay(order = obj, payType = payType, pid = item.google_pid ?: "", number = obj.number)
            }

            override fun end() {
                setSessionActive(false)
                dismissLoadingDialog()
            }
        })
    }

    private fun dispatchPay(order: Order, payType: String, pid: String, parent: String? = null, offerId: String? = null, number: String, isSub: Boolean = false) {
        // Checked again at dispatch: while shouldRate() is true, the created order is paid by an
        // external payment request keyed by its number, whose result ExternalPayCallback passes to
        // BillingClientUtil.payCallback.
        if (RatingHelper.shouldRate()) {
            ExternalPaymentApi.requestExternalPay(number, "",  callback = ExternalPayCallback(number))
            return
        }
        // A pay type not listed here does nothing after the order is created.
        when (payType) {
            "googlepay", "googlesub" -> {
                payGoogle(pid, parent, offerId, number, isSub)
            }
            "alipay" -> {
                payAlipay(order.alipay_request)
            }
            "paypal" -> {
                PayPalHelper.launch(order = order)
            }
            "weixin" -> {
                // WeChat uses order.number and the order's weixin_request rather than the number
                // argument.
                payWeixin(number = order.number, request = order.weixin_request)
            }
        }
    }

    fun payAlipay(alipay_request: String) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a background thread and
        // the result is handled back on the UI thread.
        doAsync {
            val alipay = PayTask(this@PayBaseActivity)
            val result = alipay.payV2(alipay_request, true)
            uiThread {
                val tradeNo = result["result"]
                // Only resultStatus "9000" counts as success and hands the "result" value to
                // handleAlipayResult; every other status shows code 9.
                if (TextUtils.equals(result["resultStatus"], "9000")) {
                    handleAlipayResult(tradeNo.toString())
                } else {
                    toastRes(R.string.pay_fail_2)
                    showFailDialog(9)
                }
            }
        }
    }

    fun payGoogle(pid: String, parent: String?, offerId: String?, number: String, isSub: Boolean) {
        // Recorded when the Google purchase flow is launched.
        payStartTime = System.currentTimeMillis()
        BillingClientUtil.pay(
            activity = this@PayBaseActivity,
            pid = pid,
            parent = parent,
            offerId = offerId,
            orderNumber = number,
            isSub = isSub,
            errorAction = {
                runOnUiThread {
                    // errorAction may run off the main thread, so the dialog is posted to the UI
                    // thread; failures reported here use code 15.
                    showFailDialog(15)
                }
            }
        )
    }

    fun payWeixin(number: String, request: WeiXinRequest?) {
        val info = App.instance.wxApi
        // Checks run in order: WeChat client missing or API unavailable gives code 12, an API
        // level below the required threshold gives code 11, and a null request gives code 10.
        if (info != null && info.isWXAppInstalled) {
            if (info.wxAppSupportAPI >= 0x22000001) {
                // The order number is saved before the request is checked, so it is stored even
                // when the null-request branch then fails.
                GrammarCacheHolder.saveOrderNumber(number)
                if (request != null) {
                    // Every field of the server's WeiXinRequest is copied into the PayReq, so the
                    // signature is sent exactly as the server produced it.
                    val req = PayReq().apply {
                        appId = request.appid
                        partnerId = request.partnerid
                        prepayId = request.prepayid
                        packageValue = request.packageX
                        nonceStr = request.noncestr
                        timeStamp = request.timestamp
                        sign = request.sign
                    }
                    App.instance.wxApi?.sendReq(req)
                } else {
                    toastText(getString(R.string.pay_fail_2))
                    showFailDialog(10)
                }
            } else {
                toastText(getString(R.string.pay_not_support))
                showFailDialog(11)
            }
        } else {
            toastText(getString(R.string.pay_plz_install_wx))
            showFailDialog(12)
        }
    }

    private fun fetchPayTimeout() {
        if (!LocalDataUtil.isLoggedIn) return
        ApiService2.fetchVipPayments(apiCallback = object : ApiCallback<VipPayments>(this@PayBaseActivity) {
            override fun success(obj: VipPayments) {
                // Only a response with types "google" overrides timeout; other types keep the
                // current value, 120 by default.
                if (obj.types == "google") {
                    timeout = obj.timeout
                }
            }
        })
    }


    private fun showFailDialog(errorCode: Int) {
        // Two guards: the subclass may veto the dialog, and an already visible dialog suppresses
        // another, so back-to-back failures show one dialog.
        if (!canShowFailDialog()) return
        if (failDialog?.isShowing == true) return
        EventTracker.track(this, "VIP_failPopup")
        // VipDetailActivity screens also log their own fail-popup and cancel-pay events.
        if (this is VipDetailActivity) {
            EventTracker.track(this, "newVIP_failPopup")
            EventTracker.track(this, "newVIP_PayPopup_ClickCancelPay")
        }
        // Clearing paying here stops the onResume watchdog from reporting the same purchase again.
        paying = false
        val payError = getString(R.string.pay_error)
        // The code is appended on a new line to the pay_error text, e.g. showFailDialog(9) shows
        // pay_error followed by "(code:9)".
        val code = "\n(code:$errorCode)"
        val contact = getString(R.string.contact)
        val message = getString(R.string.common_ok)
        failDialog = DialogUtil.showMessageDialog(this@PayBaseActivity, payError + code, contact, message, 0, object : DialogResultCallback {
            override fun onSelected(dialog: Dialog, action: Int) {
                // Action 1 is the contact button: it logs the contact event and opens the in-app
                // customer-service URI with the pageFrom and from extras; any other action counts
                // as OK.
                if (action == 1) {
                    EventTracker.track(this@PayBaseActivity, "VIP_failPopup_contact")
                    if (this@PayBaseActivity is VipDetailActivity) {
                        EventTracker.track(this@PayBaseActivity, "newVIP_failPopup_contact")
                    }
                    handleUri("cylazo://csc", this@PayBaseActivity, intent.extraString("pageFrom"), intent.extraString("from"))
                } else {
                    if (this@PayBaseActivity is VipDetailActivity) {
                        EventTracker.track(this@PayBaseActivity, "newVIP_failPopup_ok")
                    }
                    EventTracker.track(this@PayBaseActivity, "VIP_failPopup_ok")
                }
            }

        })
    }
}
