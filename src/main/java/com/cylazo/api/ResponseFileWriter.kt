/*
 * Works as an RxJava OnSubscribe that copies a download's response body into the file and reports
 * progress after every chunk. It emits the file once and then completes. Any exception, from the
 * body cast through the write, is passed to the subscriber's onError instead.
 */
package com.cylazo.api

import download.DownloadCallback
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Observable
import rx.Subscriber

/**
 * Writes the body of a download into the file, telling the callback how far it got, then emits
 * the file.
 */
class ResponseFileWriter(val response: Response<Any>, val file: File, val callback: DownloadCallback?) : Observable.OnSubscribe<File> {
    override fun call(subscriber: Subscriber<in File>) {
        try {
            // A body that is null or not a ResponseBody throws here and ends in onError.
            val body = response.body() as ResponseBody
            // OkHttp gives -1 when the length is unknown; that value is passed to onProgress
            // unchanged as the total.
            val total = body.contentLength()
            var written = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // read returns -1 at the end of the stream. A 20000-byte body reads 8192,
                        // 8192 and 3616, reporting 8192, 16384 and 20000 as written.
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        written += n
                        callback?.onProgress(written, total)
                    }
                }
            }
            // Runs only after use has closed both streams, so the emitted file is fully written.
            subscriber.onNext(file)
            subscriber.onCompleted()
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }
}
