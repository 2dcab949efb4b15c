/*
 * Handles the download result for one pinyin lesson file. On error it falls back to the lesson
 * data already in the bean: it parses that data into startModel only when none is set, then shows
 * the lesson. A finished file is saved through CourseDownloadHelper.saveLessonFile together with
 * lessonId and lessonPath. Progress reports are ignored.
 */
package com.cylazo.course.pinyin

import androidx.lifecycle.lifecycleScope
import app.util2.ViewBindings
import com.cylazo.db.bean.PinYinBean
import com.cylazo.ext.parseJson
import com.cylazo.model.PinYinStartModel
import kotlinx.coroutines.launch
import java.io.File

class PinyinLessonDownloadCallback(
    val activity: PinyinActivity,
    val bean: PinYinBean,
    val lessonId: String,
    val lessonPath: String
) : ViewBindings() {
    override fun onError(error: Throwable) {
        error.printStackTrace()
        // An existing startModel is kept, and bean.data is parsed only when the activity has none.
        if (activity.startModel == null) {
            activity.startModel = parseJson(PinYinStartModel::class.java, bean.data)
        }
        PinyinActivity.showLesson(activity, bean)
    }

    override fun onProgress(progress: Long, max: Long) {}

    override fun onFileReady(file: File) {
        // The save runs in the activity's lifecycleScope, so it is cancelled if the activity's
        // lifecycle is destroyed.
        activity.lifecycleScope.launch {
            CourseDownloadHelper.saveLessonFile(
                activity = activity,
                file = file,
                bean = bean,
                lessonId = lessonId,
                lessonPath = lessonPath
            )
        }
    }
}
