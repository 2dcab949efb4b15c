/*
 * Handles one archive of an H5 package update batch: the downloaded zip is unpacked and then
 * deleted, and each success or failure advances a counter shared by the whole batch. The
 * completion that makes the counter equal the pending list's size clears H5Manager's download flag
 * and runs endAction.
 */
package com.cylazo.main.util

import android.content.Context
import com.cylazo.ext.logMessage
import com.cylazo.api.DownloadCallback
import com.azure.core.util.ZipUtil
import com.cylazo.ext.toJson
import com.cylazo.model.H5DownloadModel
import com.cylazo.util.LocalDataUtil
import java.io.File
import kotlin.jvm.internal.Ref

internal class H5DownloadCallback(
    private val context: Context,
    private val model: H5DownloadModel,
    private val counter: Ref.IntRef,
    private val pending: ArrayList<H5DownloadModel>,
    private val all: ArrayList<H5DownloadModel>,
    private val endAction: () -> Any,
) : DownloadCallback() {

    override fun onSuccess() {
        // With three pending items the count runs 1, 2, 3, so only the third completion, in either
        // method, finishes the batch.
        counter.element++
        if (counter.element == pending.size) {
            LocalDataUtil.saveString("h5DownloadData", all.toJson())
            H5Manager.setDownloading(false)
            context.logMessage("h5更新完成${model.id}")
            endAction()
        }
    }

    override fun onError(e: Throwable?) {
        e?.printStackTrace()
        context.logMessage("h5下载失败${model.id}")
        // Saved without a version, so the next update downloads the failed item again.
        model.version = ""
        counter.element++
        if (counter.element == pending.size) {
            H5Manager.setDownloading(false)
            endAction()
        }
    }

    override fun onFileDownloaded(file: File, size: Long) {
        context.logMessage("h5成功下载文件${model.id} ${file.absolutePath}\n")
        // The target is the archive path with ".zip" removed, so .../pkg.zip unpacks into .../pkg;
        // the delete comes only after unpacking.
        ZipUtil.unzip(file, file.absolutePath.replace(".zip", ""))
        context.logMessage("h5解压完成${model.id}")
        file.delete()
    }
}
