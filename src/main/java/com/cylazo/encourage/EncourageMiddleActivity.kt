package com.cylazo.encourage

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.binding2.EncourageMiddleBinding
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.model.ChaoIntro
import com.cylazo.model.EncourageBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.ViewUtils

/**
 * Today's goal reached: the streak's fire (EncourageCallBack2 0 from /v3/treasure/view), then the
 * treasure box to open (MiddleActivityAction 1, MiddleActivityClickListener 0) with its rewards or
 * the Chao introduction, and sharing (MiddleActivityClickListener).
 */
class EncourageMiddleActivity : CylaZoBaseActivity(), CoroutineScope by MainScope() {

    val binding: EncourageMiddleBinding by lazy { ActivityBindingInflater(this, 20).invoke() as EncourageMiddleBinding }
    fun middleBinding() = binding

    var encourageBean: EncourageBean? = null
    var continueDays = 0
    var listSize = 0
    var selectedIndex = 0
    var nextGradeIndex = -1
    var daysToNextGrade = 0
    var chaoIntro: ChaoIntro? = null
    var shareFlag = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.continueView.setOnClickListener(MiddleActivityClickListener(this, 2))
        binding.continueView2.setOnClickListener(MiddleActivityClickListener(this, 4))
        binding.chaoBtnView.setOnClickListener(MiddleActivityClickListener(this, 1))
        binding.chaoCloseView.setOnClickListener { closeEncourage() }
        binding.shareIcon.setOnClickListener(MiddleActivityClickListener(this, 5))
        val callBack = EncourageCallBack2(this, 0)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v3/treasure/view")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getTreasureView(params))
    }

    /** The streak's fire burns a moment, then the box appears (MiddleActivityAction 1). */
    fun beginFireAnim() {
        launch(block = {
            delay(2000)
            ViewUtils.show(binding.boxLayout)
            MiddleActivityAction(this@EncourageMiddleActivity, 1).invoke()
        })
    }

    /** While the box waits to be tapped, the hand keeps pointing at it. */
    fun beginBoxClickAnim(): suspend CoroutineScope.() -> Unit = {
        delay(3000)
        binding.handSVGA.playAnimation()
    }

    /** The box is open: the medal rewards slide in. */
    fun beginShowMedalAnim(): suspend CoroutineScope.() -> Unit = {
        ViewUtils.show(binding.medalGiftLayout)
        binding.medalGiftLayout.startAnimation(AnimationUtils.loadAnimation(this@EncourageMiddleActivity, R.anim.center_enter))
    }

    /** The Chao introduction's pages, played one by one. */
    fun beginShowChaoBlock(intro: ChaoIntro, done: Ref.BooleanRef, index: Ref.IntRef, views: HashMap<Int, LottieAnimationView>): suspend CoroutineScope.() -> Unit = {
        delay(1000)
        binding.chaoTitleView.text = intro.title ?: ""
        binding.chaoContentView.text = intro.content ?: ""
        val items = intro.items ?: arrayListOf()
        binding.viewPager.adapter = ChaoIntroPagerAdapter(items, views)
        binding.chaoIndicatorView.setViewPager(binding.viewPager)
        ChaoStepListener(done, items, index, this@EncourageMiddleActivity, views).onStepChanged(0)
    }

    /** The coupon's time left, counted down each second from [left] seconds. */
    fun initMedalLayoutDateBlock(left: Ref.IntRef): suspend CoroutineScope.() -> Unit = {
        while (left.element >= 0) {
            val s = left.element
            binding.medalDiscountTimeTick.text = "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
            delay(1000)
            left.element--
        }
    }

    /** The Chao button: the next page, or the Chao offer after the last one. */
    fun handleChaoClick(view: View) {
        val count = binding.viewPager.adapter?.count ?: 0
        if (binding.viewPager.currentItem < count - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            ViewUtils.launch(this, BuyChao2Activity::class.java, false)
            closeEncourage()
        }
    }

    fun closeEncourage() {
        finish()
        overridePendingTransition(0, R.anim.activity_out)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
