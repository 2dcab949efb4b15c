/*
 * Handles clicks on the unit screen, chosen by type. Type 0 is the offline download button: locked
 * content without access goes to a launch flow, and otherwise the button's tag decides what
 * happens. Tag 0 gathers outdated lessons and starts or offers a download, while tag 2 shows a
 * popup for two seconds. Type 1 closes the screen with its transition, and any other type opens
 * the user list for the lesson.
 */
package com.cylazo.course

import android.view.Gravity
import android.view.View
import com.cylazo.db.dbInitLessonBean
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.ext.AppUtils
import com.cylazo.ext.nextAction
import com.cylazo.ext.postEvent
import com.cylazo.model.DownloadFile
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class UnitClickListener(val activity: UnitActivity, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Both conditions must hold for this branch: no access and locked. The params are
                // handed to the launch function, and the click stops here.
                if (!activity.hasAccess && activity.isLocked) {
                    val params = com.alibaba.fastjson.parser.Builders.stringBundle("from", "单元主页离线下载")
                    com.azure.core.util.serializer.c_2.x(params, activity, CourseLaunchFunction(activity, params, 3))
                    return
                }
                val tag = activity.viewBinding().downloadView.tag
                // The tag is compared to boxed Ints, so only the values 0 and 2 act. Any other
                // tag, or a null one, does nothing.
                if (tag == 0) {
                    val unit = activity.unitData
                    var totalSize = 0L
                    val list = ArrayList<DownloadFile>()
                    unit?.run {
                        (this.list?.collections ?: collections)?.forEach {
                            val course = dbInitLessonBean(it.id.toString())
                            // A lesson is queued when either its stored data version or its stored
                            // file version differs from the server's. A missing file size counts
                            // as 0 in the total.
                            if (course.dataVer != it.dataVer || course.fileVer != it.fileVer) {
                                list.add(DownloadFile(it.type, it.cache?.file, it.id, "", it.fileVer, it.dataVer, course))
                                totalSize += it.cache?.fileSize ?: 0L
                            }
                        }
                    }

                    // When the stored preference for the download dialog's checkbox is set, the
                    // download is posted at once. Otherwise a dialog shows the formatted total
                    // size first.
                    if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "dialogDownloadMessageCheckBox", false)) {
                        activity.postEvent(DownloadTaskEvent(list))
                    } else {
                        DialogUtil.showDownloadDialog(activity, AppUtils.formatFileSize(totalSize), com.fasterxml.jackson.databind.introspect.h0_2(16, activity, list))
                    }
                } else if (tag == 2) {
                    activity.downloadPopup?.show(activity.viewBinding().downloadLayout, Gravity.TOP, 0, activity.popupOffsetY)
                    // After 2000 ms, UnitActionCallback type 1 dismisses the popup if it is still
                    // showing.
                    activity.nextAction(2000L, UnitActionCallback(activity, 1))
                }
            }
            1 -> {
                activity.finishAfterTransition()
            }
            else -> {
                ViewUtils.launchWithExtra(activity, "lid", activity.lessonId, UserListActivity::class.java)
            }
        }
    }
}
