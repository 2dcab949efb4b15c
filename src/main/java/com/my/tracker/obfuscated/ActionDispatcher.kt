/*
 * Routes callbacks from several libraries through one class whose integer kind, fixed at
 * construction, picks the behaviour where a callback cares about it. Switch toggles become boolean
 * preferences, pull gestures move the home screen between levels, and Play Billing purchase
 * updates are logged and passed to BillingClientUtil. A user's choice of alternative billing
 * becomes a signed API request whose response goes to DispatchHttpCallBack. Some callbacks branch
 * on kind, while others ignore it and behave the same for every instance.
 */
package com.my.tracker.obfuscated

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cylazo.main.fragment.MainV2Fragment
import ui.show
import com.cylazo.im.util.IMHelper
import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.UserManager
import android.telephony.SubscriptionManager
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerResult
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.geetest.captcha.GTCaptcha4Client
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.logMessage as printLog
import com.cylazo.ext.toJson
import com.cylazo.talk.util.DispatchHttpCallBack
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.AppLogger
import com.yalantis.ucrop.UCropActivity
import io.appmetrica.analytics.impl.H2
import io.appmetrica.analytics.impl.Hn
import io.appmetrica.analytics.impl.Tl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import widget.SwitchChangeListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Implements a function type and seven listener interfaces, so one instance can be registered
 * wherever any of them is expected. The kind and, optionally, the target decide which branch runs.
 */
