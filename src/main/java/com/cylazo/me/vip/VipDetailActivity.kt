/*
 * Shows the membership purchase page. The page data comes either as a VipDetailModel passed in the
 * intent or from the vip index request, and renderPage then fills the backgrounds, the guide plan
 * text, the product list, the price and the feature sections from it. A timer started by
 * startCountdown increments elapsedTime once per tick. buyProduct, setYearlyProduct and the tick
 * itself subtract elapsedTime from a product's time_left to decide whether its discount variant
 * still applies. Buy buttons go through buyProduct to the inherited purchaseProduct. A
 * PaySuccessEvent marks the page paid, refreshes the membership label and opens the success screen
 * before closing.
 */
package com.cylazo.me.vip

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import analytics.AiConfigLoader
import com.android.billingclient.api.ProductDetails
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.view.ClickTextView
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.GuideApi
import com.cylazo.base.App
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.ext.withRtlMark
import com.cylazo.main.MainActivity
import com.cylazo.main.util.RegionUtil
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.main.util.UserSync
import com.cylazo.me.vip.adapter.ProductAdapter
import com.cylazo.me.vip.adapter.VipAiAdapter
import com.cylazo.me.vip.adapter.VipItemAdapter
import com.cylazo.me.vip.adapter.VipMultiTypeAdapter
import com.cylazo.me.vip.adapter.VipPrivilegeAdapter
import com.cylazo.model.ProductItem
import com.cylazo.model.VipDetailModel
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.DialogUtil
import com.cylazo.util.getPriceAmount
import com.cylazo.util.getPriceCurrency
import com.cylazo.util.RxTimerUtil

import app.binding2.VipDetailBinding

import java.text.DecimalFormat

import kotlin.math.min

import stack.ActivityStack

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.binding.PayActivityBase

import ui.ViewUtils

import util.DensityUtils

class VipDetailActivity : PayActivityBase() {

    /**
     * Created on first access. Every view reference in this class goes through it, so nothing here
     * touches views before initView runs.
     */
    val binding: VipDetailBinding by lazy { app.binding.ActivityBinder(this, 15).invoke() as VipDetailBinding }

