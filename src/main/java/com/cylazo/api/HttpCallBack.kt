/*
 * Base RxJava subscriber for Retrofit responses: request helpers set api and the logged
 * parameters, then onNext sorts each response into the success, error and show hooks that
 * subclasses override, with 401 and 422 handled specially. end runs from onCompleted or after
 * onError, not from onNext, and failures inside the handlers are caught.
 */
package com.cylazo.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.event.LoginEvent
import com.cylazo.ext.logMessage
import com.cylazo.ext.postEvent
import com.cylazo.ext.toJson
import com.cylazo.model.ErrorInfo
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import java.lang.reflect.InvocationTargetException
import java.text.ParseException
import org.json.JSONException
import retrofit2.Response
import rx.Subscriber
import ui.showMessage
import app.ui3.showToast as showMessageRes

abstract class HttpCallBack<T>(private val httpContext: Context? = null, val handle401 : Boolean = true): Subscriber<Response<*>>() {
    /** The other version's form: `type` named the paged or plain success; both are called here. */
    constructor(httpContext: Context?, type: Int) : this(httpContext, true)

    @JvmField
    var api = ""
    var apiHost = ApiConfig.hostUrl("https://api.service.example")
    /**
     * Captured in milliseconds when the callback is constructed, so it marks when the callback was
     * built rather than when the response came.
     */
    var requestTime = System.currentTimeMillis().toString()
    var requestParams = ""
    var responseData = ""
    var responseHeaders = ""
    /**
     * Copies every response header into a JSON object and logs it with the stored request fields;
     * with no response, msg stands in for the status message and the code is logged as the text
     * null. Errors while logging are swallowed.
     */
    fun addLog(t: Response<*>?, msg: String? = null, data: String? = null){
        try {
            val headers = HashMap<String, String>()
            t?.let {
                it.headers()?.names()?.forEach { item->
                    headers[item] = "${it.headers()?.get(item)}"
                }
            }
            responseHeaders = headers.toJson()
            responseData = "$data"
            AliyunLogger.logApiCall(api
                , apiHost
                , requestTime
                , requestParams
                , responseData
                , responseHeaders
                , "${t?.message() ?: msg}"
                , "${t?.code()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setApi(api: String) {
        this.api = api
    }

    var paramsLog: Map<String, String> = emptyMap()
        @JvmName("assignParamsLog") set(value) {
            field = value
            setParamsLog(value)
        }

    fun setParamsLog(map: Map<String, String>){
        // Any password entry is dropped before the map is turned into JSON, so it never reaches
        // requestParams.
        requestParams = if(map["password"] == null){
            map.toJson()
        }else{
            val filtered = map.filterNot {
                it.key == "password"
            }
            filtered.toJson()
        }
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class, ParseException::class, JSONException::class)
    open fun success(any: T) {
    }

    open fun success(any: T, nextPage: Boolean, total: Int){
    }

    open fun end(){
    }

    open fun error(code: Int, msg: String){
        logMessage("code:$code   msg:$msg")
    }

    open fun show(code: Int, msg: String){
        httpContext?.showMessage(msg)
    }
    open fun yuxuan(){}

    override fun onCompleted() {
        try {
            end()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable?) {
        try {
            addLog(null, "onError", "${e?.message}")
            e?.printStackTrace()
            error(0, "onError:${e?.message}")
            end()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNext(t: Response<*>?) {
        try {
            // The error body is read once, before any branch, because a response body can be
            // consumed only once and the 422 and default branches parse this string.
            val error = t?.errorBody()?.string()
            if (t?.isSuccessful == true) {
                if (t.body() != null) {
                    if (t.headers().get("X-Lesson-Update") != null) {
                        val lastUpdate = t.headers().get("X-Lesson-Update").toString()
                        // X-Lesson-Update is stored under last_update in the CylaZo preferences;
                        // apply writes it asynchronously.
                        val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
                        val editor = sharedPreferences!!.edit()
                        editor.putString("last_update", lastUpdate)
                        editor.apply()
                    }
                    if (t.headers().get("X-Pagination-Page-Count") != null) {
                        // All three pagination headers are read once Page-Count is present; a
                        // missing one becomes "null", toInt throws and the catch reports error(0,
                        // ...). Page 2 of 5 gives nextPage true.
                        val totalCount = t.headers().get("X-Pagination-Total-Count").toString().toInt()
                        val pageCount = t.headers().get("X-Pagination-Page-Count").toString().toInt()
                        val currentPage = t.headers().get("X-Pagination-Current-Page").toString().toInt()
                        success(t.body() as T, currentPage < pageCount, totalCount)
                    } else {
                        success(t.body() as T, false, 0)
                    }
                    // Both success overloads run for every non-null body, the paged one first; a
                    // null body calls neither.
                    success(t.body() as T)
                } else {
                    httpContext?.logMessage("t.body() = null")
                }
                return
            } else if (t == null) {
                return
            } else {
                error(t.code(), t.message())
            }
            when (t.code()) {
                401 -> {
                    // With handle401 set, the stored login is cleared and LoginEvent(false) is
                    // posted; either way nothing more runs.
                    if (handle401) {
                        httpContext?.showMessageRes(R.string.msg_error_user)
                        AppSettings.clearLoginData()
                        httpContext?.postEvent(LoginEvent(false))
                    }
                    return
                }
                422 -> {
                    if (t.headers().get("X-User-For") == "yuxuan") {
                        yuxuan()
                        return
                    } else {
                        // A 422 body is parsed as an ErrorInfo array and only its first message
                        // goes to show; with no body, errorInfos is null and !! throws, which
                        // lands in the catch.
                        val type = object : TypeToken<Array<ErrorInfo>>() {}.type
                        val errorInfos = Gson().fromJson(error, TypeToken.get(type)) as Array<ErrorInfo>?
                        if (errorInfos!!.isNotEmpty() && errorInfos[0] != null) {
                            show(t.code(), errorInfos[0].message)
                            return
                        }
                    }
                }
                else -> {
                    // Other codes expect a single ErrorInfo object; show runs only when its code
                    // field is 1.
                    val errorInfo: ErrorInfo? = Gson().fromJson(error, ErrorInfo::class.java)
                    if (errorInfo?.code == 1) {
                        show(t.code(), errorInfo.message)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error(0, "onNext-onError")
            addLog(t, "next exception:${e.message}", "${t?.message()}")
        }
    }
}
