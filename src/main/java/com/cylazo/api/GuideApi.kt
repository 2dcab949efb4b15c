/*
 * Sends the app's user-guide requests and keeps a per-install virtual id in preferences. Each
 * request starts from ApiClient.buildAuthParams and adds its own fields. It then sets the
 * callback's api path, signs the map, records the params on the callback and subscribes through
 * ApiClient.subscribeObservable.
 */
package com.cylazo.api

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.ai.adapter.AppDataHttpCallBack
import anim.HashUtil
import java.util.UUID

object GuideApi {

    /**
     * Set by the init block; ApiClient.buildBaseParams reads it as virtual_uuid.
     */
    var virtualUuid = ""

    init {
        loadVirtualUuid()
    }

    /**
     * When no id is stored, or the stored one is empty, this hashes a new random UUID and saves
     * the result, so later loads return that same id.
     */
    fun loadVirtualUuid() {
        val prefKey = "virtual_uuid"
        val prefName = "CylaZo"
        val spstr = PrefsHelper.getString(
            0, prefName, prefKey, ""
        )
        virtualUuid = spstr ?: ""
        if (virtualUuid.isEmpty()) {
            virtualUuid = HashUtil.hash(
                UUID.randomUUID().toString()
            )
            PrefsHelper.putString(0, prefName, prefKey, virtualUuid)
        }
    }

    fun submitGuideLesson(type: String, call: HttpCallBack<*>) {
        val params = ApiClient.buildAuthParams(true)
        // Added before signParams so the type is covered by apisign.
        params["type"] = type
        call.api = "/v1/user/guide/lesson-submit"
        ApiClient.signParams(params)
        call.setParamsLog(params)
        val observable = ApiClient.getApiInterface().submitGuideLesson(params)
        ApiClient.subscribeObservable(call, observable)
    }

    fun finishGuide(){
        val callback = AppDataHttpCallBack(9)
        val params = ApiClient.buildAuthParams(true)
        callback.api = "/v1/user/guide/over"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        val observable = ApiClient.getApiInterface().finishUserGuide(params)
        ApiClient.subscribeObservable(callback, observable)
    }

    /**
     * 记录用户引导
     * @param type 引导的类型
     * @param value 状态，默认1
     */
    fun recordGuide(type: String, value: String = "1"){
        val callback = AppDataHttpCallBack(10)
        val params = ApiClient.buildAuthParams(true)
        params["value"] = value
        params["type"] = type
        callback.api = "/v2/user/guide/record"
        ApiClient.signParams(params)
        callback.setParamsLog(params)
        val observable = ApiClient.getApiInterface().recordUserGuide(params)
        ApiClient.subscribeObservable(callback, observable)
    }
}
