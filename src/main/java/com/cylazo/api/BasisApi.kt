/*
 * Static request helpers for region lists, file upload and text translation; each builds
 * ApiClient's authenticated map, signs it, records it on the HttpCallBack for logging, and hands
 * the Retrofit observable to ApiClient.subscribeObservable, which drives the callback.
 */
package com.cylazo.api

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class BasisApi {
    companion object {
        /**
         * 获取国家/地区列表 或者 国籍列表
         */
        fun loadBasisList(type: Int, call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            // Type 1 asks for the international list, 2 for nationalities, and any other value,
            // including 0, falls back to countries.
            when (type) {
                1->{
                    call.api = "/basis/intl-list"
                    call.setParamsLog(map)
                    ApiClient.signParams(map)
                    // The second call replaces requestParams, so the log shows the map as it is
                    // after signing rather than before.
                    call.setParamsLog(map)
                    ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getIntlCountries(map))
                }
                2->{
                    call.api = "/basis/nationalities"
                    call.setParamsLog(map)
                    ApiClient.signParams(map)
                    call.setParamsLog(map)
                    ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getNationalities(map))
                }
                else ->{
                    call.api = "/basis/countries"
                    call.setParamsLog(map)
                    ApiClient.signParams(map)
                    call.setParamsLog(map)
                    ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getCountries(map))
                }
            }
        }

        fun uploadFile(file: File, call: HttpCallBack<*>) {
            val map = ApiClient.buildAuthParams(true)
            // The file goes in one multipart part named "file", with its own name as filename and
            // a generic binary type; the auth map travels separately.
            val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val name = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            call.api = "/upload/file"
            ApiClient.signParams(map)
            call.setParamsLog(map)
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().uploadFile(name, body, map))
        }

        fun translateText(list: ArrayList<String>, to: String, call: HttpCallBack<*>) {
            // An empty list returns before any request, so the callback receives neither success,
            // error nor end.
            if(list.isEmpty()) return
            val map = ApiClient.buildAuthParams(true)
            // Each string gets an indexed key, so ["a","b"] adds text[0]=a and text[1]=b, all
            // translated from the fixed source language zh.
            list.forEachIndexed { index, s ->
                map["text[${index}]"] = s
            }
            map["from"] = "zh"
            map["to"] = to
            ApiClient.signParams(map)
            call.setParamsLog(map)
            call.api = "/v1/translate/text"
            ApiClient.subscribeObservable(call, ApiClient.getApiInterface().translateText(map))
        }
    }
}
