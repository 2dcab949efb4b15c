/*
 * Saves the share dialog's shareDataView as CylaZoShare.png in the download directory and passes
 * the file to onReady. mode 0 does no capture itself; it only schedules a new mode 1 instance
 * through nextAction after 500 ms, and that instance does the saving.
 */
package com.cylazo.util

import android.content.Context
import app.binding2.DialogShareBinding
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.nextAction
import com.cylazo.ext.saveViewAsPng
import java.io.File

class ShareScreenshotAction(
    val shareHolder: DialogShareBinding,
    val context: Context,
    val onReady: (File) -> Unit,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // 延迟 500 毫秒后再截图
                AppSettings.instance.nextAction(500) {
                    // The delayed instance keeps the same binding, context and callback, so the
                    // capture later uses the same view.
                    ShareScreenshotAction(shareHolder, context, onReady, 1).invoke()
                }
            }
            else -> {
                val shareDataView = shareHolder.shareDataView
                // 把分享区域保存为 PNG 文件后回调
                val path = shareDataView.saveViewAsPng(context.getDownloadDir() + "CylaZoShare.png")
                // onReady receives the File that saveViewAsPng returns.
                onReady(path)
            }
        }
    }
}
