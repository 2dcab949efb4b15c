/*
 * Handles the server reply for starting a lesson: a lesson with collections is cached locally, the
 * user's stored answers for it are cleared, and then either the lesson file is fetched or the
 * listener is told data exists. When snapshot is set, both success and error go on to
 * fetchLessonFile.
 */
package app.config

import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContextHolder
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.dbUserDataBean
import com.cylazo.db.bean.LessonBean
import com.cylazo.ext.toJson2
import com.cylazo.model.Lesson
import com.cylazo.model.LessonStart

class LessonStartCallBack(
    private val presenter : LessonDownloader,
    private val lesser: LessonStart,
    private val start: LessonBean,
    private val snapshot: Boolean,
    private val lessonFallback: Boolean,) : HttpCallBack<Any?>() {
    override fun success(model: Any?) {
        val lesson = model as Lesson
        // A lesson with no collections is ignored, and the listener gets no call.
        if (!lesson.collections.isNullOrEmpty()) {
            presenter.run {
                lesser.id = lesson.id
                start.dataVer = lesser.dataVer
                start.data = lesson.toJson2()
                AppContextHolder.getApp().daoSession.getLessonBeanDao().insertOrReplace(start)
                // Failures while clearing old answers are only printed, so the save above and the
                // follow-up below still run.
                try {
                    dbUserDataBean(lesson.id.toString())?.let {
                        for (userData in it.data.orEmpty()) {
                            userData.result?.let {
                                for (result in it) {
                                    dbDeleteUserResult(result)
                                }
                            }
                            dbDeleteUserData(userData)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Qualified so the callback's flag is read, not a presenter member, since run
                // makes the presenter the receiver.
                if (this@LessonStartCallBack.snapshot) {
                    fetchLessonFile(lesser, start, lessonFallback)
                } else {
                    listener?.setEmpty(false)
                }
            }
        }
    }
    
    override fun error(code: Int, msg: String) {
        if (snapshot) {
            presenter.fetchLessonFile(lesser, start, lessonFallback)
        } else {
            // Empty is reported only when no lesson data was already cached in start.
            presenter.listener?.setEmpty(start.data.isNullOrEmpty())
        }
    }
    
    override fun end() {
    }
    
    override fun show(code: Int, msg: String) {
        presenter.listener?.showMessage(msg)
    }
}
