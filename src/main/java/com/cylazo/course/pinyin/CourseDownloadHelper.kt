/*
 * Unpacks a downloaded lesson zip into lessonPath on the IO dispatcher, deletes the zip and stores
 * the bean. It then parses the start model if the activity has none, and calls showLesson. An
 * exception inside the IO block is only printed, so showLesson is still called.
 */
package com.cylazo.course.pinyin

import com.cylazo.base.AppContextHolder
import com.cylazo.db.bean.PinYinBean
import com.cylazo.ext.parseJson
import com.cylazo.model.PinYinStartModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipInputStream

/** The pinyin lesson's downloaded zip: unpacked into the lesson's folder, then the lesson opens. */
object CourseDownloadHelper {

    suspend fun saveLessonFile(activity: PinyinActivity, file: File, bean: PinYinBean, lessonId: String, lessonPath: String) {
        withContext(Dispatchers.IO) {
            try {
                unzip(file, File(lessonPath))
                file.delete()
                AppContextHolder.getApp().daoSession.pinYinBeanDao.insertOrReplace(bean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // withContext has returned to the caller's dispatcher by now, so the activity fields are
        // touched off the IO thread.
        if (activity.startModel == null) {
            activity.startModel = parseJson(PinYinStartModel::class.java, bean.data)
        }
        PinyinActivity.showLesson(activity, bean)
    }

    private fun unzip(zip: File, dir: File) {
        dir.mkdirs()
        // The separator is appended so that a sibling folder such as "lesson2" does not pass the
        // prefix test for "lesson".
        val root = dir.canonicalPath + File.separator
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(dir, entry.name)
                // Entries whose path resolves outside dir, such as "../x", are skipped.
                if (!out.canonicalPath.startsWith(root)) continue
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
            }
        }
    }
}
