/*
 * Runs the invitation lottery screen. initView wires eight buttons to LotteryClickListener by
 * index 0 to 7, opens the loading dialog and requests /v2/invite/info and then /v2/invite/index.
 * The callback and listener objects are each given this activity, and the public fields hold the
 * screen state they can reach: the info, rule, selected item, invite code, the three animators and
 * the drawing flag. Any animators stored here are cancelled in onDestroy.
 */
package com.cylazo.lottery

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import app.binding2.LotteryBinding
import app.lottery.callbacks.LotteryActivityCallback
import app.lottery.callbacks.LotteryClickListener
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.LotteryInfo
import com.cylazo.model.LotteryItem
import com.cylazo.model.LotteryPrizeItem
import com.cylazo.model.LotteryRule
import com.cylazo.talk.ActivityBindingInitializer

/**
 * The invitation lottery: the prize wheel and the draws left (/v2/invite/info,
 * LotteryActivityCallback 0), drawing (/v2/invite/prize), the friends invited (/v2/invite/index)
 * or the prizes won, the rules, the invite code and sharing it (LotteryClickListener).
 */
class LotteryActivity : CylaZoBaseActivity() {

    /**
     * The JVM getter is renamed so this lazy property does not clash with the getBinding()
     * function below. binding() and getBinding() both return the same binding, which is made on
     * first access.
     */
    @get:JvmName("getBindingValue")
    private val binding: LotteryBinding by lazy { ActivityBindingInitializer(this, 24).invoke() as LotteryBinding }
    fun binding() = binding
    fun getBinding() = binding

    var lotteryInfo: LotteryInfo? = null
    var lotteryRule: LotteryRule? = null
    var selectedItem: LotteryItem? = null
    var inviteCode = ""
    var light1Animator: Animator? = null
    var light2Animator: Animator? = null
    var rotationAnimator: ObjectAnimator? = null

    /** A draw is under way (the wheel spins until its prize is shown). */
    var isDrawing = false
    /**
     * isSpinning and isLotteryRunning are aliases of isDrawing. Setting any one of them sets
     * isDrawing, so all three always read the same value.
     */
    var isSpinning: Boolean
        get() = isDrawing
        set(value) { isDrawing = value }
    var isLotteryRunning: Boolean
        get() = isDrawing
        set(value) { isDrawing = value }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(LotteryClickListener(this, 0))
        binding.lotteryStart.setOnClickListener(LotteryClickListener(this, 1))
        binding.lotteryInvite.setOnClickListener(LotteryClickListener(this, 2))
        binding.lotteryMy.setOnClickListener(LotteryClickListener(this, 3))
        binding.lotteryRule.setOnClickListener(LotteryClickListener(this, 4))
        binding.lotteryCopy.setOnClickListener(LotteryClickListener(this, 5))
        binding.inviteNow.setOnClickListener(LotteryClickListener(this, 6))
        binding.lotteryHistory.setOnClickListener(LotteryClickListener(this, 7))
        showLoadingDialog()
        // Each request follows the same steps: build the auth params, name the API on the
        // callback, sign the params, and only then log and subscribe them. loadInvites repeats
        // this order.
        val callBack = LotteryActivityCallback(this, 0, false)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/invite/info")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getInviteInfo(params))
        // The invite list is requested right after the info request, without waiting for the info
        // callback.
        loadInvites()
    }

    /** The friends invited (LotteryActivityCallback 1). */
    fun loadInvites() {
        val callBack = LotteryActivityCallback(this, 1)
        val params = ApiClient.buildAuthParams(true)
        callBack.setApi("/v2/invite/index")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getInviteIndex(params))
    }


    fun dismissProgress() = dismissLoadingDialog()

    override fun onDestroy() {
        // The animators are cancelled before super.onDestroy, and the null-safe calls skip any
        // that were never created.
        light1Animator?.cancel()
        light2Animator?.cancel()
        rotationAnimator?.cancel()
        super.onDestroy()
    }
}