    /**
     * Page data. renderPage and startCountdown do nothing while it is null.
     */
    var model: VipDetailModel? = null
    /**
     * Taken from the intent. It selects the guide layout in initView and renderPage, adds guide=1
     * to the index request, and lets finish open the main screen.
     */
    var isGuide = false
    /**
     * Set only in onMessageEvent. Once it is true, finish no longer opens the main screen.
     */
    var hasPaid = false
    /**
     * Product bought by the buy buttons other than buy-now. It starts as the last list item with
     * checked == 1, and the countdown may switch it to yearlyProduct.
     */
    var checkedProduct: ProductItem? = null
    /**
     * Last product in the list whose time_left is positive. Each timer tick checks its remaining
     * time.
     */
    var timeLimitedProduct: ProductItem? = null
    /**
     * Product with duration 12, bought by the buy-now button. The setter gets a different JVM name
     * because the setYearlyProduct(ProductItem) method below would otherwise have the same JVM
     * signature.
     */
    @set:JvmName("setYearlyProductValue")
    var yearlyProduct: ProductItem? = null
    /**
     * The current ticker. startCountdown unsubscribes it before creating another, so this page
     * keeps at most one running, and onDestroy cancels it.
     */
    var timerSubscription: RxTimerUtil.TimerAction<Long>? = null
    /**
     * Ticks counted since renderPage reset it to zero. It is subtracted from every time_left, so
     * those values count down from the moment of rendering.
     */
    var elapsedTime = 0L
    var productAdapter: ProductAdapter? = null
    /**
     * Starts from the stored switch or, when that is null, the stored preference with false as
     * default. initView overwrites it with AppSettings.isNightMode().
     */
    var nightMode: Boolean = AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)

    /**
     * Redraws the product list only when the incoming details match a google_pid in the model's
     * list, so the rows can pick up store prices. It returns without redrawing for unknown ids or
     * when no model is loaded.
     */
    override fun onProductDetails(productDetails: ProductDetails?) {
        val product = model?.products?.list?.find { it.google_pid == productDetails?.productId } ?: return
        productAdapter?.notifyDataSetChanged()
    }

    /**
     * A guide-flow page closed without payment opens the main screen with isGuide set, but only
     * when no main screen is already on the activity stack.
     */
    override fun finish() {
        if (!hasPaid) {
            if (isGuide && ActivityStack.getInstance().findActivity(MainActivity::class.java) == null) {
                val bundle = Bundle()
                bundle.putBoolean("isGuide", isGuide)
                ViewUtils.launchWithBundle(this@VipDetailActivity, MainActivity::class.java, bundle, 12)
            }
        }
        super.finish()
    }

    /**
     * Reads the intent, adjusts layout for RTL, guide mode and tablets, and logs the page event.
     * It then wires the click and scroll listeners, and either renders a passed model at once or
     * requests one.
     */
    override fun initView(savedInstanceState: Bundle?) {
        nightMode = AppSettings.isNightMode()
        isGuide = intent.getBooleanExtra("isGuide", false)
        // An extra of any other type is ignored, which leaves model null so the index request runs
        // at the end of this method.
        intent.getSerializableExtra("model")?.let {
            if (it is VipDetailModel) {
                model = it
            }
        }
        if (AppSettings.isRtlLanguage()) {
            binding.vipPrivilegeLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.userLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        if (isGuide) {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "sc_learning_plan_page_old")
            ViewUtils.invisible(binding.svgaImageView)
            ViewUtils.invisible(binding.vipLogoLayout)
            ViewUtils.visible(binding.vipTableTag2)
            ViewUtils.visible(binding.guideLayout)
            ViewUtils.visible(binding.emptyView)
            GuideApi.recordGuide("enter_buy_page")
        } else {
            androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "sc_plus_willbuy_page_old")
            ViewUtils.showIf(binding.svgaAlphaView, nightMode)
        }
        // On tablets the content and bottom bar are capped at the smaller of screen width and
        // 640dp. For example, if 640dp converts to 1920px on a 2000px-wide screen, both get
        // 1920px.
        if (ViewUtils.isPad(this)) {
            val maxWidth = min(App.screenWidth, DensityUtils.dp2px(this, 640))
            binding.contentLayout.layoutParams.width = maxWidth
            binding.bottomLayout.layoutParams.width = maxWidth
        }

        // The view report is sent only when a source page was given. As in index, parameters are
        // filled first, then signed, then logged and subscribed.
        val pageFrom = ViewUtils.stringExtra(intent, "pageFrom")
        val callBack = SparringCallback(this, 2, 16)
        if (pageFrom.isNotEmpty()) {
            val params = ApiClient.buildAuthParams(true)
            params["page"] = "vip"
            params["from"] = pageFrom
            callBack.setApi("/v1/views")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getViews(params))
        }

        // The number given to each listener picks its action in VipDetailClickListener: 0 and 1
        // close, 2 buys the yearly product, 3 and 4 buy the checked product, and 5 scrolls back to
        // the top.
        binding.backView.setOnClickListener(VipDetailClickListener())
        binding.back2View.setOnClickListener(VipDetailClickListener(1))
        binding.buyNowView.setOnClickListener(VipDetailClickListener(2))
        binding.buyChaoPlusView.setOnClickListener(VipDetailClickListener(3))
        binding.buyView.setOnClickListener(VipDetailClickListener(4))
        binding.upImage.setOnClickListener(VipDetailClickListener(5))

        // Captured by the listener so visibility is set only when the state flips, not on every
        // scroll event.
        var appBarShow = false
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // show the back-to-top button once the page has been scrolled
            if (scrollY > 0 && !appBarShow) {
                binding.upImage.visibility = View.VISIBLE
                appBarShow = true
            } else if (scrollY == 0 && appBarShow) {
                binding.upImage.visibility = View.INVISIBLE
                appBarShow = false
            }
        })

        // Region Japan takes priority over language. Otherwise a lang preference containing zh
        // picks the Chinese page, and anything else picks the English one.
        val protocol = if (RegionUtil.isJapan) {
            "-ja.html"
        } else if (AppSettings.getStringPref("lang").contains("zh")) {
            "-zh.html"
        } else {
            "-en.html"
        }
        // Every tagged span opens the same protocol page, whatever its tag value.
        binding.protocolView.setClickListener(object : ClickTextView.TagClickListener {
            override fun onTagClick(tagValue: String) { WebViewActivity.launchVip(this@VipDetailActivity, protocol) }
        })
        // When the model is already present, the dialog is shown and dismissed in the same pass.
        // Otherwise it stays up after this method returns, while the index request runs.
        showLoadingDialog()
        if (model != null) {
            renderPage()
            dismissLoadingDialog()
        } else {
            index(isGuide)
        }
    }

    /**
     * Returns true when night mode is off. It reads the stored switch again instead of using the
     * nightMode field.
     */
    override fun isWebAlphaActivity(): Boolean {
        return !(AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
    }

    /**
     * Clearing the listener drops the anonymous object that refers to this activity. Cancelling
     * the timer stops ticks from writing to the binding after destruction.
     */
    override fun onDestroy() {
        binding.protocolView.clickListener = null
        super.onDestroy()
        timerSubscription?.unsubscribe()
    }

    /**
     * Runs on the main thread. hasPaid is set before finish so that finish skips opening the main
     * screen, and awaitingPayment is the inherited flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        awaitingPayment = false
        hasPaid = true
        updateVipTime()
        ViewUtils.launch(this, PaySuccessActivity::class.java, false)
        finish()
    }

    /**
     * Starts a countdown only when there is no timer or the current one is already unsubscribed,
     * so returning to the page does not stack tickers.
     */
    override fun onResume() {
        super.onResume()
        if (timerSubscription != null && timerSubscription?.isUnsubscribed == false) {

        } else {
            startCountdown()
        }
    }

    /**
     * Requests the page data with preloading=0, plus guide=1 for the guide flow. The response is
     * handled by the callback object.
     */
    private fun index(isGuide: Boolean) {
        val callBack = DispatchHttpCallBack(this, 22)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v7/vip/index")
        params["preloading"] = "0"
        if (isGuide) {
            params["guide"] = "1"
        }
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getVipIndex(params))
    }

    /**
     * On Google Play, a user whose visitor value is 1 gets a register prompt and nothing is
     * bought.
     */
    fun buyProduct(isYearly: Boolean = false) {
        if (StoreChannelUtil.isGooglePlay()) {
            UserSync.currentUser?.apply {
                visitor?.apply {
                    if (this == 1) {
                        DialogUtil.showMessageDialog(
                            this@VipDetailActivity, { _, _ -> },
                            getString(R.string.visitor_dialog_title),
                            getString(R.string.visitor_dialog_content2),
                            getString(R.string.visitor_dialog_register)
                        )
                        return
                    }
                }
            }
        }

        // isYearly selects the buy-now product; otherwise the checked product is used. When the
        // chosen product is null, nothing is bought.
        var product: ProductItem? = null
        if (isYearly) {
            product = yearlyProduct
        } else {
            product = checkedProduct
        }
        // 优惠商品
        val diffTime = (product?.time_left ?: 0) - elapsedTime
        // Remaining discount time is time_left minus elapsedTime. For example, time_left 100 after
        // 40 ticks leaves 60, so the discount_product is bought. At 0 or below, or without a
        // discount_product, the base product is bought.
        if (diffTime > 0 && product?.discount_product != null) {
            purchaseProduct(product?.discount_product ?: return)
        } else if (product != null) {
            purchaseProduct(product)
        }
    }

    /**
     * Resets elapsedTime and restarts the countdown, then fills each section from the model. A
     * section whose part of the model is null keeps the visibility it had before.
     */
    fun renderPage() {
        elapsedTime = 0
        model?.also { vipDetailModel ->
            ViewUtils.visible(binding.scrollView)
            startCountdown()
            // Outside Google Play, the loaded config shows or hides the AI and lesson sections by
            // their counts. Whichever runs last, this callback or the ai/lesson blocks below,
            // decides their visibility.
            if (!StoreChannelUtil.isGooglePlay()) {
                AiConfigLoader.loadConfig({ data ->
                    if (data?.getAiNum() ?: 0 > 0) {
                        binding.aiLayout.visibility = View.VISIBLE
                    } else {
                        binding.aiLayout.visibility = View.GONE
                    }
                    if (data?.getPlusCourseNum() ?: 0 > 0) {
                        binding.lessonLayout.visibility = View.VISIBLE
                    } else {
                        binding.lessonLayout.visibility = View.GONE
                    }
                })
            }

            if (!isGuide) {
                // Tablet backgrounds keep a 329:1194 height-to-width ratio. A 1194px-wide screen
                // gives 329px, and a 2388px one gives 658px.
                if (ViewUtils.isPad(this)) {
                    val svgaImageViewHeight = (App.screenWidth * 329 / 1194).toInt()
                    binding.svgaImageView1.layoutParams.height = svgaImageViewHeight
                    binding.svgaImageView2.layoutParams.height = svgaImageViewHeight
                    vipDetailModel.skin?.pad_bg_json?.apply {
                        // A source containing .json is played as a Lottie animation; anything else
                        // is loaded as an image. The phone branch below follows the same rule.
                        if (this.contains(".json")) {
                            binding.svgaImageView1.loadLottie(this)
                        } else {
                            binding.svgaImageView1.loadImage(this, 0, 0)
                        }
                        ViewUtils.visible(binding.svgaImageView1)
                    }
                    vipDetailModel.skin?.padOutlookBg_json?.apply {
                        if (this.contains(".json")) {
                            binding.svgaImageView2.loadLottie(this)
                        } else {
                            binding.svgaImageView2.loadImage(this, 0, 0)
                        }
                        ViewUtils.visible(binding.svgaImageView2)
                    }
                } else{
                    vipDetailModel.skin?.bg_json?.apply {
                        if (this.contains(".json")) {
                            binding.svgaImageView1.loadLottie(this)
                        } else {
                            binding.svgaImageView1.loadImage(this, 0, 0)
                        }
                        ViewUtils.visible(binding.svgaImageView1)
                    }
                    vipDetailModel.skin?.outlookBg_json?.apply {
                        if (this.contains(".json")) {
                            binding.svgaImageView2.loadLottie(this)
                        } else {
                            binding.svgaImageView2.loadImage(this, 0, 0)
                        }
                        ViewUtils.visible(binding.svgaImageView2)
                    }
                }
            } else {
                vipDetailModel.plan?.apply {
                    // Each keyword occurrence is wrapped in an orange font tag before the text is
                    // rendered as HTML. A missing content becomes an empty string.
                    var subTitleContent = sub_title?.content?.withRtlMark() ?: ""
                    sub_title?.keywords?.forEach {
                        subTitleContent = subTitleContent.replace(
                            it,
                            "<font color='#FD6A00'>$it</font>"
                        )
                    }
                    if (AppSettings.nightSwitch ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)) {
                        binding.planTitleContent.setTextColor(Color.parseColor("#4DF0F5F9"))
                    }
                    // Newlines become <br/> because HTML rendering would otherwise collapse them
                    // into spaces.
                    ViewUtils.setHtml(binding.planTitleContent, subTitleContent.replace("\n", "<br/>"))
                    binding.planCurrentLevel.text = "L ${this.level?.current_level}"
                    binding.planTargetLevel.text = "L ${this.level?.target_level}"

                    var titleContent = title?.content?.withRtlMark() ?: ""
                    title?.keywords?.forEach {
                        titleContent = titleContent.replace(
                            it,
                            "<font color='#FD6A00'>$it</font>"
                        )
                    }
                    // In RTL languages a right-to-left mark is placed before VIP so the Latin word
                    // lines up with the surrounding right-to-left text.
                    if (AppSettings.isRtlLanguage()) {
                        titleContent = titleContent.replace("VIP", "\u200FVIP")
                    }
                    ViewUtils.setHtml(binding.planSubTitleContent, titleContent.replace("\n", "<br/>"))
                    // Posted so the scroll to the top runs after the new text has been laid out.
                    binding.guideLayout.post {
                        binding.scrollView.scrollTo(0, 0)
                    }
                }
            }
            binding.svgaImageView.setAnimation("svga_json/vip_detail.json")
            binding.svgaImageView.playAnimation()
            vipDetailModel.purchasers?.apply {
                ViewUtils.setTextOrHide(binding.userTotalView, userTotal?.toString())
            }
            ViewUtils.setTextOrHide(binding.contentView, vipDetailModel.content)
            vipDetailModel.products?.also { products ->
                if (!products.list.isNullOrEmpty()) {
                    ViewUtils.visible(binding.vipLayout)
                    // Every item with duration 12 goes through setYearlyProduct, so the last one
                    // wins and its price ends up in the bottom bar. Likewise, the last item with
                    // positive time_left becomes the time-limited product.
                    for (item in products.list!!) {
                        if (item.duration == 12) {
                            setYearlyProduct(item)
                        }
                        if ((item.time_left ?: 0) > 0) {
                            timeLimitedProduct = item
                        }
                    }
                    val linearLayoutManager = LinearLayoutManager(this)
                    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    binding.productRecyclerView.layoutManager = linearLayoutManager
                    val adapter =
                        ProductAdapter(this, vipDetailModel.skin, products.list!!)
                    binding.productRecyclerView.adapter = adapter
                    productAdapter = adapter
                    // The adapter's countdownTimer hook buys the checked product.
                    adapter.countdownTimer = {
                        buyProduct()
                    }
                    // The last item with checked == 1 becomes the default selection. With no such
                    // item, checkedProduct is left unchanged.
                    products.list!!.lastOrNull { it.checked != null && it.checked!! == 1 }?.apply {
                        checkedProduct = this
                        showProductInfo(this)
                    }
                }
            }

            updateVipTime()

            // Each optional section is made visible only when its part of the model exists, and
            // its adapter is attached only when its items are non-null.
            vipDetailModel.lesson?.also { lesson ->
                ViewUtils.visible(binding.lessonLayout)
                ViewUtils.setTextOrHide(binding.lessonTitleView, lesson.title?.withRtlMark())
                ViewUtils.setTextOrHide(binding.lessonContentView, lesson.content?.withRtlMark())
                if (lesson.items != null) {
                    binding.lessonRecyclerView.adapter = VipItemAdapter(this, lesson.items!!)
                }
            }

            vipDetailModel.ai?.also { ai ->
                ViewUtils.visible(binding.aiLayout)
                ViewUtils.setTextOrHide(binding.aiTitleView, ai.title?.withRtlMark())
                if (ai.items != null) {
                    binding.aiRecyclerView.adapter = VipAiAdapter(this, ai.items!!)
                }
            }

            vipDetailModel.vipPrivilege?.also { vipPrivilege ->
                ViewUtils.visible(binding.vipPrivilegeLayout)
                ViewUtils.setTextOrHide(binding.vipPrivilegeTitleView, vipPrivilege.title?.withRtlMark())
                if (vipPrivilege.items != null) {
                    binding.vipPrivilegeRecyclerView.adapter = VipPrivilegeAdapter(this, vipPrivilege.items!!)
                }
            }

            vipDetailModel.evaluation?.also { evaluation ->
                ViewUtils.visible(binding.evaluationLayout)
                ViewUtils.setTextOrHide(binding.evaluationTitleView, evaluation.title?.withRtlMark())
                if (evaluation.items != null) {
                    binding.evaluationRecyclerView.adapter = VipMultiTypeAdapter(this, evaluation.items!!)
                }
            }

            vipDetailModel.actions?.apply {
                ViewUtils.visible(binding.actionsRecyclerView)
                binding.actionsRecyclerView.adapter = VipMultiTypeAdapter(2, this@VipDetailActivity, this)
            }
        }
    }

    /**
     * Styles the buy buttons by whether the list-level timeLeft is positive and sets the label
     * text. It then replaces any running timer with a new ticker at interval 1.
     */
    fun startCountdown() {
        model?.apply {
            val timeLeft = products?.timeLeft ?: 0
            if (timeLeft > 0) {
                binding.buyView.setBackgroundResource(R.drawable.vip_detail_buy_action)
                binding.buyNowView.setBackgroundResource(R.drawable.vip_buy_new_action)
            } else {
                binding.buyView.setBackgroundResource(R.drawable.vip_detail_buy)
                binding.buyNowView.setBackgroundResource(R.drawable.vip_buy_new)
            }
            binding.timeLeftLabel.text = products?.timeLeftLabel ?: getString(R.string.vip_discount)
            timerSubscription?.unsubscribe()
            timerSubscription = RxTimerUtil.interval(1, object : RxTimerUtil.TimerAction<Long>() {
                override fun onNext(t: Long) {
                    // Remaining is the list-level timeLeft minus elapsedTime. Once it reaches zero
                    // the tick returns early, so elapsedTime stops growing and every product's
                    // diffTime freezes too.
                    val remaining = (products?.timeLeft ?: 0) - elapsedTime
                    if (remaining <= 0) return
                    elapsedTime += 1
                    // The label is formatted as hours, minutes and seconds of what is left. For
                    // example, timeLeft 3725 at elapsedTime 0 gives left 3724, shown as 01:02:04.
                    val left = remaining - 1
                    val minutes = left / 60 % 60
                    val secs = left % 60
                    val hours = left / 3600
                    val fm = DecimalFormat("00")
                    val text = "${fm.format(hours)}:${fm.format(minutes)}:${fm.format(secs)}"
                    binding.timeLeftView.text = text

                    timeLimitedProduct?.apply {
                        val diffTime = (this.time_left ?: 0) - elapsedTime
                        // The selection moves to the yearly product when the limited offer reaches
                        // exactly zero, or when yearly is already selected and 21600 or fewer
                        // remain. The list is then redrawn and the countdown restarted, which
                        // reapplies the button styles.
                        if (diffTime == 0L || (checkedProduct?.duration == 12 && diffTime <= 21600)) {
                            checkedProduct = yearlyProduct
                            showProductInfo(checkedProduct ?: return)
                            productAdapter?.notifyDataSetChanged()
                            timerSubscription?.unsubscribe()
                            startCountdown()
                        } else if (diffTime == 21600L) {
                            // 隐藏倒数优惠，下方显示直接文本
                            setYearlyProduct(yearlyProduct ?: return)
                            // After the yearly price is redrawn from that product's own time_left,
                            // the list is refreshed and the countdown restarted.
                            productAdapter?.notifyDataSetChanged()
                            timerSubscription?.unsubscribe()
                            startCountdown()
                        }
                    }
                }
            }) as RxTimerUtil.TimerAction<Long>
        }
    }

    /**
     * Stores the product, then shows the price of its discount variant while its own time_left
     * still exceeds elapsedTime, and its base price otherwise. For example, time_left 50 after 50
     * ticks shows the base price.
     */
    fun setYearlyProduct(product: ProductItem) {
        yearlyProduct = product
        val diffTime = (product.time_left ?: 0) - elapsedTime

        if (diffTime > 0 && product.discount_product != null) {
            product.discount_product?.let { showPrice(it) }
            return
        }
        showPrice(product)
    }

    /**
     * A stored vip_lifetime of "1" shows the lifetime text. Otherwise the user's vip_str fills the
     * time-left template, and the view is left as it was when vip_str is null.
     */
    fun updateVipTime() {
        val vipLifetime = PrefsHelper.getString(0, "CylaZo", "vip_lifetime", "")
        if ((vipLifetime ?: "") == "1") {
            ViewUtils.setTextOrHide(binding.vipTimeLeftView, getString(R.string.plus_life_time))
        } else {
            UserSync.withUser {
                it?.vip_str?.apply {
                    binding.vipTimeLeftView.text = getString(R.string.vip_time_left, this)
                }
            }
        }
    }

    /**
     * Looks up store details by google_pid_parent, falling back to google_pid, and reads the
     * currency and the amount for google_pid. When store data is missing, the model's show_code
     * and price are used instead.
     */
    fun showPrice(product: ProductItem) {
        val productDetails =
            BillingClientUtil.productDetailsMap[product.google_pid_parent ?: product.google_pid] as ProductDetails?
        val code = productDetails?.let { it.getPriceCurrency() }
            ?: product.price?.show_code?.toString() ?: ""
        var price = productDetails?.let {
            it.getPriceAmount(product.google_pid ?: "")
        }
        if (price == null) {
            price = product.price?.price
        }

        binding.codeView.text = code
        val priceStr = BillingClientUtil.formatPrice(price)
        // A formatted price of 7 or more characters is set to 19sp so it fits beside the currency
        // and title.
        if (priceStr.length >= 7) {
            binding.priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        }
        binding.priceView.text = priceStr

        // The slash goes on the side that matches reading direction, for example "/title" after
        // the price in left-to-right text.
        if (AppSettings.isRtlLanguage()) {
            binding.codeValueView.text = "${product.title}/"
        } else {
            binding.codeValueView.text = "/${product.title}"
        }
    }

    /**
     * A Google Play subscription (sub == 1) shows a renewal note chosen by duration 12 or 1. Other
     * durations, non-subscriptions and other stores hide the note. The protocol text also depends
     * on the store: Google Play tags p2 and p3, while other stores tag p1 to p3.
     */
    fun showProductInfo(product: ProductItem) {
        if (product.sub == 1 && StoreChannelUtil.isGooglePlay()) {
            ViewUtils.visible(binding.subMessageView)
            if (product.duration == 12) {
                binding.subMessageView.text = getString(R.string.vip_sub_message2)
            } else if (product.duration == 1) {
                binding.subMessageView.text = getString(R.string.vip_sub_message)
            } else {
                ViewUtils.gone(binding.subMessageView)
            }
        } else {
            ViewUtils.gone(binding.subMessageView)
        }

        if (StoreChannelUtil.isGooglePlay()) {
            binding.protocolView.setTagText(getString(R.string.vip_detail_protocol2), "p2", "p3")
        } else {
            binding.protocolView.setTagText(getString(R.string.vip_detail_protocol), "p1", "p2", "p3")
        }
    }

    /**
     * Inner so it can call the activity's finish and buyProduct and reach its binding. The type
     * values are the ones assigned in initView.
     */
    inner class VipDetailClickListener(private val type: Int = 0) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    finish()
                }
                1 -> {
                    finish()
                }
                2 -> {
                    buyProduct(true)
                }
                3 -> {
                    buyProduct()
                }
                4 -> {
                    buyProduct()
                }
                5 -> {
                    // fling(0) stops any running fling before the smooth scroll. The button hides
                    // at once, and the scroll listener resets its own flag when scrollY reaches 0.
                    binding.scrollView.fling(0)
                    binding.scrollView.smoothScrollTo(0, 0)
                    binding.upImage.visibility = View.INVISIBLE
                }
            }
        }
    }
}
