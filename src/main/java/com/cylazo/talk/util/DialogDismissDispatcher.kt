/*
 * Runs an action chosen by kind when a dialog closes.
 */
package com.cylazo.talk.util

import actions.ActivityAction
import android.content.DialogInterface
import app.callback2.SettingCallback
import app.dialog.MainActivityCallback
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.SwitchCallback
import com.cylazo.ext.nextAction
import com.cylazo.main.MainActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.talk.TalkRequestCallback
import kotlin.jvm.internal.Ref

/**
 * target and extra are untyped and cast separately for each kind, so the caller must pass the
 * matching types or the cast throws on dismiss.
 */
class DialogDismissDispatcher(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : DialogInterface.OnDismissListener {

    /**
     * Kind 5 with the activity as target and the counter as extra.
     */
    constructor(counter: Ref.IntRef, activity: MainActivity) : this(5, activity, counter)

    override fun onDismiss(dialogInterface: DialogInterface) {
        when (kind) {
            // The counter's value is read at dismiss time, not when the listener is built.
            0 -> (target as (Int) -> Unit).invoke((extra as Ref.IntRef).element)
            // SwitchCallback gets 0 only while the flag is true; otherwise nothing happens.
            1 -> if ((target as Ref.BooleanRef).element) {
                (extra as SwitchCallback).invoke(0)
            }
            2 -> {
                val cb = target as (Any?) -> Any?
                val kept = extra as Ref.IntRef
                cb.invoke(kept.element)
            }
            3 -> {
                val cb = target as (Any?) -> Any?
                val kept = extra as Ref.IntRef
                cb.invoke(kept.element)
            }
            4 -> {
                val cb = target as SwitchCallback
                val kept = extra as Ref.IntRef
                cb.invoke(kept.element)
            }
            5 -> {
                val kept = extra as Ref.IntRef
                val dialog = target as MainActivity
                // Each dismiss counts down once. With a counter of 2, the first dismiss leaves 1
                // and the second reaches 0 and sends the request.
                kept.element--
                if (kept.element <= 0) {
                    // Kinds 4 and 5 of MainActivityCallback serve as the success and failure
                    // handlers.
                    val success = MainActivityCallback(dialog, 4)
                    val failure = MainActivityCallback(dialog, 5)
                    val callBack: HttpCallBack<*> = TalkRequestCallback(success, failure, 3)
                    val infoParams = ApiClient.buildAuthParams(true)
                    infoParams["position"] = "home"
                    callBack.setApi("/v1/ad/info")
                    // Signing comes before setParamsLog, so the logged params include the
                    // signature fields.
                    ApiClient.signParams(infoParams)
                    callBack.setParamsLog(infoParams)
                    ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().loadAd(infoParams))
                }
            }
            else -> {
                // Any kind above 5 or below 0 lands here and expects a SettingCallback and a
                // SettingActivity.
                val callback = target as SettingCallback
                val activity = extra as SettingActivity
                (callback).nextAction(300, ActivityAction(activity, 8))
            }
        }
    }
}
