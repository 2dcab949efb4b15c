/*
 * Completes a mistake report after the recording upload. On success it appends the uploaded file's
 * URL to the shared log; on error the log is sent unchanged. In both cases the bundle gets the
 * lesson JSON plus log and the lesson's type and id, and then FeedBackActivity opens with request
 * code 12. end dismisses the loading dialog that the caller showed before starting the upload.
 */
package com.cylazo.ecnu

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2
import com.cylazo.model.UploadFile
import com.cylazo.setting.FeedBackActivity
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class CourseReportUploadCallback(private val activity: ECNUCourseActivity, private val logRef: Ref.ObjectRef<String>, private val bundle: Bundle) : HttpCallBack<UploadFile>(activity) {
    
    override fun end() {
        activity.dismissLoadingDialog()
    }

    override fun error(code: Int, msg: String) {
        val courseActivity = activity
        val ecnuClass = courseActivity.currentLesson
        // The error path still files the report, only without the recording URL.
        val str = if (ecnuClass == null) "" else toJson2(ecnuClass) ?: ""
        bundle.putString("json", str + logRef.element)
        bundle.putString("targetType", courseActivity.currentLesson?.entity_type.toString())
        bundle.putString("targetId", (courseActivity.currentLesson?.id).toString())
        ViewUtils.openActivity(courseActivity, FeedBackActivity::class.java, bundle, 12)
    }

    override fun success(t: UploadFile) {
        val courseActivity = activity
        // Appending to the shared ref also changes the log that the caller holds.
        logRef.element = logRef.element.toString() + "\n 录音文件:" + t.url
        val ecnuClass = courseActivity.currentLesson
        val str = if (ecnuClass == null) "" else toJson2(ecnuClass) ?: ""
        bundle.putString("json", str + logRef.element)
        bundle.putString("targetType", courseActivity.currentLesson?.entity_type.toString())
        bundle.putString("targetId", (courseActivity.currentLesson?.id).toString())
        ViewUtils.openActivity(courseActivity, FeedBackActivity::class.java, bundle, 12)
    }
}
