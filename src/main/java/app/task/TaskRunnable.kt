/*
 * Runs one of six jobs, chosen by kind, on whatever thread executes it. The jobs are: loading a
 * remote config into a color provider and storing its JSON; polling every 100 ms to reveal ad
 * buttons; running an executor's background step and posting the result; calling a page script in
 * a WebView; showing a warning dialog; and running a callable whose result is posted to a handler.
 * Each job reads its inputs from first, second and third, whose types depend on kind, so the
 * constructor arguments must match the kind given.
 */
package app.task

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.media3.exoplayer.b0_2
import com.adjust.sdk.scheduler.AsyncTaskExecutor
import com.cylazo.model.AdInfoItem
import app.ui.callbacks.AsyncResultMessage
import ui.ViewUtils
import app.dispatch.DialogKeyListener
import dialogs.DialogClickListener
import requests.ConfigRequest
import sources.ConfigSource
import logging.ErrorLogger
import media.AudioActionListener
import app.binding2.DialogAdFillBinding
import tasks.ResultCallable
import tasks.ResultHolder
import org.json.JSONObject
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter

// Runs one of several tasks chosen by kind; each task reads its inputs from first/second/third.
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run. Values 0 to 4 pick fixed jobs, and every other value, including
     * the 5 set by the no-argument constructor, runs the callable branch.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    constructor(third: Any?, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    constructor() {
        this.kind = 5
    }

    constructor(kind: Int, second: Serializable?, first: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (kind) {
            0 -> {
                val colorProvider = third as GuideColorProvider

                try {
                    val configSource = first as ConfigSource
                    val context = second as Context
                    // A null response skips both parsing and storing, and anything thrown here is
                    // caught by the outer handler and only logged.
                    val configResponse = ConfigRequest(1).request(configSource, context, "")
                    if (configResponse != null) {
                        val configResult = configResponse.body
                        if (!TextUtils.isEmpty(configResult)) {
                            try {
                                val jsonObject = JSONObject(configResult)
                                val stSdkConfig = jsonObject.optJSONObject("st_sdk_config")
                                if (stSdkConfig != null) {
                                    colorProvider.applyConfig(stSdkConfig)
                                }
                            } catch (t: Throwable) {
                                ErrorLogger.log(t)
                            }
                        }
                        // Runs whenever a response arrived, even if its body was empty or could
                        // not be parsed, so the provider's current state is stored either way.
                        try {
                            val finalConfig = colorProvider.toJson()
                            ErrorLogger.store(
                                AudioActionListener.getInstance().context,
                                null,
                                "alipay_cashier_dynamic_config",
                                finalConfig.toString(),
                            )

                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                        }
                    }
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                }
            }
            1 -> {
                val player = first as b0_2
                val ad = second as AdInfoItem
                val binding = third as DialogAdFillBinding
                try {
                    // Buttons are revealed only while player.l0() is true, but the checks below
                    // still run, so polling continues when it is false.
                    if (player.l0()) {
                        val defaultShowTime =
                            ad.controller?.defaultBtn?.showAt
                                ?: 0L
                        val otherShowTime =
                            ad.controller?.otherBtn?.showAt
                                ?: 0L

                        // A button shows once player.X() reaches its showAt and needShow() is
                        // true. With showAt 3000 and X() at 2500 nothing happens, and on a later
                        // poll with X() at 3000 or more it appears. A missing showAt counts as 0,
                        // so the button shows at once.
                        if (defaultShowTime <= player.X()
                            &&
                            ad.controller?.defaultBtn?.needShow() == true
                        ) {
                            ViewUtils.show(binding.adFillBtnDefaultView)
                        }
                        if (otherShowTime <= player.X()
                            &&
                            ad.controller?.otherBtn?.needShow() == true
                        ) {
                            ViewUtils.show(binding.adFillOtherBtnView)
                        }
                    }
                    // A button counts as done when it is visible or was never meant to show, so a
                    // button whose needShow() is false never keeps the poll alive.
                    val defaultHandled =
                        binding.adFillBtnDefaultView.visibility == View.VISIBLE || ad.controller?.defaultBtn?.needShow() != true
                    val otherHandled =
                        binding.adFillOtherBtnView.visibility == View.VISIBLE || ad.controller?.otherBtn?.needShow() != true

                    // Re-posting this same runnable on the root view makes a 100 ms polling loop,
                    // which stops only once both buttons are done.
                    if (defaultHandled && otherHandled) {
                        binding.root.removeCallbacks(this)
                    } else {
                        binding.root.postDelayed(this, 100)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val params = first as Array<*>
                val excuteTask = third as AsyncTaskExecutor
                val handler = second as Handler
                // The background step runs on the current thread, and its result is wrapped with
                // this runnable and handed to the handler's thread.
                val result = excuteTask.doInBackground(*params)
                handler.post(
                    AsyncResultMessage(
                        this, 6, result, false
                    )
                )
            }
            3 -> {
                // The first argument is JSON-quoted into a string literal, but the second is
                // inserted as it is, so it must already be valid JavaScript. The page makes the
                // call only if the callback function exists.
                val script = StringBuilder()
                    .append("if (window.Adjust && typeof Adjust._nativeCallback === 'function') { Adjust._nativeCallback(")
                    .append(JSONObject.quote(first as String)).append(", ").append(second as String)
                    .append("); }").toString()
                val webView = third as WebView
                // WebView methods must be called on the WebView's thread, so this job has to run
                // there.
                webView.evaluateJavascript(script, null)
            }
            4 -> {
                val activity = first as Activity
                // Because protocol is fixed to null, the neutral button is never added and the
                // confirm text becomes the only button; both buttons would share the same click
                // listener.
                val protocol: String? = null
                val text = "安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。"
                val close = DialogClickListener(this, 1)
                val config = "确定"
                val builder = AlertDialog.Builder(activity)
                if (!TextUtils.isEmpty(protocol)) {
                    builder.setNeutralButton(protocol, close)
                }
                if (!TextUtils.isEmpty(config)) {
                    builder.setNegativeButton(config, close)
                }
                builder.setTitle("安全警告")
                builder.setMessage(text)
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnKeyListener(DialogKeyListener())
                try {
                    // A failure while showing is caught here and is not rethrown.
                    dialog.show()
                } catch (t: Throwable) {
                    val stringWriter = StringWriter()
                    val printWriter = PrintWriter(stringWriter)
                    t.printStackTrace(printWriter)
                    stringWriter.toString()
                }
            }
            else -> {
                var callRet: Any? = null
                try {
                    // Any exception from the callable is dropped and leaves callRet null, so the
                    // handler always receives a message, with null on failure.
                    callRet = (first as ResultCallable<Any>).call()
                } catch (_: Exception) {
                }

                val holder = second as ResultHolder
                (third as Handler).post(AsyncResultMessage(23, holder, callRet))
            }
        }
    }
}
