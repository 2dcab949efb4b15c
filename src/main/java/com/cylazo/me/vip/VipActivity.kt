/*
 * Shows a VIP purchase page. On startup it sizes the header, the comment pager and the bottom
 * sections in proportion to the display width, then requests a VipModel and fills each section
 * from it. renderModel stores the model's Buy in a field. refreshPrices reads that field and shows
 * the discounted product while time_left is positive, or the original product otherwise. While the
 * discount lasts, a ticking countdown decrements time_left until it goes negative, and then
 * refreshPrices runs again. A PaySuccessEvent opens PaySuccessActivity and closes this page; both
 * back paths go through an exit confirmation dialog.
 */
package com.cylazo.me.vip

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.jalvemex.library.ext.gone
import com.jalvemex.library.ext.openActivity
import com.jalvemex.library.ext.openActivityWithExtra
import com.jalvemex.library.ext.setHtml
import com.jalvemex.library.ext.showText
import com.jalvemex.library.ext.visible
import com.jalvemex.library.util.KeyboardUtil
import com.jalvemex.library.view.CircleImageView
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiConfig
import com.cylazo.api.ApiRepository2
import com.cylazo.base.App
import com.cylazo.base.WebActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.ext.AnalyticsUtil
import com.cylazo.ext.CommonExt
import com.cylazo.ext.loadAvatar
import com.cylazo.ext.loadImage
import com.cylazo.me.vip.adapter.AccelerateAdapter
import com.cylazo.me.vip.adapter.LearnAdapter
import com.cylazo.me.vip.adapter.CommentAdapter
import com.cylazo.me.vip.adapter.AccessAdapter
import com.cylazo.me.vip.adapter.ProductAdapter
import com.cylazo.me.vip.adapter.SpeakAdapter
import com.cylazo.model.Buy
import com.cylazo.model.ProductItem
import com.cylazo.model.VipModel
import com.cylazo.util.CountdownUtil
import com.cylazo.util.DialogUtil
import com.cylazo.util.Prefs

