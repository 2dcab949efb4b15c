/*
 * Gates the opening of a lesson from a start page: handleLessonClick checks the free/VIP rules,
 * the unlock state, a pending confirmation and the record-audio permission, and then hands off to
 * checkAndOpenLesson. checkAndOpenLesson requires login, compares app and lesson versions, logs a
 * study check, and either opens the lesson directly or loads it through lessonDataManager. When a
 * load finishes, LessonDataCallback calls openCourse. openCourse logs and uploads a pre_study
 * event, posts the study record, passes the lesson through VocabularyCache to CourseActivity and
 * closes this page. The loading flag is shared with LessonDataCallback and StartClickListener so
 * that only one fetch runs at a time.
 */
package com.cylazo.course

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.azure.core.util.serializer.c_2
import com.google.common.util.concurrent.c0_2
import app.config.LessonDownloader
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.db.CourseDBUtil
import com.cylazo.db.DBLessonEventUtil
import com.cylazo.db.DBUnlockUtil
import com.cylazo.db.bean.UserDataBean
import com.cylazo.me.LoginStartActivity
import com.cylazo.model.LessonStart
import com.cylazo.character.CharacterHelper
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.startActivityWithBundle
import com.cylazo.ext.toJson2
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.DialogUtil
import com.cylazo.util.RxTimerUtil
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.api.StudyApi
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.talk.util.TalkClickListener
import app.binding2.DialogLessonVersionBinding
import ui.ViewUtils

abstract class BaseLessonStartActivity : BaseAudioActivity() {
    /**
     * Set when openCourse is called while the activity is not resumed, and cleared once an open
     * goes ahead.
     */
    var openDeferred:Boolean = false
    val lessonList = arrayListOf<LessonStart>()
    val lessonDataManager: LessonDownloader = LessonDownloader()
    /**
     * Once true, every later openCourse call only clears loading and returns; nothing in this
     * class sets it back to false.
     */
    var openedOnce = false
    /**
     * filterKey and filterValue are passed as the text arguments of the confirmation dialog that
     * handleLessonClick shows before switching away from the last played lesson.
     */
    var filterKey = ""
    var filterValue = ""
    var lastTimestamp:Long? = null
    var currentLesson: LessonStart? = null
    var currentUser: UserDataBean? = null
    /**
     * Remembered by handleLessonClick so that onRequestPermissionsResult can resume the same
     * lesson after the permission is granted.
     */
    var pendingLesson: LessonStart? = null
    /**
     * While false, checkAndOpenLesson logs a study_check event and handleLessonClick may ask for
     * confirmation before switching lessons.
     */
    var lessonChecked:Boolean = false
    /** Set while a lesson's data is being fetched or downloaded, so a second tap does not start another. */
    @JvmField
    var loading = false

    fun dismissProgress() = dismissLoadingDialog()

    /** Brings the start page's state up to date (after the permission dialog closed). */
    open fun refreshState() {
    }

    /**
     * localRecordLesson and localPercent are read by StartClickListener to flag the lesson that
     * has a local record and to copy its progress.
     */
    var localRecordLesson: LessonStart? = null
    var nextLesson: LessonStart? = null
    var localPercent = 0

    /**
     * isOnline is forwarded to CourseActivity as the "online" extra; LessonDataCallback passes the
     * download's isFinish value here.
     */
    fun openCourse(userData: UserDataBean?, lesson: LessonStart?, isOnline:Boolean) {
        try {
            // Not resumed: the open is only flagged in openDeferred and nothing is logged or
            // started.
            if (!resumed) {
                openDeferred = true
                return
            }
            openDeferred = false
            // Avoid double opening
            if (openedOnce) {
                loading = false
                return
            }
            openedOnce = true
            AliyunLogger.logDebug("LessonEventBean", "pre_study:${userData?.toJson2()}")
            userData?.let {
                // The event is stored locally with coll_id as a string and uploaded at once,
                // before the page changes.
                CourseDBUtil.lessonEvent(it, "pre_study", it.coll_id.toString(), "enter_page", null, false, -1, -1)
                // 立即上传
                DBLessonEventUtil.synchronizeData()
            }
            hideLoading()
            StudyApi.postLessonStudy(lesson?.id, lesson?.lid, lesson?.coll_id, "", AppDataHttpCallBack(this, 2, 17))
            val params = Bundle()
            // Only lid and online travel in the bundle; the lesson object itself reaches
            // CourseActivity through this static field.
            VocabularyCache.lessonStart = lesson
            // lid is copied from this activity's own intent, not taken from the lesson.
            params.putString("lid", ViewUtils.stringExtra(intent, "lid"))
            params.putBoolean("online", isOnline)
            startActivityWithBundle(CourseActivity::class.java, params)
            // Finishing removes the start page, so Back from the course does not return to it.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            AliyunLogger.logError("openCourseError", e.localizedMessage.toString())
        }
    }

    fun openVipPurchase(from: String) {
        val params = Bundle()
        params.putString("pageFrom", from)
        // The same source label is stored under both pageFrom and from.
        params.putString("from", from)
        c_2.x(params, this, OpenVipAction(this, params, 1))
    }

