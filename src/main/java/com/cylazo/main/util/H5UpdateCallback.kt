/*
 * Receives the server's H5 package list, picks the entries that need downloading and starts one
 * download for each. The pick compares against the list last stored under "h5DownloadData". Every
 * download callback of the batch shares one counter, the picked list as its size and the full
 * server list to store when done.
 */
package com.cylazo.main.util

import android.content.Context
import com.cylazo.ext.logMessage
import com.cylazo.api.HttpCallBack as ApiCallback
import com.cylazo.api.FileDownloader
import com.cylazo.ext.getH5Dir
import com.cylazo.model.H5DownloadModel
import com.cylazo.util.LocalDataUtil
import java.io.File
import kotlin.jvm.internal.Ref

internal class H5UpdateCallback(
    private val context: Context,
    private val endAction: () -> Any,
) : ApiCallback<ArrayList<H5DownloadModel>>(context) {

    override fun success(t: ArrayList<H5DownloadModel>) {
        val list = ArrayList<H5DownloadModel>()
        val old = LocalDataUtil.getString2("h5DownloadData")
        if (old.isNotEmpty()) {
            val oldList = fromJson(old, H5DownloadModel::class.java)
            // Download entries whose version changed or whose directory is missing
            for (item in t) {
                // An id that is new to the stored list finds no match here, so it is downloaded
                // only when its directory is missing.
                val changed = oldList?.firstOrNull { item.id == it.id && item.version != it.version }
                if (changed != null) {
                    list.add(item)
                } else {
                    val path = "${context.getH5Dir()}${item.path}"
                    val h5Dir = File(path)
                    if (!h5Dir.exists()) {
                        list.add(item)
                    }
                }
            }
        } else list.addAll(t)

        // With nothing to fetch, the flag is cleared and endAction is not run.
        if (list.isEmpty()) {
            context.logMessage("h5无需更新")
            H5Manager.setDownloading(false)
            return
        }

        val counter = Ref.IntRef()
        for (item in list) {
            // The name keeps the URL's last slash, so a zipUrl ending in /pkg.zip gives getH5Dir()
            // followed by /pkg.zip.
            val file = File("${context.getH5Dir()}${item.zipUrl.substring(item.zipUrl.lastIndexOf("/"))}")
            FileDownloader.download(context, item.zipUrl, file,
                H5DownloadCallback(context, item, counter, list, t, endAction))
        }
    }

    override fun error(code: Int, msg: String) {
        H5Manager.setDownloading(false)
    }
}
