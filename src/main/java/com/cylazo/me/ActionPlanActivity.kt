package com.cylazo.me

import android.os.Bundle
import android.view.View
import app.binding2.ActivityActionPlanBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.pinyin.ActivityBindingInflater
import com.cylazo.me.adapter.LevelCertificateAdapter
import com.cylazo.main.util.UserSync
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The study plan: the daily check-in and the 30-minute rewards to claim (GainsClickListener), the
 * last month of study on a day strip (ActionPlanScrollListener; a missed day can be repaired,
 * ActionPlanClickListener) and the current activity banner (ActionPlanCallBack 0-2).
 */
class ActionPlanActivity : CylaZoBaseActivity() {

    val binding: ActivityActionPlanBinding by lazy { ActivityBindingInflater(this, 23).invoke() as ActivityActionPlanBinding }
    fun binding() = binding

    val dayFormat = SimpleDateFormat("MM/dd", Locale.ENGLISH)
    val dayMillis = 86_400_000L
    var dateAdapter: LevelCertificateAdapter? = null
    var todayCheckCount = 0
    var todayFinished = false
    var coinText = ""
    var selectedDate = ""

    /** The day on screen (the selected day of the date strip). */
    val currentDay: String
        get() = selectedDate

    /** The coin total shown on the check-in dialog. */
    val planName: String
        get() = coinText

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.weekLayout.setOnClickListener(ActionPlanClickListener(this, 0))
        binding.historyList.setOnClickListener(ActionPlanClickListener(this, 1))
        UserSync.withUser(PlanInvokeFunction(this, 1))
        loadData()
    }

    /** The banner, the rewards and the last month's study days. */
    fun loadData() {
        val activityCall = ActionPlanCallBack(this, 0)
        val activityParams = ApiClient.buildAuthParams(true)
        activityCall.setApi("/v2/clock/activity")
        ApiClient.signParams(activityParams)
        activityCall.setParamsLog(activityParams)
        ApiClient.subscribeObservable(activityCall, ApiClient.getApiInterface().getClockActivity(activityParams))
        val gainsCall = ActionPlanCallBack(this, 1)
        val gainsParams = ApiClient.buildAuthParams(true)
        gainsCall.setApi("/v2/clock/gains")
        ApiClient.signParams(gainsParams)
        gainsCall.setParamsLog(gainsParams)
        ApiClient.subscribeObservable(gainsCall, ApiClient.getApiInterface().getClockGains(gainsParams))
        val historyCall = ActionPlanCallBack(this, 2)
        val historyParams = ApiClient.buildAuthParams(true)
        historyCall.setApi("/v2/clock/history")
        ApiClient.signParams(historyParams)
        historyCall.setParamsLog(historyParams)
        ApiClient.subscribeObservable(historyCall, ApiClient.getApiInterface().getClockHistory(historyParams))
    }

    /** Claims reward [id] ([coin] coins), then hides [view] (ClockGainsCallBack). */
    fun receiveGains(id: String?, view: View, coin: Int, showSuccessLog: Boolean) {
        if (isSwipeBackEnabled) return
        isSwipeBackEnabled = true
        val callBack = ClockGainsCallBack(this, view, coin, showSuccessLog)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = id ?: ""
        callBack.setApi("/v2/clock/gains")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().submitClockGains(params))
    }
}
