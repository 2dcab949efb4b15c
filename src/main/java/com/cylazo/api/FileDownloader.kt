/*
 * Exposes three entry points that all end in app.util3.FileDownloader.downloadFile. The Context
 * overload adapts this package's DownloadCallback to download.DownloadCallback, so callers of
 * either callback kind share one download path.
 */
package com.cylazo.api

import android.content.Context
import java.io.File

/**
 * File downloads through app.util3.FileDownloader (the streaming GET of ApiService.downloadFile,
 * written by ResponseFileWriter), for both callback kinds.
 */
object FileDownloader {

    @JvmStatic
    fun downloadFile(url: String, file: File, callback: download.DownloadCallback?) =
        app.util3.FileDownloader.downloadFile(url, file, callback)

    /**
     * Another name for downloadFile, with the same arguments.
     */
    @JvmStatic
    fun download(url: String, file: File, callback: download.DownloadCallback?) = downloadFile(url, file, callback)

    @JvmStatic
    fun download(context: Context, url: String, file: File, callback: DownloadCallback) =
        downloadFile(url, file, object : download.DownloadCallback() {
            // onFileDownloaded comes before onSuccess. The size is file.length() read after the
            // write, so it is the byte count on disk.
            override fun onSuccess(file: File) {
                callback.onFileDownloaded(file, file.length())
                callback.onSuccess()
            }

            override fun onError(t: Throwable?) {
                callback.onError(t)
            }
        })
}
