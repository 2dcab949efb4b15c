/*
 * Base activity that turns a tap on a lesson into a launch of CourseActivity. handleLessonClick
 * can show the pay lock check or a course-switch dialog, and then asks for microphone permission.
 * startLesson then checks login, the required app version and the sessionActive guard. It either
 * loads lesson files through dataManager or calls openCourseActivity directly. openCourseActivity
 * starts CourseActivity only once, then finishes this activity. pendingLesson keeps the tapped
 * lesson while the permission request is open.
 */
package com.cylazo.course

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui3.getStringExtraOrEmpty as getExtraString
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import app.ui3.showToast as toast
import app.ui3.showToast as toastRes
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiService2
import com.cylazo.api.SubmitApi
import com.cylazo.base.App
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.util.LessonDataManager
import com.cylazo.course.view.LockPageView
import com.cylazo.db.DBUnlockUtil
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.getUserDataOld
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.ext.formatFileSize
import ui.openActivity
import com.cylazo.main.util.UserInfoData
import com.cylazo.me.LoginActivity
import com.cylazo.model.LessonStart
import com.cylazo.model.PayRecommendModel
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import com.cylazo.util.LocalDataUtil

abstract class BaseLessonActivity: BaseAudioActivity() {

    /**
     * When its type is "mistakes", startLesson opens this lesson instead of the model that was
     * passed in, and it skips the loading step.
     */
    var mistakeLesson: LessonStart? = null
    var lastLesson: LessonStart? = null
    var currentLesson: LessonStart? = null
    /**
     * Set by handleLessonClick before the permission request so onRequestPermissionsResult can
     * start the same lesson once permission is granted.
     */
    private var pendingLesson: LessonStart? = null
    /**
     * The lesson the user has already chosen; tapping a different unlocked lesson shows the switch
     * dialog, which clears this field and deletes local records.
     */
    var selectedLesson: LessonStart? = null
    var lessonIndex: Int = 0
    var courseLid: String = ""

    /**
     * Each startLesson call that loads data replaces this manager's listener, so callbacks always
     * refer to the latest tapped model.
     */
    val dataManager = LessonDataManager()
    /**
     * Guards openCourseActivity so CourseActivity is started and this activity finished at most
     * once.
     */
    private var launched = false
    /**
     * Title and message of the course-switch confirmation dialog; a subclass or caller must fill
     * them, because they start empty.
     */
    var dialogTitle: String = ""
    var dialogMessage: String = ""
    /**
     * Set when openCourseActivity runs before the activity is resumed; the start is skipped and
     * only this flag records it.
     */
    var waitingStart: Boolean = false
    /** Set while a lesson is being loaded or launched, so a second tap does not start another. */
    var sessionActive = false

    private fun reportLessonStart(haliId: String) {
        SubmitApi.submitLessonStart(haliId, object : ApiCallback<String>(this@BaseLessonActivity) {})
    }

    /**
     * Shows loading and asks the pay-recommend API what to do. A recommendation shows it in the
     * lock view. With no recommendation and count "0" plus an empty type, the view gets null.
     * Otherwise callBack runs. An API error follows the same rules, except there is no
     * recommendation to show.
     */
    private fun checkLessonPayLock(
        view: LockPageView?,
        lid: String,
        collId: String,
        count: String,
        type: String?,
        extra: String?,
        callBack: () -> Any
    ) {
        showLoading()

        ApiService2.payRecommend(lid, collId, count, type, extra, object : ApiCallback<PayRecommendModel>(this) {

            override fun error(code: Int, msg: String) {
                if (count == "0" && type.isNullOrEmpty()) {
                    view?.showRecommend(null)
                } else {
                    callBack.invoke()
                }
            }

            override fun success(model: PayRecommendModel) {
                if (model.recommend == true) {
                    view?.showRecommend(model)
                } else if (count == "0" && type.isNullOrEmpty()) {
                    view?.showRecommend(null)
                } else {
                    callBack.invoke()
                }
            }

            // Hides the loading dialog that was opened before the request.
            override fun end() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Takes lid and collId from the lesson's lid and id, using empty strings when the lesson or
     * the field is null; count "0" with a null type means a missing recommendation still shows the
     * lock view.
     */
    fun showLockView(
        lessonStart: LessonStart?,
        view: LockPageView?,
        count: String = "0",
        type: String? = null,
        extra: String? = null,
        action: () -> Any = {}
    ) {
        val lid = lessonStart?.lid ?: ""
        val collId = lessonStart?.id ?: ""

        checkLessonPayLock(view, lid, collId, count, type, extra, action)
    }

    /**
     * Same check as showLockView, but uses the given lid and collId and ignores lessonStart.
     */
    fun showLockViewItem(
        lessonStart: LessonStart?,
        view: LockPageView?,
        lid: String,
        collId: String,
        count: String = "0",
        type: String? = null,
        extra: String? = null,
        action: () -> Any = {}
    ) {
        checkLessonPayLock(view, lid, collId, count, type, extra, action)
    }

    private fun requestRecordPermission(model: LessonStart?) {
        // If permission is already granted, the lesson starts at once; otherwise any choice in the
        // dialog triggers the system request, and the lesson waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            DialogUtil.showCheckRecordPermissionDialog(this, object : DialogResultCallback {
                override fun onSelected(dialog: Dialog, index: Int) {
                    // Request code 10 must match the check in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this@BaseLessonActivity, /* permission = */ arrayOf(Manifest.permission.RECORD_AUDIO), /* requestCode = */ 10)
                }
            })
        } else {
            startLesson(model)
        }
    }

