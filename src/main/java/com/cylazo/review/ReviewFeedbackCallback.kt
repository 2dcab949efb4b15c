/*
 * Handles the upload request that runs before the feedback screen opens. Both outcomes build the
 * same Bundle: the current entity's JSON with the transcript appended, plus the target type and
 * id. Both then start FeedBackActivity for a result with request code 12. On success the uploaded
 * file's URL is first appended to the shared transcript Ref, so the caller sees that text too.
 */
package com.cylazo.review

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2
import com.cylazo.model.UploadFile
import com.cylazo.setting.FeedBackActivity
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class ReviewFeedbackCallback(
    val activity: ReviewCourseActivity,
    val transcript: Ref.ObjectRef<Any?>,
    val args: Bundle
) : HttpCallBack<UploadFile>(activity) {

    override fun error(code: Int, msg: String) {
        // If there is no current entity, the JSON starts empty and the targetType and targetId
        // values become the string "null".
        var json = activity.currentEntity?.toJson2() ?: ""
        // String concatenation appends "null" when the transcript element is null.
        json += transcript.element
        args.putString("json", json)
        args.putString("targetType", activity.currentEntity?.entity_type.toString())
        args.putString("targetId", activity.currentEntity?.id.toString())
        ViewUtils.launchForResult(activity, FeedBackActivity::class.java, args, 12)
    }

    override fun success(t: UploadFile) {
        // Mutates the shared Ref rather than a local copy, so the added URL line stays in the
        // transcript after this call.
        transcript.element = "${transcript.element}\n 录音文件:${t.url}"
        var json = activity.currentEntity?.toJson2() ?: ""
        json += transcript.element
        args.putString("json", json)
        args.putString("targetType", activity.currentEntity?.entity_type.toString())
        args.putString("targetId", activity.currentEntity?.id.toString())
        ViewUtils.launchForResult(activity, FeedBackActivity::class.java, args, 12)
    }

    override fun end() {
        activity.dismissLoadingDialog()
    }
}
