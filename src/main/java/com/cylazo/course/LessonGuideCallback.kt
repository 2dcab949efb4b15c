/*
 * Receives the outcome of a file fetch and acts by type. Type 0 serves LessonGuideActivity: the
 * zip is unpacked into the lessonGuide files folder and deleted, and its folder path and the
 * version passed as data are saved before CommentViewHolder type 2 runs on the UI thread; on error
 * it clears loading and runs type 1 instead. Any other type adds the file to a TalkBaseView's gift
 * cache and plays it in the RelativeLayout given as data.
 */
package com.cylazo.course

import android.view.KeyEvent
import android.widget.RelativeLayout
import com.azure.core.util.ZipUtil
import com.cylazo.ext.logMessage
import com.cylazo.talk.view.TalkBaseView
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.FilesDirCache
import app.util2.ViewBindings
import java.io.File

class LessonGuideCallback( val type: Int, val callback: KeyEvent.Callback, val data: Any?): ViewBindings() {
    override fun onFileReady(file: File) {
        when(type){
            0 -> {
                val activity = callback as LessonGuideActivity
                logMessage(activity,"===成功下载文件${file.absolutePath}\n")
                // The path is derived before unzipping by replacing .zip with a slash, e.g.
                // /x/guide.zip becomes /x/guide/.
                val fileDir = file.absolutePath.replace(".zip","/")
                ZipUtil.unzip(file, FilesDirCache.getFilesPath(activity, "lessonGuide"))
                logMessage(activity,"===解压完成")
                //删除zip文件
                file.delete()
                activity.fileDir = fileDir
                AppPrefs.putStringPref("lessonGuideFileDir", fileDir)
                // A null data is stored as an empty version.
                AppPrefs.putStringPref("lessonGuideFileVer", (data as String?) ?:"")
                activity.runOnUiThread(CommentViewHolder(activity,2))
            }
            else -> {
                val guideView = callback as TalkBaseView
                guideView.getCacheGiftFile().add(file)
                guideView.playGift(data as RelativeLayout)
            }
        }
    }

    override fun onError(e: Throwable) {
        when(type){
            0 -> {
                e.printStackTrace()
                val activity = callback as LessonGuideActivity
                activity.loading = false
                activity.runOnUiThread(CommentViewHolder(activity,1))
            }
            else -> {}
        }
    }

}
