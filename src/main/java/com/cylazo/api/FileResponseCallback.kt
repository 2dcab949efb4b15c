/*
 * Retrofit callback that, for a 2xx response, writes the body to the given file through
 * ResponseFileWriter on an IO thread and reports on the main thread via FileDownloadSubscriber;
 * network failures and other status codes reach onError with a null cause.
 */
package com.cylazo.api

import download.DownloadCallback
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FileResponseCallback(val callback: DownloadCallback?, val file: File): Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.printStackTrace()
        callback?.onError(null)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            Observable.create(ResponseFileWriter(response, file, callback))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FileDownloadSubscriber(response, callback))
        } else {
            callback?.onError(null)
        }
    }

}