class ActionDispatcher(val kind: Int) : OnCompleteListener<Any?>,
    GTCaptcha4Client.OnWebViewShowListener, SwitchChangeListener, PurchasesUpdatedListener,
    UserChoiceBillingListener, LogProducerCallback, (Any?) -> Unit, OnRefreshLoadMoreListener {

    /** What a kind acts on (13: the home screen whose list is pulled). */
    var target: Any? = null

    /**
     * Sets the target after the primary constructor runs; instances built with the primary
     * constructor keep a null target.
     */
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * As a function: kind 13 is the IM socket's listener (ImClient): each text frame goes to the IM
     * helper, which hands the parsed message to its listeners; kind 9 is the share dialog's
     * screenshot callback, which gets nothing while the dialog shows no share card (as
     * ShareDialogCallback(9)); other kinds take no value.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Only kind 13 acts, and only on String values; the safe cast turns null or non-String
            // values into a no-op.
            13 -> (value as? String)?.let { IMHelper.onSocketMessage(it) }
            else -> Unit
        }
    }

    /**
     * Kind 13, the home screen's pull-up: the next level loads when there is one; otherwise the
     * footer closes and the bottom menu shows (as MainFragment's list does).
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The when has only an else branch, so every kind runs this code, not just 13. The target
        // must be a MainV2Fragment, or the cast throws.
        when (kind) {
            else -> {
                val fragment = target as MainV2Fragment
                // While the fragment is loading, this returns without calling finishLoadMore.
                if (fragment.loading) return
                // A missing model or a null nextLevel counts as 0, meaning no next level. For
                // example, nextLevel 3 sets currentLevel to "3" and calls applyLevel("3").
                val next = fragment.homeModel?.nextLevel ?: 0
                if (next > 0) {
                    fragment.currentLevel = next.toString()
                    fragment.applyLevel(fragment.currentLevel)
                    // This return skips finishLoadMore and the bottom layout, which run only when
                    // there is no next level.
                    return
                }
                refreshLayout.finishLoadMore()
                fragment.binding.bottomLayout.show()
            }
        }
    }

    /**
     * Kind 13, the home screen's pull-down: the previous level loads when there is one; level "1"
     * reloads itself and any other level just ends the refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Like onLoadMore, every kind reaches this branch, and the target cast has the same
        // requirement.
        when (kind) {
            else -> {
                val fragment = target as MainV2Fragment
                if (fragment.loading) return
                // A null model or prevLevel becomes 0, so it is treated as having no previous
                // level.
                val prev = fragment.homeModel?.prevLevel ?: 0
                if (prev > 0) {
                    fragment.currentLevel = prev.toString()
                    fragment.applyLevel(fragment.currentLevel)
                    return
                }
                // With no previous level, currentLevel "2" only ends the refresh. Level "1" falls
                // through and reloads itself without finishLoadMore or finishRefresh being called
                // here.
                if (fragment.currentLevel != "1") {
                    refreshLayout.finishRefresh()
                    return
                }
                fragment.applyLevel(fragment.currentLevel)
            }
        }
    }
    override fun onSwitchChanged(z: Boolean) {
        // Kinds 3 to 8 each write their own key. Any other kind, including 13 and 9, writes
        // dialogDownloadMessageCheckBox. Every call passes the same 0 and "CylaZo" first
        // arguments.
        when (kind) {
            3 -> run {
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "openScoreDetailLayout", z)
            }
            4 -> run {
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "openLessonDebug", z)
            }
            5 -> run {
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "openDebugAiSpeechEn", z)
            }
            6 -> run {
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "openFastAnswerDebug", z)
            }
            7 -> run {
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "openAiMode", z)
            }
            8 -> run {
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "debugGuide", z)
            }
            else -> {
                com.huawei.hms.adapter.PrefsHelper.putBoolean(
                    0,
                    "CylaZo",
                    "dialogDownloadMessageCheckBox",
                    z
                )
            }
        }

    }


    override fun onCall(logId: Int, filename: String?, func: String?, line: Int, level: Int) {
        String.format(
            "%s %s %s %s %s",
            *arrayOf<Any?>(
                LogProducerResult.fromInt(logId),
                filename,
                func,
                line,
                level
            )
        )
    }

    /**
     * Failed tasks return early, so isSuccessful is always true in the logged text. The entry goes
     * under the tag "goodAppStore" with the task result and the task serialized by toJson.
     */
    override fun onComplete(obj: Task<Any?>) {
        val logUtil = AppLogger
        val isSuccessful = obj.isSuccessful
        if (!isSuccessful) return
        val result = obj.result
        val s = obj.toJson()
        logUtil.log(
            "goodAppStore", "stars:5 $isSuccessful result:$result json:$s"
        )
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        val billingClientUtil = BillingClientUtil
        // The response code and debug message are logged before any branching, so every update is
        // recorded whatever its outcome.
        billingClientUtil.printLog("BillingClientUtil:responseCode:" + billingResult.responseCode + " debugMessage:" + billingResult.debugMessage)
        // Response code 0 is Play Billing's OK and 1 is USER_CANCELED. An OK result with a null
        // list does not enter this branch and ends at the generic error log below.
        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                val logUtil = AppLogger

                // purchaseState 1 is Play Billing's PURCHASED state, so the logged flag tells
                // whether the purchase has completed.
                logUtil.log("BillingClientUtil:", "购买凭证：" + (purchase.purchaseState == 1).toString() + " purchase:" + purchase.toJson())

                // Purchases with a null or empty orderId are logged but never passed to
                // handlePurchase.
                if (purchase.orderId?.isNotEmpty() == true) {

                    billingClientUtil.handlePurchase(purchase, true)
                }
            }
            return
        }
        if (billingResult.responseCode == 1) {
            billingClientUtil.printLog("BillingClientUtil:Handle an error caused by a user cancelling the purchase flow.")
            return
        }
        // Reached for every other code, and also for code 0 when the list is null.
        billingClientUtil.printLog("BillingClientUtil:Handle any other error codes.")

    }

    override fun onWebViewShow() {
        // Nothing to do when the captcha web view is shown.
    }

    override fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails) {
        // Both values are read from BillingClientUtil when the user picks alternative billing, so
        // they reflect whatever that object holds at that moment.
        val number = BillingClientUtil.number
        val currency = BillingClientUtil.currencyCode
        // The callback is built with the user's choice details and the number 3. It receives the
        // API path and the parameter log before the request is subscribed.
        val httpCallBack: HttpCallBack<*> = DispatchHttpCallBack(userChoiceDetails, 3)

        val paramsMap = ApiClient.buildAuthParams(true)

        paramsMap["number"] = number
        // An empty currency code leaves the currency key out of the request entirely.
        if (currency.isNotEmpty()) {
            paramsMap["currency"] = currency
        }

        httpCallBack.setApi("/v1/order/google-external-payments")

        // signParams is called only after number and currency are in the map. The parameter log is
        // set afterwards, so it records the map as signParams leaves it.
        ApiClient.signParams(paramsMap)

        httpCallBack.setParamsLog(paramsMap)

        val apiService = ApiClient.getApiInterface()

        // The request built from the signed map is subscribed with the callback, which handles its
        // response.
        ApiClient.subscribeObservable(httpCallBack, apiService.getGoogleExternalPayments(paramsMap))

    }

}