    /**
     * The lesson is ignored while a load is in flight or when it is null; users who are not logged
     * in are sent to the login screen.
     */
    fun checkAndOpenLesson(user: UserDataBean?, lesson: LessonStart?) {
        if (AppPrefs.isLoggedIn()) {
            if (loading) return
            val curLesson = lesson ?: return
            // 判断版本兼容
            val appVer = curLesson.appVer
            // Versions are compared numerically, one dot-separated part at a time, over the
            // shorter list only. For example, app 2.3.1 against lesson 2.4 compares 2=2 and then
            // 3<4, so an update is needed. App 2.10 against 2.9 stops at 10>9 with no update. App
            // 2.3 against 2.3.5 matches on both shared parts, so no update is needed.
            var isUpdate = false
            if (!appVer.isNullOrEmpty()) {
                try {
                    val curVerArr = App.versionName.split(".")
                    val lessonVerArr = appVer.split(".")
                    val size =
                        if (curVerArr.size > lessonVerArr.size) lessonVerArr.size else curVerArr.size
                    for (i in 0 until size) {
                        if (curVerArr[i].toInt() < lessonVerArr[i].toInt()) {
                            isUpdate = true
                            break
                        } else if (curVerArr[i].toInt() > lessonVerArr[i].toInt()) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The version dialog returns before loading is set. Its update button goes to
            // CoursePermissionListener with tag 1, and its close button only dismisses it.
            if (isUpdate) {
                val updateListener = CoursePermissionListener(this@BaseLessonStartActivity, 1)
                val versionBinding = DialogLessonVersionBinding.inflate(LayoutInflater.from(this), null, false)
                val dialog = Dialog(this)
                versionBinding.dialogLessonVersionUpdate.setOnClickListener(TalkClickListener(dialog, updateListener, 16))
                versionBinding.dialogLessonVersionClose.setOnClickListener(CloseDialogClickListener(dialog, 17))
                val root: LinearLayout = versionBinding.root
                DialogUtil.setupDialogWindow(
                    this,
                    dialog,
                    root,
                    R.style.anim_center,
                    App.screenWidth * 4 / 5,
                    0,
                    Gravity.CENTER,
                    true
                )
                if (!isFinishing && !isDestroyed) {
                    dialog.show()
                }
                return
            }

            if (!lessonChecked) {
                AliyunLogger.logDebug("LessonEventBean", "study_check:${user?.toJson2()}")
                user?.let {
                    CourseDBUtil.lessonEvent(it, "study_check", it.coll_id.toString(), "enter_page", null, false, -1, -1)
                    // 立即上传
                    DBLessonEventUtil.synchronizeData()
                }
            }
            // Set before both paths; openCourse or LessonDataCallback clears it again.
            loading = true
            var isOnline = true
            // The type is read from currentLesson, not from the lesson passed in, and a mistakes
            // lesson opens currentLesson directly with no download.
            if (currentLesson?.type == "mistakes") {
                openCourse(user, currentLesson, isOnline)
                return
            }
            // A load is started only when there is no fileVerError and either fileVer is set or
            // the id is empty; every other case opens directly with isOnline true.
            val fileError = curLesson.fileVerError
            if (fileError.isNullOrEmpty()) {
                val fileVer = curLesson.fileVer
                if (!fileVer.isNullOrEmpty() || curLesson.id.isNullOrEmpty()) {
                    // A new callback is bound for each load, so the result opens this specific
                    // user and lesson.
                    lessonDataManager.listener = LessonDataCallback(this@BaseLessonStartActivity, user, curLesson)
                    lessonDataManager.loadLesson(curLesson, false)
                    return
                }
            }
            openCourse(user, curLesson, isOnline)
        } else {
            ViewUtils.openActivity(this, LoginStartActivity::class.java, false)
        }
    }

    fun handleLessonClick(user: UserDataBean?, lesson: LessonStart?) {
        // Applies only to a non-mistakes lesson with strategy 0 or 2 for a user whose vip pref is
        // not 1. Strategy 0 goes to VIP purchase unless the free_strategy pref is "1", and
        // strategy 2 always falls through.
        if (lesson?.isMistakes() == false && (lesson.strategy == 0 || lesson.strategy == 2) && com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1) {
            val trialConfig = CharacterHelper.getPrefs(0, "free_strategy", "key", "CylaZo").getString("free_strategy", "")
            if ((trialConfig ?: "") != "1" && lesson.strategy == 0) {
                openVipPurchase("课程开始页")
                return
            }
        }
        // 已解锁
        if (lesson != null && (lesson.unlock == 1 || DBUnlockUtil.hasUnlockRecord(lesson.id))) {
            pendingLesson = lesson
            val playId = RxTimerUtil.lastLessonId()
            // Confirmation is asked only if a last played lesson exists (its id is not -1), it
            // differs from this one, and no check has been done yet.
            if (!lessonChecked && playId != -1L && lesson.id != playId.toString()) {
                DialogUtil.showOkDialog(
                    this, filterKey, filterValue,
                    c0_2(this, 6, user, lesson)
                )
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showCheckRecordPermissionDialog(
                    this,
                    CoursePermissionListener(this@BaseLessonStartActivity, 0)
                )
            } else {
                checkAndOpenLesson(user, lesson)
            }
        } else {
            ViewUtils.toast(this, R.string.lesson_locked_msg)
        }
    }

    /**
     * Request code 10 retries the pending lesson after a grant. resumed is forced to true so that
     * openCourse does not defer if it is reached before onResume runs. A denial does nothing
     * further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            10 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    resumed = true
                    checkAndOpenLesson(currentUser, pendingLesson)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
