/*
 * Receives the File written for a download and reports success, error or completion to the
 * optional DownloadCallback.
 */
package com.cylazo.api

import download.DownloadCallback
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Subscriber

class FileDownloadSubscriber(val response: Response<*>, val callback: DownloadCallback?) : Subscriber<Any>() {
    override fun onCompleted() {
        callback?.onFinished()
    }

    override fun onError(e: Throwable) {
        callback?.onError(e)
    }

    override fun onNext(t: Any) {
        val file = t as File
        try {
            // The length comes from the Content-Length header, else from the body; if both are
            // missing the text is "null", toLong throws and onError replaces onSuccess.
            val contentLength = response.headers()?.get("Content-Length") ?: "${(response.body() as ResponseBody?)?.contentLength()}"
            contentLength.toLong()
            callback?.onSuccess(file)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onError(e)
        }
    }
}
