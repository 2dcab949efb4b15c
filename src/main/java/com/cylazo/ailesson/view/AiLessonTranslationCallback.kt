/*
 * Serves two unrelated responses. Kind 0 puts a message translation into a TextView, and kind 1
 * caches pinyin start data, then either shows it or requests the pinyin files. Each constructor
 * fixes the kind and what host, extra, payload and extraValue hold, and end and success cast them
 * back to those types.
 */
package com.cylazo.ailesson.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.course.pinyin.PinyinActivity
import com.cylazo.course.pinyin.PinyinRequestCallback
import com.cylazo.db.bean.PinYinBean
import com.cylazo.ext.toJson2
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.PinYinStartModel
import ui.ViewUtils

// Handles either a message translation (kind 0) or the pinyin start data (kind 1).
class AiLessonTranslationCallback : HttpCallBack<Any?> {

    val callbackKind: Int
    /**
     * This is the AiLessonView for kind 0 and the data version string for kind 1. extraValue is
     * the loading view or the file value, respectively.
     */
    val extra: Any?
    val extraValue: Any?
    val flag: Boolean
    val host: Any
    val payload: Any?

    constructor(model: ChatMessageModel, textView: TextView, flag: Boolean, lessonView: AiLessonView, loadingView: View?) : super() {
        this.host = model
        this.extra = lessonView
        this.payload = textView
        this.flag = flag
        this.extraValue = loadingView
        this.callbackKind = 0
    }

    constructor(activity: PinyinActivity, data: PinYinBean, dataVer: String, flag: Boolean, fileValue: String) : super(activity) {
        this.host = activity
        this.extra = dataVer
        this.payload = data
        this.flag = flag
        this.extraValue = fileValue
        this.callbackKind = 1
    }

    override fun end() {
        // For kind 0 the loading view is hidden, if one was given, in place of the base end.
        if (this.callbackKind == 0) {
            (this.extraValue as View?)?.let { ViewUtils.hide(it) }
        } else {
            super.end()
        }
    }

    override fun success(obj: Any?) {
        if (this.callbackKind == 0) {
            val data = obj as ChatMessageContent
            val textView = this.payload as TextView
            val dataJson = (this.host as ChatMessageModel).data_json
            // The translation is also stored on the message's data_json. When data_json is null
            // only the TextView receives it.
            if (dataJson != null) {
                dataJson.translation = data.translation
            }
            val translation = data.translation
            textView.text = translation ?: ""
            // A true flag forces the text visible. Otherwise visibility follows the lesson view's
            // autoTr setting.
            if (this.flag) {
                ViewUtils.show(textView)
                return
            } else {
                ViewUtils.setVisible(textView, (this.extra as AiLessonView).autoTr)
                return
            }
        }
        val promptPinYinData = obj as PinYinStartModel
        val pinyinActivity = this.host as PinyinActivity
        pinyinActivity.startModel = promptPinYinData
        val pinYinBean = this.payload as PinYinBean
        // The bean gets the id, the stored lang (empty when missing), the data version and the
        // response as JSON before it is saved.
        pinYinBean.id = pinyinActivity.getPinyinId()
        val lang = PrefsHelper.getString(0, "CylaZo", "lang", "")
        pinYinBean.lang = lang ?: ""
        pinYinBean.dataVer = this.extra as String?
        pinYinBean.data = promptPinYinData.toJson2()
        // insertOrReplace overwrites a row with the same key, so repeated loads update one cached
        // entry.
        AppContextHolder.getApp().daoSession.pinYinBeanDao.insertOrReplace(pinYinBean)
        // With flag set, a /v1/pinyin/file request follows for the same id, and its callback gets
        // the bean and the file value. Otherwise the saved bean is shown at once.
        if (this.flag) {
            val id = pinyinActivity.getPinyinId()
            val httpCallBack: HttpCallBack<*> = PinyinRequestCallback(pinyinActivity, pinYinBean, id, this.extraValue as String?, 0)
            val params = ApiClient.buildAuthParams(true)
            params.put("id", id)
            httpCallBack.setApi("/v1/pinyin/file")
            // Signing comes after id is added and before the params are logged and sent.
            ApiClient.signParams(params)
            httpCallBack.setParamsLog(params)
            ApiClient.subscribeObservable(httpCallBack, ApiClient.getApiInterface().getPinyinFiles(params))
        } else {
            PinyinActivity.showPinyin(pinyinActivity, pinYinBean)
        }
    }
}
