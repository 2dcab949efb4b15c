/*
 * On open, requests the delete notice from "/user/delete-notify" through DelAccountCallback kind 0
 * and at once starts a one-second ticker handled by TickSubscriber kind 7. The fields below hold
 * the state those handlers share. The delete button starts half transparent. The ticker is
 * unsubscribed in onDestroy so that it does not keep ticking after the screen is gone.
 */
package com.cylazo.setting

import android.os.Bundle
import app.binding.ActivityBinder
import app.binding2.DelAccountBinding
import app.callback2.DelAccountCallback
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.view.TickSubscriber
import com.cylazo.model.UserDeleteNotify
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Deleting the account: what will be lost, then a button that becomes active after a countdown
 * and asks for the verify text before the account is deleted.
 */
class DelAccountActivity : CylaZoBaseActivity() {

    val binding: DelAccountBinding by lazy { ActivityBinder(this, 26).invoke() as DelAccountBinding }

    var deleteNotify: UserDeleteNotify? = null
    var loaded = false
    var isCounting = false
    /**
     * The countdown starts at 10 and is not changed anywhere in this class.
     */
    var countdown = 10
    /**
     * The button's text is read once, on first use, so later changes to the button do not alter
     * this value.
     */
    val lazyText = lazy { binding.delAccountBtn.text.toString() }
    private var ticker: Subscription? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.delAccountBtn.alpha = 0.5f
        showLoadingDialog()
        val back = DelAccountCallback(this, 0)
        val params = ApiClient.buildAuthParams(true)
        back.setApi("/user/delete-notify")
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getDeleteNotify(params))
        isCounting = true
        // interval(0, 1, SECONDS) emits its first tick at once and then one every second, each
        // delivered on the main thread.
        ticker = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(TickSubscriber(this, 7))
    }

    override fun onDestroy() {
        ticker?.unsubscribe()
        super.onDestroy()
    }
}
