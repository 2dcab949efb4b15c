package com.my.tracker.obfuscated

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
import basic.DefaultChannel
import callback.ValueConsumer
import app.checkout.ChannelEntry
import app.checkout.ResultHolder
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
import com.facebook.UserSettingsManager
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
import cue.BackgroundSpanInfo
import cue.ForegroundColorSpanInfo
import cue.SpanKeys
import cue.StyleSpanInfo
import cue.TextCue
import cue.UrlSpanInfo
import instrument.InstrumentCallback
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Ao
import io.appmetrica.analytics.impl.H2
import io.appmetrica.analytics.impl.Hn
import io.appmetrica.analytics.impl.Tl
import media.Channel
import media.ChannelFactory
import model.ChannelConfig
import model.ValueHolder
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
 * One dispatcher serves many single-method interfaces, and kind picks the behavior in each. A kind
 * that a method does not list falls to that method's else branch.
 */
class ActionDispatcher(val kind: Int) : ValueSupplier, OnCompleteListener<Any?>,
    GTCaptcha4Client.OnWebViewShowListener, SwitchChangeListener, PurchasesUpdatedListener,
    UserChoiceBillingListener, LogProducerCallback, OnApplyWindowInsetsListener,
    com.google.common.base.o_2, ChannelFactory, ValueConsumer, FeatureManager.Callback,
    FunctionWithThrowable<Any?, Any?> {
    override fun get(): Any? {
        return ValueSource.create()
    }

    /**
     * obj must be a non-null ExecutorService. shutdown lets queued tasks finish but rejects new
     * ones.
     */
    override fun accept(o: Any?) {
        (o as ExecutorService?)!!.shutdown()
    }

    override fun apply(obj: Any?): Any? {
        when (kind) {
            14 -> run {
                // Throws NullPointerException when obj is null.
                return (obj as ValueHolder?)!!.value
            }
            15 -> run {
                return (obj as ValueHolder?)!!.data
            }
            16 -> run {
                // Only a cast, so a null obj returns null.
                return obj as ResultHolder?
            }
            // Rebuilds a cue from its bundle form
            20 -> run {
                // The bundle must not be null; spans are restored only when text is present.
                val bundle = obj as Bundle?
                var charSequence: CharSequence? = bundle!!.getCharSequence(TextCue.KEY_TEXT)
                if (charSequence != null) {
                    val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(
                        TextCue.KEY_SPANS
                    )
                    if (parcelableArrayList != null) {
                        // Spans need a Spannable, so the text is copied into a SpannableString and
                        // that copy replaces the original text.
                        val string = SpannableString.valueOf(charSequence)
                        charSequence = string
                        for (bundle2 in parcelableArrayList) {
                            val start = bundle2.getInt(SpanKeys.KEY_START)
                            val end = bundle2.getInt(SpanKeys.KEY_END)
                            val flags = bundle2.getInt(SpanKeys.KEY_FLAGS)
                            // A missing type reads as -1. That, like any code other than 1 to 4,
                            // matches no branch, so the span is skipped without error.
                            val spanType = bundle2.getInt(SpanKeys.KEY_TYPE, -1)
                            val params = bundle2.getBundle(SpanKeys.KEY_PARAMS)
                            when (spanType) {
                                1 -> run {
                                    // Types 1, 2 and 4 need params: a null params bundle throws
                                    // NullPointerException, and for 1 and 4 a missing string
                                    // throws too. Type 3 reads no params.
                                    string.setSpan(
                                        ForegroundColorSpanInfo(
                                            Objects.requireNonNull(
                                                params!!.getString(ForegroundColorSpanInfo.KEY_VALUE)
                                            ),
                                            params.getInt(ForegroundColorSpanInfo.KEY_TYPE)
                                        ),
                                        start,
                                        end,
                                        flags
                                    )
                                }
                                2 -> run {
                                    string.setSpan(
                                        StyleSpanInfo(
                                            params!!.getInt(
                                                StyleSpanInfo.KEY_STYLE
                                            ),
                                            params.getInt(
                                                StyleSpanInfo.KEY_MARKER
                                            ),
                                            params.getInt(
                                                StyleSpanInfo.KEY_PLACEMENT
                                            )
                                        ),
                                        start,
                                        end,
                                        flags
                                    )
                                }
                                3 -> run {
                                    string.setSpan(BackgroundSpanInfo(), start, end, flags)
                                }
                                4 -> run {
                                    string.setSpan(
                                        UrlSpanInfo(
                                            Objects.requireNonNull(params!!.getString(UrlSpanInfo.KEY_URL))
                                        ),
                                        start,
                                        end,
                                        flags
                                    )
                                }
                            }
                        }
                    }
                }
                // A cue holds either text or a bitmap, never both. A parcelable bitmap wins over
                // the byte form written by kind 21. Text is cleared whenever a bitmap or the byte
                // array is present, even if decodeByteArray returns null for unreadable bytes.
                val alignment = bundle.getSerializable(TextCue.KEY_ALIGNMENT) as Layout.Alignment?
                val secondAlignment = bundle.getSerializable(TextCue.KEY_SECOND_ALIGNMENT) as Layout.Alignment?
                var bitmap = bundle.getParcelable<Bitmap>(TextCue.KEY_BITMAP)
                if (bitmap == null) {
                    val byteArray = bundle.getByteArray(TextCue.KEY_BITMAP_BYTES)
                    if (byteArray != null) {
                        bitmap =
                            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                        charSequence = null
                    }
                } else {
                    charSequence = null
                }

                val primaryValueKey = TextCue.KEY_PRIMARY_VALUE
                // Value and type are read only as a pair. If either key is missing, both keep
                // their defaults, so a bundle with only KEY_PRIMARY_VALUE yields the default value
                // and Int.MIN_VALUE as the type.
                var primaryValue = -3.4028235E38f
                var primaryType = Int.MIN_VALUE
                if (bundle.containsKey(primaryValueKey) && bundle.containsKey(TextCue.KEY_PRIMARY_TYPE)) {
                    primaryValue = bundle.getFloat(primaryValueKey)
                    primaryType = bundle.getInt(TextCue.KEY_PRIMARY_TYPE)
                }
                val primaryAnchorKey = TextCue.KEY_PRIMARY_ANCHOR
                val primaryAnchor =
                    if (bundle.containsKey(primaryAnchorKey)) bundle.getInt(primaryAnchorKey) else Int.MIN_VALUE
                val secondaryValueKey = TextCue.KEY_SECONDARY_VALUE
                val secondaryValue =
                    if (bundle.containsKey(secondaryValueKey)) bundle.getFloat(secondaryValueKey) else -3.4028235E38f
                val secondaryAnchorKey = TextCue.KEY_SECONDARY_ANCHOR
                val secondaryAnchor =
                    if (bundle.containsKey(secondaryAnchorKey)) bundle.getInt(secondaryAnchorKey) else Int.MIN_VALUE
                val scaleValueKey = TextCue.KEY_SCALE_VALUE
                val scaleTypeKey = TextCue.KEY_SCALE_TYPE
                var scaleValue = -3.4028235E38f
                var scaleType = Int.MIN_VALUE
                // Like the primary pair, scale value and scale type are taken together or not at
                // all.
                if (bundle.containsKey(scaleValueKey) && bundle.containsKey(scaleTypeKey)) {
                    scaleValue = bundle.getFloat(scaleValueKey)
                    scaleType = bundle.getInt(scaleTypeKey)
                }
                val sizeValueKey = TextCue.KEY_SIZE_VALUE
                val sizeValue =
                    if (bundle.containsKey(sizeValueKey)) bundle.getFloat(sizeValueKey) else -3.4028235E38f
                val heightValueKey = TextCue.KEY_HEIGHT_VALUE
                val heightValue =
                    if (bundle.containsKey(heightValueKey)) bundle.getFloat(heightValueKey) else -3.4028235E38f
                val colorKey = TextCue.KEY_COLOR
                // The color value is used only together with colorSet.
                val color =
                    if (bundle.containsKey(colorKey)) bundle.getInt(colorKey) else -16777216
                // The color only counts as set when the color key itself is present
                val colorSet = bundle.getBoolean(TextCue.KEY_COLOR_SET, false) && bundle.containsKey(colorKey)
                val layoutType = if (bundle.containsKey(TextCue.KEY_LAYOUT_TYPE)) {
                    bundle.getInt(TextCue.KEY_LAYOUT_TYPE)
                } else {
                    Int.MIN_VALUE
                }
                // Tilt and order default to 0 when absent, unlike the other numeric fields, which
                // default to markers.
                val tilt =
                    if (bundle.containsKey(TextCue.KEY_TILT)) bundle.getFloat(TextCue.KEY_TILT) else 0.0f
                val order = if (bundle.containsKey(TextCue.KEY_ORDER)) {
                    bundle.getInt(TextCue.KEY_ORDER)
                } else {
                    0
                }
                return TextCue(
                    charSequence,
                    alignment,
                    secondAlignment,
                    bitmap,
                    primaryValue,
                    primaryType,
                    primaryAnchor,
                    secondaryValue,
                    secondaryAnchor,
                    scaleType,
                    scaleValue,
                    sizeValue,
                    heightValue,
                    colorSet,
                    color,
                    layoutType,
                    tilt,
                    order
                )
            }
            // Flattens a cue into a bundle
            21 -> run {
                // This is the inverse of kind 20. The type codes 1 to 4 passed to
                // SpanKeys.toBundle must match the codes kind 20 switches on. Spans of any other
                // class are not written and are lost.
                val textCue = obj as TextCue?
                val bitmap = textCue!!.bitmap
                val bundle = Bundle()
                val charSequence = textCue.text
                if (charSequence != null) {
                    bundle.putCharSequence(TextCue.KEY_TEXT, charSequence)
                    if (charSequence is Spanned) {
                        val spanned = charSequence
                        val spanBundles = ArrayList<Bundle>()
                        // Spans are collected grouped by class, not in their original order. After
                        // a round trip through kind 20, overlapping spans are re-added in this
                        // class order.
                        for (span in spanned.getSpans(0, spanned.length, ForegroundColorSpanInfo::class.java)) {
                            val params = Bundle()
                            params.putString(ForegroundColorSpanInfo.KEY_VALUE, span.value)
                            params.putInt(ForegroundColorSpanInfo.KEY_TYPE, span.type)
                            spanBundles.add(SpanKeys.toBundle(spanned, span, 1, params))
                        }
                        for (span in spanned.getSpans(0, spanned.length, StyleSpanInfo::class.java)) {
                            val params = Bundle()
                            params.putInt(StyleSpanInfo.KEY_STYLE, span.style)
                            params.putInt(StyleSpanInfo.KEY_MARKER, span.marker)
                            params.putInt(StyleSpanInfo.KEY_PLACEMENT, span.placement)
                            spanBundles.add(SpanKeys.toBundle(spanned, span, 2, params))
                        }
                        for (span in spanned.getSpans(0, spanned.length, BackgroundSpanInfo::class.java)) {
                            spanBundles.add(SpanKeys.toBundle(spanned, span, 3, null))
                        }
                        for (span in spanned.getSpans(0, spanned.length, UrlSpanInfo::class.java)) {
                            val params = Bundle()
                            params.putString(UrlSpanInfo.KEY_URL, span.url)
                            spanBundles.add(SpanKeys.toBundle(spanned, span, 4, params))
                        }
                        // The span list is written only when non-empty. Kind 20 treats a missing
                        // list the same as no spans.
                        if (!spanBundles.isEmpty()) {
                            bundle.putParcelableArrayList(TextCue.KEY_SPANS, spanBundles)
                        }
                    }
                }
                // Every scalar field is always written, including default markers. Both keys of
                // each pair are therefore present, so kind 20 reads back the same values instead
                // of falling back to defaults.
                bundle.putSerializable(TextCue.KEY_ALIGNMENT, textCue.alignment)
                bundle.putSerializable(TextCue.KEY_SECOND_ALIGNMENT, textCue.secondAlignment)
                bundle.putFloat(TextCue.KEY_PRIMARY_VALUE, textCue.primaryValue)
                bundle.putInt(TextCue.KEY_PRIMARY_TYPE, textCue.primaryType)
                bundle.putInt(TextCue.KEY_PRIMARY_ANCHOR, textCue.primaryAnchor)
                bundle.putFloat(TextCue.KEY_SECONDARY_VALUE, textCue.secondaryValue)
                bundle.putInt(TextCue.KEY_SECONDARY_ANCHOR, textCue.secondaryAnchor)
                bundle.putInt(TextCue.KEY_SCALE_TYPE, textCue.scaleType)
                bundle.putFloat(TextCue.KEY_SCALE_VALUE, textCue.scaleValue)
                bundle.putFloat(TextCue.KEY_SIZE_VALUE, textCue.sizeValue)
                bundle.putFloat(TextCue.KEY_HEIGHT_VALUE, textCue.heightValue)
                bundle.putBoolean(TextCue.KEY_COLOR_SET, textCue.colorSet)
                bundle.putInt(TextCue.KEY_COLOR, textCue.color)
                bundle.putInt(TextCue.KEY_LAYOUT_TYPE, textCue.layoutType)
                bundle.putFloat(TextCue.KEY_TILT, textCue.tilt)
                bundle.putInt(TextCue.KEY_ORDER, textCue.order)
                // The bitmap is stored as PNG bytes under KEY_BITMAP_BYTES, never as a parcelable.
                // PNG is lossless, so the quality argument 0 has no effect on the pixels.
                if (bitmap != null) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    com.google.common.base.x_2.r(
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            0,
                            byteArrayOutputStream
                        )
                    )
                    bundle.putByteArray(
                        TextCue.KEY_BITMAP_BYTES,
                        byteArrayOutputStream.toByteArray()
                    )
                }
                return bundle
            }
            22 -> run {
                val value = (obj as ValueHolder?)!!.value
                // Only this exact value maps to 0; every other value, negatives included, is
                // returned unchanged.
                return if (value == -9223372036854775807L) {
                    0L
                } else {
                    value
                }
            }
            26 -> run {
                return Ao.a(obj as UserManager?)
            }
            27 -> run {
                return H2.b(obj as ActivityManager?)
            }
            28 -> run {
                return Hn.b(obj as Activity?)
            }
            else -> run {
                // Reached by every kind not listed above, so obj must be a SubscriptionManager or
                // null.
                return Tl.b(obj as SubscriptionManager?)
            }
        }
    }

    /**
     * kind picks the flag name. Any kind other than 3 to 8 writes the checkbox flag.
     */
    override fun onSwitchChanged(z: Boolean) {
        when (kind) {
            3 -> run {
                com.huawei.hms.adapter.a_2.q(0, "CylaZo", "openScoreDetailLayout", z)
            }
            4 -> run {
                com.huawei.hms.adapter.a_2.q(0, "CylaZo", "openLessonDebug", z)
            }
            5 -> run {
                com.huawei.hms.adapter.a_2.q(0, "CylaZo", "openDebugAiSpeechEn", z)
            }
            6 -> run {
                com.huawei.hms.adapter.a_2.q(0, "CylaZo", "openFastAnswerDebug", z)
            }
            7 -> run {
                com.huawei.hms.adapter.a_2.q(0, "CylaZo", "openAiMode", z)
            }
            8 -> run {
                com.huawei.hms.adapter.a_2.q(0, "CylaZo", "debugGuide", z)
            }
            else -> {
                com.huawei.hms.adapter.a_2.q(
                    0,
                    "CylaZo",
                    "dialogDownloadMessageCheckBox",
                    z
                )
            }
        }

    }

    override fun onApplyWindowInsets(androidRootView: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val paddingTopWithDisplayCutout = UCropActivity.g(
            androidRootView,
            windowInsetsCompat
        )
        return paddingTopWithDisplayCutout
    }

    /**
     * Both branches return an array of exactly one channel.
     */
    override fun createChannels(): Array<Channel?> {
        return when (this.kind) {
            17 -> run {
                arrayOf<Channel?>(
                    ChannelEntry(
                        ChannelConfig.PRESET,
                        16
                    )
                )
            }
            else -> run {
                arrayOf<Channel?>(
                    DefaultChannel()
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
     * For a failed task, reading result throws, so this log line is written only for successful
     * tasks.
     */
    override fun onComplete(obj: Task<Any?>) {
        val logUtil = AppLogger
        val isSuccessful = obj.isSuccessful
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
        billingClientUtil.printLog("BillingClientUtil:responseCode:" + billingResult.responseCode + " debugMessage:" + billingResult.debugMessage)
        // A success code with a null list falls through to the generic error log below.
        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                val logUtil = AppLogger

                logUtil.log("BillingClientUtil:", "购买凭证：" + (purchase.purchaseState == 1).toString() + " purchase:" + purchase.toJson())

                // Purchases with a null or empty orderId are logged but not handled.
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
        billingClientUtil.printLog("BillingClientUtil:Handle any other error codes.")

    }

    override fun onWebViewShow() {
        // Nothing to do when the captcha web view is shown.
    }

    override fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails) {
        val number = BillingClientUtil.number
        val currency = BillingClientUtil.currencyCode
        val httpCallBack: HttpCallBack<*> = DispatchHttpCallBack(userChoiceDetails, 3)

        val paramsMap = ApiClient.buildAuthParams(true)

        paramsMap["number"] = number
        if (currency.isNotEmpty()) {
            paramsMap["currency"] = currency
        }

        // signParams runs after every field is added; a field added after it would not pass
        // through signing. Currency is omitted when empty.
        httpCallBack.setApi("/v1/order/google-external-payments")

        ApiClient.signParams(paramsMap)

        httpCallBack.setParamsLog(paramsMap)

        val apiService = ApiClient.getApiInterface()

        ApiClient.subscribeObservable(httpCallBack, apiService.getGoogleExternalPayments(paramsMap))

    }

    /**
     * kind 23 sets up crash handling, kind 24 sends error reports, and any other kind starts ANR
     * detection. Nothing happens when z is false.
     */
    override fun a(z: Boolean) {
        when (this.kind) {
            23 -> run {
                if (z) {
                    // The handler is installed once under the lock. The previous default handler
                    // is passed to the new one, and the null check stops a second enable from
                    // wrapping it again.
                    synchronized(CrashHandler.b) {
                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a()
                        }
                        if (CrashHandler.c == null) {
                            CrashHandler.c = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                        }
                    }
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.b = true
                        if (UserSettingsManager.c()) {
                            val files: Array<File>
                            // When Utility.y() returns true, no files are read.
                            if (Utility.y()) {
                                files = emptyArray()
                            } else {
                                val versionedGraphCacheDirectory = InstrumentUtility.b()
                                files =
                                    versionedGraphCacheDirectory?.listFiles(
                                        com.google.firebase.crashlytics.internal.persistence.a_2(4)
                                    ) ?: emptyArray()
                            }
                            val requests = ArrayList<GraphRequest>()
                            for (file in files) {
                                val instrumentData =
                                    InstrumentData.Builder.c(file)
                                // Only files whose data passes a() become requests. A
                                // JSONException skips just that file. All requests go out as one
                                // batch on the SDK executor, and an empty batch is never sent.
                                if (instrumentData.a()) {
                                    val payload = JSONObject()
                                    try {
                                        payload.put(
                                            "crash_shield",
                                            instrumentData.toString()
                                        )
                                        val format = String.format(
                                            "%s/instruments",
                                            *arrayOf<Any?>(FacebookSdk.b())
                                        )
                                        val callback = InstrumentCallback(
                                            instrumentData,
                                            0
                                        )
                                        requests.add(
                                            GraphRequest.Companion.h(
                                                null,
                                                format,
                                                payload,
                                                callback
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            if (requests.isNotEmpty()) {
                                val requestBatch = GraphRequestBatch(requests)
                                Validate.d(requestBatch)
                                GraphRequestAsyncTask(requestBatch).executeOnExecutor(
                                    FacebookSdk.e()
                                )
                            }
                        }
                        // This flag is set even when UserSettingsManager.c() is false and no files
                        // were sent.
                        CrashShieldHandler.b = true
                    }
                    if (FeatureManager.b(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckHandler.a
                    }
                }
                return
            }
            24 -> run {
                if (z) {
                    ErrorReportHandler.a
                    if (UserSettingsManager.c() && !Utility.y()) {
                        val files: Array<File>
                        val versionedGraphCacheDirectory = InstrumentUtility.b()
                        files = if (versionedGraphCacheDirectory == null) {
                            emptyArray()
                        } else {
                            versionedGraphCacheDirectory.listFiles(
                                com.google.firebase.crashlytics.internal.persistence.a_2(5)
                            )
                        }
                        // optLong defaults to 0, so the timestamp is set whenever reportJson
                        // exists. A report is kept only when its JSON loads and has an
                        // error_message; optString with a null fallback yields null when the key
                        // is absent.
                        val reports = ArrayList<ErrorReportData>()
                        for (file in files) {
                            val errorReportData = ErrorReportData()
                            val name = file.name
                            errorReportData.a = name
                            val reportJson =
                                InstrumentUtility.e(name)
                            if (reportJson != null) {
                                errorReportData.c = reportJson.optLong("timestamp", 0L)
                                errorReportData.b = reportJson.optString("error_message", null)
                            }
                            if (errorReportData.b != null && errorReportData.c != null) {
                                reports.add(errorReportData)
                            }
                        }
                        // The list is sorted before the cap, so the order decides which reports
                        // survive. With 1500 valid reports only indices 0 to 999 go into
                        // reportArray, while the callback still receives the full list of 1500.
                        reports.sortWith(
                            androidx.compose.runtime.v_2(20)
                        )
                        val reportArray = JSONArray()
                        for (i in reports.indices) {
                            if (i >= 1000) {
                                break
                            }
                            reportArray.put(reports[i])
                        }
                        InstrumentUtility.f(
                            "error_reports",
                            reportArray,
                            InstrumentCallback(reports, 1)
                        )
                    }
                }
                return
            }
            else -> run {
                if (z) {
                    synchronized(ANRHandler::class.java) {
                        if (!CrashShieldHandler.b(
                                ANRHandler::class.java
                            )
                        ) {
                            try {
                                // getAndSet makes the start run only once per process, even if
                                // this is called repeatedly. Failures are passed to
                                // CrashShieldHandler against the class that threw.
                                if (!ANRHandler.a.getAndSet(true)) {
                                    if (UserSettingsManager.c()) {
                                        ANRHandler.a()
                                    }
                                    if (!CrashShieldHandler.b(
                                            ANRDetector::class.java
                                        )
                                    ) {
                                        try {
                                            // The detector runs at once and then every 500 ms
                                            // after each run ends.
                                            ANRDetector.b.scheduleWithFixedDelay(
                                                ANRDetector.d,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (throwable: Throwable) {
                                            CrashShieldHandler.a(
                                                throwable,
                                                ANRDetector::class.java
                                            )
                                        }
                                    }
                                }
                            } catch (throwable: Throwable) {
                                CrashShieldHandler.a(
                                    throwable,
                                    ANRHandler::class.java
                                )
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
