/*
 * Shows a purchase page for a VIP product and sends the chosen product to the purchase flow
 * inherited from PayActivityBase. initView reads the page model from the intent, or requests it
 * from "/v2/chao/index" when the intent has none. renderPage then fills the header, plan, product,
 * feature, review and action sections from that model and starts a countdown. The countdown value,
 * timeLeft, decides whether buyProduct switches to a product's discount variant. A PaySuccessEvent
 * from EventBus opens the success page, and in guide mode finish opens MainActivity when none is
 * on the stack.
 */
package com.cylazo.me.vip

import android.graphics.Color
import android.os.Bundle
import analytics.AiConfigLoader
import app.binding.ActivityBinder
import app.binding.BuyChao2TimerObserver
import app.binding.PayActivityBase
import com.android.billingclient.api.ProductDetails
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.ext.withRtlMark
import com.cylazo.main.MainActivity
import com.cylazo.me.vip.adapter.VipItemAdapter
import com.cylazo.me.vip.adapter.VipLockAdapter
import com.cylazo.me.vip.adapter.VipMultiTypeAdapter
import com.cylazo.me.vip.adapter.VipWhyAdapter
import com.cylazo.model.ProductItem
import com.cylazo.model.VipDetailModel
import com.cylazo.sparring.adapter.SparringCallback
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil
import com.cylazo.view.ClickTextView
import app.binding2.ActivityBuyChaoBinding
import app.dialog.ClickHandler
import kotlin.jvm.internal.Ref
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stack.ActivityStack
import app.ui.tasks.ViewTask
import ui.ViewUtils
import util.DensityUtils

class BuyChao2Activity : PayActivityBase() {

