/*
 * Adapts one HTTP callback type to many endpoints: the integer kind decides how success casts the
 * response, what error hands the caller and what end does, and the caller's lambda receives the
 * result. Kind 0 also caches the user app config in LauncherIconUtil and writes several of its
 * values to preferences, and kind 15 stores the base setting on RxTimerUtil. The report
 * constructor switches the object into a mode where success passes the response to onReport and
 * end runs the base end and then onEnd, skipping the kind table for both.
 */
package com.cylazo.main.util

import android.content.Context
import android.text.TextUtils
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2
import com.cylazo.model.BaseSetting
import com.cylazo.model.LanguageTranslationSimple
import com.cylazo.model.MedalDetailModel
import com.cylazo.model.MomentConfig
import com.cylazo.model.MomentModel
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.TalkModel
import com.cylazo.model.TalkUserNews
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import com.cylazo.model.UserClockBean
import com.cylazo.model.Wallet
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.talk.util.TalkUserApi
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil

class ApiCallBack : HttpCallBack<Any?> {

    /**
     * Selects the branch in success, error and end. Each success branch casts the response with
     * as, so a kind that does not match the response type throws ClassCastException.
     */
    val kind: Int
    /**
     * Gets the converted result on success and, for most kinds, a fallback value on error; its
     * return value is ignored.
     */
    val callback: (data:Any?) -> Any?

    constructor(context: Context?, callback: (data:Any?) -> Any?,kind:Int) : super(context) {
        this.kind = kind
        this.callback = callback
    }

    constructor(callback: (data:Any?) -> Any?,kind:Int) : super() {
        this.kind = kind
        this.callback = callback
    }

    /**
     * Only the report constructor sets this, and when it is set, success bypasses the kind table.
     */
    private var reportCallback: ((QuestUserCompleteReport?) -> Unit)? = null
    /**
     * Only the report constructor sets this, and when it is set, end runs super.end() and then
     * this, instead of the kind table.
     */
    private var endCallback: (() -> Unit)? = null

    /**
     * The quest completion report (/v1/quest/user/complete-report): [onReport] gets the report and
     * [onEnd] runs once the request has ended, answered or not.
     */
    constructor(onReport: (QuestUserCompleteReport?) -> Unit, onEnd: () -> Unit, kind: Int) : super() {
        this.kind = kind
        // The report path never calls callback, so an empty lambda fills the non-null field.
        this.callback = {}
        reportCallback = onReport
        endCallback = onEnd
    }

    override fun success(o: Any?) {
        reportCallback?.let {
            it(o as QuestUserCompleteReport?)
            return
        }
        when(kind){
            0->{
                val data = o as UserAppConfig
                LauncherIconUtil.config = data
                // A fresh fetch clears the refetch flag, so getAppConfig serves this cached config
                // until the flag is set to true again.
                LauncherIconUtil.configReady = false
                val scoreColors = data.voice_scores
                if (!scoreColors.isNullOrEmpty()) {
                    // Keeps the previous JSON when serialising gives null, so scoreColorsJson is
                    // never null and otherwise keeps the default table.
                    LauncherIconUtil.scoreColorsJson = scoreColors.toJson2() ?: LauncherIconUtil.scoreColorsJson
                }
                if (!TextUtils.isEmpty(data.share_url)) {
                    data.share_url?.let { shareUrl->
                        com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "shareUrl", shareUrl)
                    }
                }
                // Stores -1 when the config has no ploy value.
                AppSettings.putIntPref(data.ploy?.value ?: -1, "user_ploy_value")
                // The socket and app id values are written only when non-empty, so a response
                // without them keeps the earlier stored values.
                if(!data.ws.isNullOrEmpty()){
                    AppSettings.putStringPref("user_ws",data.ws.toString())
                }
                if(!data.talk_ws.isNullOrEmpty()){
                    AppSettings.putStringPref("talk_ws",data.talk_ws.toString())
                }
                if(!data.talk_agora_app_id.isNullOrEmpty()){
                    AppSettings.putStringPref("talk_agora_app_id",data.talk_agora_app_id.toString())
                }
                // Runs after all caching, so the caller can already read the stored preferences.
                callback(data)
            }
            1->{
                val data = o as UserClockBean
                callback(data)
            }
            2->{
                val data = o as ArrayList<Any>
                callback(data)
            }
            3->{
                val data = o as Wallet
                callback(data)
            }
            4->{
                // Kinds 4, 8 and 9 only check that the body is a String and report true; the text
                // itself is dropped.
                o as String
                callback(true)
            }
            5->{
                val data = o as ArrayList<Any>
                callback(data)
            }
            6->{
                val data = o as MomentModel
                callback(data)
            }
            7->{
                val data = o as MomentConfig
                callback(data)
            }
            8->{
                o as String
                callback(true)
            }
            9->{
                o as String
                callback(true)
            }
            10->{
                val data = o as ArrayList<Any>
                callback(data)
            }
            11->{
                val data = o as TalkModel
                callback(data)
            }
            12->{
                val data = o as User
                callback(data)
            }
            13->{
                val data = o as TalkUserNews
                callback(data)
            }
            14->{
                val data = o as LanguageTranslationSimple
                // Only the translation text reaches the caller.
                callback(data.translation)
            }
            15->{
                val data = o as BaseSetting
                RxTimerUtil.setting = data
                callback(data)
            }
            16->{
                val data = o as MedalDetailModel
                callback(data)
            }
            else->{
                // Any kind not listed above, including 17, expects a list.
                val data = o as ArrayList<Any>
                callback(data)
            }
        }
    }

    override fun error(code: Int, message: String) {
        when(kind){
            0->{
                // Falls back to the last cached config, which is null if no fetch has ever
                // succeeded.
                callback(LauncherIconUtil.config)
            }
            1->{
                super.error(code, message)
            }
            // These kinds report failure as null, so their callbacks must accept null.
            2,3,5,6,10,11,12,13,15,16,17->{
                callback(null)
            }
            // These kinds report failure as false, matching the true sent on success.
            4,8,9->{
                callback(false)
            }
            7->{

            }
            else->{
                // Kind 1 and every unlisted kind leave error handling to HttpCallBack.
                super.error(code, message)
            }
        }
    }

    override fun end() {
        endCallback?.let {
            super.end()
            it()
            return
        }
        when(kind){
            // Kinds 7 and 13 clear their module's loading flag here and do not call super.end().
            7->{
                TalkMomentHelper.setLoadingConfig(false)
            }
            13->{
                TalkUserApi.newsLoading = false
            }
            else->{
                super.end()
            }
        }
    }
}