import kotlinx.android.synthetic.main.activity_vip.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : PayBaseActivity() {

    /**
     * Set by renderModel and read by refreshPrices and the countdown listener through getBuy; the
     * listener decrements its time_left in place, so this object is the countdown's only state.
     */
    private var buy: Buy? = null
    /**
     * Kept so that a new countdown or onDestroy can unsubscribe the previous one; it stays null
     * until a discounted price is first shown.
     */
    private var countdown: CountdownUtil.CountdownListener<Long>? = null

    override fun isTitleTransparent() = false

    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsUtil.trackPage(this, "VIP")
        back.setOnClickListener {
            hideSoftInput()
            KeyboardUtil.hideKeyboard(this)
            showExitDialog()
        }
        setStatusBar()
        alphaViewTitle.showText(getString(R.string.vip_title))
        vipProtocol.setOnClickListener {
            showProtocolDialog()
        }
        protocolLayout.setOnClickListener {
            openActivityWithExtra(WebActivity::class.java, "url", "${ApiConfig.baseUrl()}/app/protocol?lang=${Prefs.LoginManager.language()}")
        }
        privacyLayout.setOnClickListener {
            openActivityWithExtra(WebActivity::class.java, "url", "${ApiConfig.baseUrl()}/app/privacy")
        }

        // The header keeps a 1125:720 ratio to the display width, truncated by integer division: a
        // 1080 px wide display gives 1080 * 720 / 1125 = 691 px.
        val headImageHeight = App.display.width() * 720 / 1125

        headLayout.layoutParams.height = headImageHeight
        headImage.layoutParams.height = headImageHeight
        // Measuring with unspecified specs yields topHeightView's natural height before layout, so
        // headLayout2 can be the header height minus it.
        topHeightView.measure(0, 0)
        headLayout2.layoutParams.height = headImageHeight - topHeightView.measuredHeight
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (alphaView.height > 0) {
                alphaView.alpha = 1f * scrollY / alphaView.height
            }
        })
        viewPager.layoutParams.height = App.display.width() * 269 / 360
        // A negative page margin lets neighbouring comment pages overlap the current one; on a
        // 1080 px display it is -72 px.
        viewPager.pageMargin = -(App.display.width() / 15)

        bottomLayout.layoutParams.width = App.display.width()
        bottomImage.layoutParams.height = App.display.width() * 534 / 1125
        (accelerateTitle.layoutParams as RelativeLayout.LayoutParams).leftMargin = App.display.width() * 84 / 360
        (accelerateTitle.layoutParams as RelativeLayout.LayoutParams).rightMargin = App.display.width() * 30 / 360
        (accelerateTitle.layoutParams as RelativeLayout.LayoutParams).topMargin = App.display.width() * 30 / 360
        (recyclerViewAccelerate.layoutParams as RelativeLayout.LayoutParams).topMargin = bottomImage.layoutParams.height / 2
        (recyclerViewAccelerate.layoutParams as RelativeLayout.LayoutParams).leftMargin = App.display.width() * 17 / 360
        (recyclerViewAccelerate.layoutParams as RelativeLayout.LayoutParams).rightMargin = App.display.width() * 15 / 360
        recyclerViewAccelerate.setPadding(0, bottomImage.layoutParams.height * 2 / 5, 0, 30)
        vipMainItem.layoutParams.height = App.display.width() * 171 / 360

        // The checkbox mirrors the stored "vipProtocol" flag, which counts as true when it was
        // never stored.
        vipProtocolImage.setImageResource(if (Prefs.LoginManager.getBoolean("vipProtocol", true)) R.mipmap.check_2 else R.mipmap.check_1)
        loadVipData()
    }

    /**
     * Any action from the confirm dialog finishes the activity; the action type is ignored.
     */
    private fun showExitDialog() {
        DialogUtil.showExitConfirm(this, object : DialogUtil.DialogCallback {
            override fun onDialogAction(type: Int, dialog: Dialog?) {
                finish()
            }
        })
    }

    private fun loadVipData() {
        // hideLoading runs in onComplete so it happens whatever the outcome; the scroll view is
        // made visible only on success.
        ApiRepository2.vip.request(object : ApiCallback<VipModel>(this) {
            override fun onSuccess(b: VipModel) {
                scrollView.visible()
                renderModel(b)
            }

            override fun onComplete() {
                hideLoading()
            }
        })
    }

    private fun renderModel(b: VipModel) {
        // One try covers every section, so an exception in any section skips all the sections
        // after it and is only printed.
        try {
            // Only a vip value of exactly 1 counts as VIP; any other value renders the non-VIP
            // state.
            if (b.profile.vip == 1) {
                setVipStatus(true)
            } else {
                setVipStatus(false)
            }
            headTitle.showText(b.title)
            if (!TextUtils.isEmpty(b.help)) {
                helpLayout.visible()
                helpLayout.setOnClickListener(View.OnClickListener {
                    CommonExt.openUrl(b.help, this, "原生支付页", "原生支付页")
                })
            }
            learnTitle.text = b.learn.title
            // Only the first three columns have title views; extra columns are ignored, and with
            // fewer columns the remaining titles keep their layout text.
            for ((index, column) in b.learn.columns.withIndex()) {
                when (index) {
                    0 -> learnTitle1.text = column.title
                    1 -> learnTitle2.text = column.title
                    2 -> learnTitle3.text = column.title
                }
            }
            recyclerViewLearn.adapter = LearnAdapter(this, b.learn.items)
            commentsTitle.text = b.comments.title
            viewPager.adapter = CommentAdapter(this, b.comments.items)
            indicatorView.setSimple(true)
            indicatorView.setViewPager(viewPager)
            recyclerViewHeadTitle.text = b.access.title
            recyclerViewHeadView.post {
                // The list starts halfway down the header image and is padded below the header
                (recyclerView.layoutParams as RelativeLayout.LayoutParams).topMargin = recyclerViewHeadImage.measuredHeight / 2
                recyclerView.setPadding(0, recyclerViewHeadView.measuredHeight.minus(recyclerViewHeadImage.measuredHeight / 2) + 20, 0, 20)
                recyclerView.adapter = AccessAdapter(this, b.access.items)
            }
            speakTitle.text = b.speak.title
            recyclerViewSpeak.adapter = SpeakAdapter(this, b.speak.items)
            accelerateTitle.text = b.accelerate.title
            recyclerViewAccelerate.adapter = AccelerateAdapter(this, b.accelerate.items)

            // The field must be set before refreshPrices, which returns at once when it is null.
            this.buy = b.buy
            refreshPrices()
            if (b.plan != null) {
                planLayout.visible()
                planImage.loadImage(b.plan?.image)
                planTitle.showText(b.plan?.title)
                planSubTitle.showText(b.plan?.subtitle)
                planAction.showText(b.plan?.button)
                planLayout.setOnClickListener {
                    CommonExt.openUrl(b.plan?.action.toString(), this, "原生支付页")
                }
            }
            // The buyer marquee needs both a purchasers object and a non-empty user list;
            // otherwise the section is hidden.
            if (b.purchasers != null && !b.purchasers?.users.isNullOrEmpty()) {
                userLayout.visible()
                if (b.purchasers?.interval != null) {
                    // The interval is given in seconds and converted to milliseconds; without it
                    // each flip lasts 5 seconds.
                    marqueeView.setFlipInterval(b.purchasers?.interval!! * 1000)
                } else {
                    marqueeView.setFlipInterval(5 * 1000)
                }
                val text = getString(R.string.vip_user_in)
                userTotal.showText(b.purchasers?.user_total)
                b.purchasers?.users?.forEach {
                    val itemView = LayoutInflater.from(this).inflate(R.layout.vip_user_item, null)
                    // The vip_user_in format string receives the nickname, and the result is
                    // rendered as HTML.
                    itemView.findViewById<TextView>(R.id.userName).setHtml(String.format(text, it.nickname))
                    itemView.findViewById<CircleImageView>(R.id.userAvatar).loadAvatar(it.avatar)
                    marqueeView.addView(itemView)
                }
            } else {
                userLayout.gone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getBuy(): Buy? = buy

    private fun refreshPrices() {
        try {
            val buy = buy ?: return
            // The discounted product is used only while time_left is above zero and product
            // exists; otherwise original_product is priced.
            val item = if (buy.time_left > 0L && buy.product != null) {
                buy.product
            } else {
                buy.original_product
            }
            if (buy.time_left > 0L && buy.product != null) {
                timeLeftView.text = CommonExt.formatTime(buy.time_left)
                timeLeftLayout.visible()
                bottomPriceOriginalMessage.setHtml("<s> ${buy.original_product?.android_price?.code}${buy.original_product?.android_price?.price?.toInt()} </s>")
                bottomPriceOriginalMessage.visible()
                // Any running countdown is stopped first, so that repeated refreshes never leave
                // two tickers decrementing the same time_left.
                countdown?.unsubscribe()
                // Counts the offer's remaining time down once per tick
                val listener = object : CountdownUtil.CountdownListener<Long>() {
                    override fun onNext(t: Long) {
                        // Trace from time_left 2: the ticks show 2, 1 and 0 and leave time_left at
                        // -1. The next tick calls refreshPrices, which then takes the else branch,
                        // stops this listener and switches to the original price.
                        if (getBuy()!!.time_left >= 0L) {
                            timeLeftView.text = CommonExt.formatTime(getBuy()!!.time_left)
                            getBuy()!!.time_left--
                        } else {
                            refreshPrices()
                        }
                    }
                }
                CountdownUtil.start(1L, listener)
                countdown = listener
            } else {
                countdown?.unsubscribe()
                timeLeftLayout.gone()
                bottomPriceOriginalMessage.gone()
            }
            if (item != null) {
                actionLayout.visible()
                val price = (item.android_price?.price?.toString()?:"null").toDouble().toInt()
                mainPrice.text = "${item.android_price?.code}$price"
                mainTagView.text = item.tag
                // The struck-through price is the price divided by the discount, truncated: a
                // price of 30 with a discount of 0.5 shows 60.
                if ((item.discount ?: 0.0) > 0) {
                    mainDiscount.setHtml("<s> ${item.android_price?.code}${(item.android_price!!.price / (item.discount ?: 1.0)).toInt()} </s>")
                    mainDiscount.visible()
                } else {
                    mainDiscount.gone()
                }
                mainUnit.text = "/${item.title}"
                bottomPrice.text = "${item.android_price?.code}$price"
                bottomPriceMessage.text = "/${item.title}"
                // {price} in the subtitle becomes the price per duration unit, cut at the decimal
                // point and followed by the currency code. For example, 120 over a duration of 12
                // gives "10" plus the code, whereas mainPrice puts the code first.
                if ((item.duration ?: 0) > 0) {
                    mainMessage.showText(item.subtitle?.replace("{price}", "${(item.android_price!!.price / (item.duration ?: 1).toDouble()).toString().split(".")[0]}${item.android_price?.code}"))
                }

                // Both tap targets buy the main item with true, whereas items from the
                // other-products list pass false.
                vipMainItem.setOnClickListener {
                    payProduct(item, true)
                }
                buyNowView.setOnClickListener {
                    payProduct(item, true)
                }
            }

            // The alternative payment list appears only when other_products is non-empty.
            if (!buy.other_products.isNullOrEmpty()) {
                otherPaymentLayout.visible()
                otherPayment.text = buy.other_method
                val adapter = ProductAdapter(this, buy.other_products!!)
                recyclerViewProduct.adapter = adapter
                adapter.setClickListener(object : ProductAdapter.ProductClickListener {
                    override fun onProductClick(position: Int, item: ProductItem) {
                        payProduct(item, false)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProtocolDialog() {
        // Confirming the dialog stores the agreement flag as true; the checkbox view is handed to
        // the dialog helper.
        DialogUtil.showProtocol(this, vipProtocolImage, object : DialogUtil.DialogCallback {
            override fun onDialogAction(type: Int, dialog: Dialog?) {
                Prefs.LoginManager.setBoolean("vipProtocol", true)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so that no further ticks update views after the activity is gone.
        countdown?.unsubscribe()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key is always consumed and shows the exit dialog instead of closing the
            // page; all other keys keep the default handling.
            KeyEvent.KEYCODE_BACK -> {
                showExitDialog()
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Delivered on the main thread because the handler shows loading and starts an activity; this
     * page finishes so that the success screen replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) {
        showLoading()
        openActivity(PaySuccessActivity::class.java)
        finish()
    }
}
