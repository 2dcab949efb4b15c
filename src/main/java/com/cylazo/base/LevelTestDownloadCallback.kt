/*
 * Handles download events in one of two modes, fixed by the constructor: type 1 for a level-test
 * package and type 0 for a shareable image. In level-test mode the zip is unpacked next to itself,
 * its bean is saved to the database, and the activity reloads. An error also resets the activity
 * and reloads. In image mode the file is decoded and handed to a share dialog, and onFinished
 * closes the loading dialog.
 */
package com.cylazo.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.azure.core.util.ZipUtil
import com.cylazo.course.LevelTestActivity
import com.cylazo.db.bean.LevelTestBean
import com.cylazo.ext.logMessage
import com.cylazo.util.ShareDialogUtil
import download.DownloadCallback
import java.io.File

class LevelTestDownloadCallback : DownloadCallback {
    private val host: CylaZoBaseActivity
    /**
     * Holds a LevelTestBean in type 1 and a String in type 0; the casts in onSuccess rely on this
     * pairing.
     */
    private val bean: Any?
    private val levelId: String?
    private val type: Int

    constructor(activity: LevelTestActivity, levelTest: LevelTestBean?, id: String?) : super() {
        host = activity
        this.type = 1
        bean = levelTest
        levelId = id
    }

    constructor(owner: JsBridge?, activity: CylaZoBaseActivity, courseId: String?, bitmap: String?) : super() {
        host = activity
        this.type = 0
        levelId = courseId
        bean = bitmap
    }

    override fun onError(t: Throwable?) {
        when (type) {
            0 -> {
                t?.printStackTrace()
            }
            else -> {
                val activity = host as LevelTestActivity
                t?.printStackTrace()
                activity.isDownloading = false
                activity.dismissLoadingDialog()
                activity.loadLevelTest()
            }
        }
    }

    override fun onSuccess(file: File) {
        when (type) {
            0 -> {
                val bitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath)
                ShareDialogUtil.showSimpleShareDialog(
                    host, bitmap != null,
                    androidx.compose.ui.text.ShareChannelCallback(bitmap, host, file, levelId, bean as String?, 2)
                )
            }
            else -> {
                // Type 1 is set only by the LevelTestActivity constructor, so this cast matches
                // the host that was passed in.
                val activity = host as LevelTestActivity
                logMessage(activity, "成功下载文件" + file.absolutePath + "\n")
                // For example, /data/x/lv3.zip unpacks into /data/x/lv3, and the stored filePath
                // below becomes /data/x/lv3/.
                val unzipPath = file.absolutePath.replace(".zip", "")
                ZipUtil.unzip(file, unzipPath)
                logMessage(activity, "解压完成")
                // The archive is removed after unpacking, so only the extracted directory stays on
                // disk.
                file.delete()
                activity.isDownloading = false
                activity.dismissLoadingDialog()
                val bean2 = bean as LevelTestBean
                bean2.id = levelId
                bean2.fileVer = activity.levelTest?.file_ver
                bean2.filePath = file.absolutePath.replace(".zip", "/")
                // The bean is saved with the level id, the activity's file version and the
                // directory path before the activity reloads from filePath.
                AppContextHolder.getApp().daoSession.levelTestBeanDao.insertOrReplace(bean2)
                activity.filePath = bean2.filePath
                activity.loadLevelTest()
            }
        }
    }

    /**
     * Only image mode closes the dialog here; level-test mode closes it in onError and onSuccess
     * instead.
     */
    override fun onFinished() {
        when (type) {
            0 -> {
                host.dismissLoadingDialog()
            }
            else -> {
            }
        }
    }

    private fun reportProgress(downloadedBytes: Long, totalBytes: Long) { }

    override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
        when (type) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