    /**
     * The view binding is created lazily on first read and reached through the binding property,
     * which casts it to ActivityBuyChaoBinding.
     */
    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 1))
    /**
     * True when the page is opened from the guide flow. It decides the header layout, adds the
     * guide flag to the index request and controls whether finish opens MainActivity.
     */
    var isGuide = false

    /**
     * Holds the page content, either from the intent extra or set later. renderPage and
     * startTimeLeftTimer do nothing useful while it is null.
     */
    var model: VipDetailModel? = null
    override fun onProductDetails(productDetails: ProductDetails?) {
        // Null details are dropped, so the product layout only receives real billing details.
        productDetails?.run { binding.productLayout.onProductDetails(this) }
    }

    var lastTimeMillis = 0L

    /**
     * Read only in finish. While false in guide mode, closing the page may open MainActivity.
     */
    var hasPaid: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        isGuide = intent.getBooleanExtra("isGuide", false)
        val model = intent.getSerializableExtra("model") as? VipDetailModel
        model?.run { this@BuyChao2Activity.model = this }
        binding.backView.setOnClickListener {
            finish()
        }
        binding.buyChaoPlusView.setOnClickListener {
            ViewUtils.startActivityClass(this, VipDetail2Activity::class.java, false)
        }
        binding.buyNowView.setOnClickListener {
            // Scrolls two screen heights down, which is meant to reach the purchase area from any
            // position.
            binding.scrollView.smoothScrollBy(0, DensityUtils.getScreenHeight(this)*2)
        }
        binding.buyView.setOnClickListener { buyProduct() }
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > DensityUtils.dpToPx(this, 16)) {
                binding.bottomLayout.let {
                    if(!ViewUtils.isShow(it)){
                        ViewUtils.show(it)
                    }
                }
            } else {
                binding.bottomLayout.let {
                    if(ViewUtils.isShow(it)) {
                        ViewUtils.hide(it)
                    }
                }
            }

        }
        if (ViewUtils.isTablet(this)){
            // Caps content width on tablets. For example, a 2000px screen at density 2 gives
            // min(2000, 1280) = 1280px.
            val w = min(App.screenWidth, DensityUtils.dpToPx(this, 640))
            binding.contentLayout.layoutParams.width = w
            binding.bottomLayout.layoutParams.width = w
        }

        // With a model from the intent the page renders at once. Otherwise the index request is
        // sent, and its response is handled by the callback.
        if (this.model != null) {
            renderPage()
        } else {
            val guide = isGuide
            val callBack = DispatchHttpCallBack(this, 15)
            val params = ApiClient.buildAuthParams(true)
            // The guide flag is added before signParams, so the signed parameters include it.
            if (guide) {
                params["guide"] = "1"
            }
            callBack.setApi("/v2/chao/index")
            ApiClient.signParams(params)
            callBack.setParamsLog(params)
            ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getChaoIndex(params))
        }

        binding.protocolView.setClickListener(clickListener)
        val from = ViewUtils.getStringExtra(intent,"pageFrom")
        val viewsCallBack = SparringCallback(this, 2, 11)
        // The views report is sent only when the intent carries a non-empty "pageFrom".
        if(from.isNotEmpty()) {
            val params = ApiClient.buildAuthParams(true)
            params["page"] = "chao"
            params["from"] = from
            viewsCallBack.setApi("/v1/views")
            ApiClient.signParams(params)
            viewsCallBack.setParamsLog(params)
            ApiClient.subscribeObservable(viewsCallBack, ApiClient.getApiInterface().getViews(params))
        }
    }

    override fun isWebAlphaActivity(): Boolean {
        return false
    }

    /**
     * Only the "p1" and "p2" tags open the VIP web page, and tag "p3" falls through with no
     * action. A "lang" preference containing "zh" picks the "-zh.html" suffix, and any other value
     * picks "-en.html".
     */
    var clickListener = object : ClickTextView.TagClickListener {
        override fun onTagClick(tag: String) {
            when (tag) {
                "p1","p2" -> {
                    WebViewActivity.launchVip(this@BuyChao2Activity, if (AppSettings.getStringPref("lang").contains("zh")) "-zh.html" else "-en.html")
                }
            }
        }
    }

    /**
     * Expects model to be set. Each optional section (what, lock, choose, ai, evaluation, actions)
     * is shown only when its model part is non-null, so missing parts leave their views in the
     * layout's default state.
     */
    fun renderPage() {
        if (isGuide) {
            ViewUtils.show(binding.buyChaoGuideBgView)
            ViewUtils.show(binding.guideLayout)
        } else{
            ViewUtils.show(binding.chaoHeadView)
        }
        ViewUtils.show(binding.buyChaoMenuView)
        ViewUtils.show(binding.buyView)
        binding.buyView.background = AppSettings.createDefaultGradientLayerDrawable(
            Color.parseColor("#FFA843"),Color.parseColor("#FFD074"),Color.parseColor("#00000000"),
            DensityUtils.dpToPx(this,13),0,40
        )

        if(ViewUtils.isTablet(this)) {
            // The tablet header keeps a 1194:329 ratio. Multiplying before the integer division
            // keeps precision, so a 2388px width gives 658px.
            val bgHeight = App.screenWidth*329/1194
            val layoutParams1 = binding.topLottieAnimationView.layoutParams
            layoutParams1.height = bgHeight
            val layoutParams2 = binding.topImageView.layoutParams
            layoutParams2.height = bgHeight
            // 动画背景
            model?.skin?.pad_bg_json?.run {
                // URLs ending in ".json" are treated as Lottie animations, and anything else is
                // loaded as an image into the same view.
                if(this.endsWith(".json")) {
                    binding.topLottieAnimationView.loadLottie(this)
                } else {
                    binding.topLottieAnimationView.loadImage(this, 0, 0)
                }

            }

            // 静态背景
            binding.topImageView.loadImage(model?.skin?.padOutlookBg, 0, 0)
        } else {
            // 动画背景
            model?.skin?.bg_json?.run {
                if(this.endsWith(".json")) {
                    binding.topLottieAnimationView.loadLottie(this)
                } else {
                    binding.topLottieAnimationView.loadImage(this, 0, 0)
                }

            }
            // 静态背景
            binding.topImageView.loadImage(model?.skin?.outlookBg, 0, 0)
        }


        if (isGuide) {
            model?.plan?.run {
                var content = sub_title?.content?.withRtlMark() ?: ""
                sub_title?.keywords?.forEach {
                    // Each keyword is wrapped in a colored font tag. Newlines are then turned into
                    // <br/> because the text is rendered as HTML.
                    content = content.replace(it,"<font color='#FD6A00'>$it</font>")
                }
                ViewUtils.setHtmlText(binding.planTitleContent,content.replace("\n","<br/>"))
                binding.planCurrentLevel.text = "L ${level?.current_level}"
                binding.planTargetLevel.text = "L ${level?.target_level}"

                var titleText = title?.content?.withRtlMark() ?: ""
                title?.keywords?.forEach {
                    titleText = titleText.replace(it,"<font color='#FD6A00'>$it</font>")
                }
                if(AppSettings.isRtlLanguage()) {
                    // On RTL languages a right-to-left mark is put before "VIP" so the Latin word
                    // sits correctly in RTL text.
                    titleText = titleText.replace("VIP","\u200fVIP")
                }
                ViewUtils.setHtmlText(binding.planSubTitleContent,titleText.replace("\n","<br/>"))
            }
        }
        // A missing countdown becomes 0, which disables discount pricing in both setProducts and
        // buyProduct.
        timeLeft = model?.products?.timeLeft ?: 0
        // The label is set only when non-empty, so the layout's own text stays otherwise.
        if (!model?.products?.timeLeftLabel.isNullOrEmpty()) {
            binding.timeLeftLabel.text = model?.products?.timeLeftLabel
            binding.timeLeftBottomMessageView.text = model?.products?.timeLeftLabel
        }
        binding.remindView.setBackgroundResource(R.drawable.remind)
        ViewUtils.show(binding.productLayout)
        binding.protocolView.setTextColor(Color.parseColor("#4DFFFFFF"))
        binding.protocolView.setTagText(getString(R.string.vip_detail_protocol).replace("#5D7298","#B344E5FA"), "p1", "p2","p3")
        // The first argument tells the layout whether a countdown is running. The callback stores
        // each selection for buyProduct.
        binding.productLayout.setProducts(timeLeft > 0,model?.products?.list,true) {
            selectedProduct = it
        }
        ViewUtils.show(binding.vipLayout)

        model?.what?.run {
            ViewUtils.show(binding.whatLayout)
            ViewUtils.setTextOrGone(binding.whatTitleView,title?.withRtlMark())
            items?.run { binding.whatRecyclerView.adapter = VipItemAdapter(this@BuyChao2Activity,this) }
        }

        model?.lock?.run {
            ViewUtils.show(binding.lockLayout)
            ViewUtils.setTextOrGone(binding.lockTitleView,title?.withRtlMark())
            // Only items with outer_show == 1 are listed, copied into a new ArrayList for the
            // adapter.
            binding.lockRecyclerView.adapter = VipLockAdapter(this@BuyChao2Activity, true,ArrayList(this.items.orEmpty().filter { it.outer_show == 1 }))
            binding.lockRecyclerView.post(ViewTask(this@BuyChao2Activity,1))
            binding.lockCompareView.setOnClickListener(ClickHandler(4,this@BuyChao2Activity,this))
        }
        model?.choose?.run {
            ViewUtils.setTextOrGone(binding.whyTitleView,title)
            binding.whyRecyclerView.isNestedScrollingEnabled = false
            binding.whyRecyclerView.adapter = VipWhyAdapter(this@BuyChao2Activity,items)
            ViewUtils.show(binding.whyRecyclerView)
        }
        model?.ai?.run {
            ViewUtils.setTextOrGone(binding.aiTitleView,title)
            ViewUtils.setTextOrGone(binding.aiSubTitleView,subtitle)
            ViewUtils.setTextOrGone(binding.aiContentView,content)
            if (!bg.isNullOrEmpty()) {
                binding.aiImageView.loadImage(bg, 0, 0)
                ViewUtils.show(binding.aiImageView)
            }
        }
        model?.evaluation?.run {
            ViewUtils.setTextOrGone(binding.evaluationTitleView,title)
            items?.run {
                binding.evaluationRecyclerView.isNestedScrollingEnabled = false
                binding.evaluationRecyclerView.adapter = VipMultiTypeAdapter(this@BuyChao2Activity,this)
                ViewUtils.show(binding.evaluationRecyclerView)
            }
        }
        model?.actions?.run {
            ViewUtils.show(binding.actionsRecyclerView)
            binding.actionsRecyclerView.isNestedScrollingEnabled = false
            binding.actionsRecyclerView.adapter = VipMultiTypeAdapter(2,this@BuyChao2Activity,this)
        }
        startTimeLeftTimer()
    }

    var selectedProduct: ProductItem? = null
    /**
     * While the product layout is still loading, a network message is shown and nothing is bought.
     * With no selection the method does nothing.
     */
    fun buyProduct() {
        if (binding.productLayout.isLoading()) {
            ViewUtils.showToast(this,R.string.msg_network)
            return
        }
        var product = selectedProduct
        if (product != null) {
            val timeLeft = product.time_left ?: 0
            // The discount variant replaces the product only when both the product's own time_left
            // and the page countdown are above 0. For example, time_left 30 with timeLeft 120 buys
            // discount_product if it exists. The lambda reassigns the local var, which ends its
            // smart cast, hence the !!.
            if (timeLeft > 0 && this@BuyChao2Activity.timeLeft > 0) {
                product.discount_product?.run { product = this }
            }
            purchaseProduct(product!!)
        }

    }

    /**
     * Countdown value taken from the model's products. Any value above 0 enables discount pricing.
     */
    var timeLeft = 0
    /**
     * Only one timer observer is kept. startTimeLeftTimer unsubscribes the old one before starting
     * a new one.
     */
    var timerSubscription: BuyChao2TimerObserver? = null
    fun startTimeLeftTimer() {
        // Returns early without a model, so calls before the index response start no timer.
        val model = model ?: return
        // Each run gets a fresh counter, passed to the new observer with the model.
        val i = Ref.IntRef()
        timerSubscription?.unsubscribe()
        val sub = BuyChao2TimerObserver(this, model, i)
        RxTimerUtil.startSecondsTimer(1L, sub)
        timerSubscription = sub
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer when there is none or it has been unsubscribed. A running timer
        // started by renderPage is left alone.
        if (timerSubscription?.isUnsubscribed != false) {
            startTimeLeftTimer()
        }
    }

    val binding: ActivityBuyChaoBinding
        get() = bindingLazy.value as ActivityBuyChaoBinding


    override fun onDestroy() {
        // The text click listener is cleared before teardown, and the timer is unsubscribed after
        // super.onDestroy.
        binding.protocolView.setClickListener(null)
        super.onDestroy()
        timerSubscription?.unsubscribe()
    }


    override fun finish() {
        // When leaving the guide flow without hasPaid and with no MainActivity on the activity
        // stack, MainActivity is started with the guide flag and request code 12 before this page
        // closes.
        if (!hasPaid && isGuide) {
            ActivityStack.getInstance()
            if (ActivityStack.findActivity(MainActivity::class.java) == null) {
                val bundle = Bundle()
                bundle.putBoolean("isGuide", isGuide)
                ViewUtils.startActivityWithBundleForResult(
                    this,
                    MainActivity::class.java,
                    bundle,
                    12,
                )
            }
        }
        super.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        awaitingPayment = false
        AiConfigLoader.refresh()
        // then show with our success activity
        ViewUtils.startActivityClass(
            this,
            BuyChaoSuccessActivity::class.java,
            false
        )
        finish()
    }

    companion object {
        const val DEFAULT_FLAG6 = 0
    }
}