    /**
     * Compares dot-separated numeric parts left to right. For example, ver "2.3.1" against "2.10"
     * gives 2=2, then 3<10, so the result is true. "2.3" against "2.3.1" compares only two parts,
     * finds them equal and returns false. A null or empty selectedVer, or a part that is not a
     * number, also gives false.
     */
    private fun isVersionLower(ver: String, selectedVer: String?): Boolean {
        try {
            if (!selectedVer.isNullOrEmpty()) {
                val currentArr = ver.split(".")
                val selectedArr = selectedVer.split(".")
                val length = if (currentArr.size > selectedArr.size) selectedArr.size else currentArr.size
                for (i in 0 until length) {
                    if (currentArr[i].toInt() < selectedArr[i].toInt()) return true
                    else if (currentArr[i].toInt() > selectedArr[i].toInt()) return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A lesson with a null id never counts as selected, even when selectedLesson's id is also
     * null.
     */
    fun isSelectedLesson(model: LessonStart): Boolean {
        return model.id != null && model.id == selectedLesson?.id
    }

    override fun initView() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 10) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Marks the activity as resumed so the openCourseActivity call that follows does
                // not defer the launch as a waiting start.
                resumed = true
                startLesson(pendingLesson)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Open Course
    fun openCourseActivity(model: LessonStart?, online: Boolean) {
        // A start that arrives while the activity is not resumed is only flagged here and never
        // launched.
        if (!resumed) {
            // Not resumed yet; remember that a start is pending
            waitingStart = true
            return
        }
        waitingStart = false
        if (!launched) {
            launched = true
            dismissLoadingDialog()
            // Reports the start before navigating; a null model is sent as the text "null".
            reportLessonStart(model?.id.toString())
            // CourseActivity receives the lesson, the lid extra this activity was started with,
            // and whether the data is online.
            val bundle = Bundle().apply {
                putSerializable("model", model)
                putString("lid", intent.getExtraString("lid"))
                putBoolean("online", online)
            }
            launchActivity(CourseActivity::class.java, bundle)
            finish()
        } else {
            // Later calls only release the guard, because the launch has already happened.
            sessionActive = false
        }
    }

    fun startLesson(model: LessonStart?) {
        // Logged-out users go to LoginActivity, and the tap is dropped.
        if (LocalDataUtil.isLoggedIn()) {
            if (!sessionActive) {
                if (model != null) {
                    val ver = App.versionName
                    val selectedVer = model.appVer
                    // A lesson that needs a newer app shows the version dialog and sets no guard,
                    // so the user can tap again.
                    if (isVersionLower(ver, selectedVer)) {
                        DialogUtil.createLessonVersionDialog(this, object : DialogResultCallback {
                            override fun onSelected(dialog: Dialog, index: Int) {
                                checkAppVersion(true)
                            }
                        })
                        return
                    }
                    // Set before either branch so repeated taps are ignored until loading ends,
                    // fails or is declined.
                    sessionActive = true
                    val isMistakes = mistakeLesson?.type == "mistakes"
                    val selected = if (isMistakes) mistakeLesson else model
                    // Mistake lessons, and lessons with an id but no file version info, open directly; the rest are loaded first
                    if (!isMistakes && (!model.fileVerError.isNullOrEmpty() || !model.fileVer.isNullOrEmpty() || model.id.isNullOrEmpty())) {
                        dataManager.setListener(object : LessonDataManager.Listener {
                            override fun onStart() {
                                sessionActive = true
                                showLoading()
                            }

                            // The guard is released after openCourseActivity, which itself only
                            // acts on its first call.
                            override fun onComplete(online: Boolean) {
                                openCourseActivity(model, online)
                                sessionActive = false
                            }

                            // Runs the size prompt on the UI thread. Choosing option 0 records the
                            // confirmation and reports 1. When the dialog is dismissed, the guard
                            // is released only if the user did not confirm. The dismiss handler
                            // also hides loading and reports 0.
                            override fun onDownloadSizeTips(size: Float, callBack: (status: Int) -> Any) {
                                val file = formatFileSize(size.toLong())
                                runOnUiThread {
                                    var isOk = false
                                    DialogUtil.showDownloadMessage(this@BaseLessonActivity, file, object : DialogResultCallback {
                                        override fun onSelected(dialog: Dialog, index: Int) {
                                            if (index == 0) {
                                                isOk = true
                                                callBack.invoke(1)
                                            }
                                        }
                                    }).setOnDismissListener {
                                        if (!isOk) {
                                            sessionActive = false
                                        }
                                        dismissLoadingDialog()
                                        callBack.invoke(0)
                                    }
                                }
                            }

                            // Shows the message and releases the guard so the lesson can be tapped
                            // again.
                            override fun onError(msg: String) {
                                msg?.let {
                                    this@BaseLessonActivity.toast(it)
                                }
                                sessionActive = false
                            }
                        })
                        // Loading reports through the listener above, and the course opens only
                        // from onComplete.
                        dataManager.loadLesson(model)
                    } else {
                        openCourseActivity(selected, true)
                    }
                }
            }
        } else {
            launchActivity(LoginActivity::class.java)
        }
    }

    /** A lesson tap without a lock page (the unit list's rows). */
    fun handleLessonClick(lockView: LockPageView?, model: LessonStart) = handleLessonClick(model, lockView, "0")

    /**
     * A lesson opens only if it is marked unlocked or has an unlock record in the database;
     * otherwise only a toast is shown. Mistake lessons skip the lock check.
     */
    fun handleLessonClick(
        model: LessonStart?,
        lockView: LockPageView?,
        count: String
    ) {
        // Free-strategy lessons show the pay lock view to users without VIP access
        if (model != null && !model.isMistakes()) {
            if (model.strategy == 0 || model.strategy == 2) {
                // The lock view is shown only with strategy 0, without VIP access, with a lock
                // view given, and when the stored free_strategy is not "1"; strategy 2 falls
                // through to the unlock check.
                if (!LocalDataUtil.hasVipAccess() && lockView != null
                    && LocalDataUtil.getString2("free_strategy") != "1"
                ) {
                    if (model.strategy == 0) {
                        showLockView(model, lockView, count)
                        return
                    }
                }
            }
        }
        if (model != null && (model.unlock == 1 || DBUnlockUtil.hasUnlockRecord(model.id))) {
            pendingLesson = model
            // 判断是否是切换课程
            if (selectedLesson != null && model.id != selectedLesson?.id) {
                // Choosing index 0 confirms the switch, and any other choice only logs the cancel
                // and keeps the current lesson.
                DialogUtil.createDialog(
                    this@BaseLessonActivity,
                    dialogTitle,
                    dialogMessage,
                    object : DialogResultCallback {
                        override fun onSelected(dialog: Dialog, index: Int) {
                            if (index == 0) {
                                EventTracker.track(this@BaseLessonActivity, "changeCourse_ensure")
                                // 切换要删除所有的数据
                                deleteLocalUserRecords()
                                selectedLesson = null
                                requestRecordPermission(model)
                            } else {
                                EventTracker.track(this@BaseLessonActivity, "changeCourse_cancel")
                            }
                        }
                    }
                )
                return
            }
            requestRecordPermission(model)
            return
        }
        toastRes(2131952215)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes user info every time the activity comes back to the foreground, so VIP and
        // login state are current for the next tap.
        UserInfoData.refresh()
    }

    // Utils for record
    fun deleteLocalUserRecords(notDeleteId: Long? = null) {
        // Deletes each stored record except the one whose id equals notDeleteId; the default null
        // keeps nothing.
        val list = getUserDataOld()
        list?.forEach {
            // Results are deleted before their data bean, and beans before the record, so no child
            // row is left without its parent.
            if (notDeleteId != it.id) {
                it.data?.forEach { bean ->
                    bean.result.forEach { result ->
                        dbDeleteUserResult(result)
                    }
                    dbDeleteUserData(bean)
                }
                it.delete()
            }
        }
    }

    val lessonList = ArrayList<LessonStart>()

}
