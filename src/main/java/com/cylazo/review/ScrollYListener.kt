package com.cylazo.review

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.model.UploadFile
import kotlin.jvm.internal.Ref

/**
 * The review lesson's feedback screenshot upload: either way the feedback screen opens with the
 * page's log, the uploaded file's URL added on success (ReviewFeedbackCallback).
 */
class ScrollYListener(activity: ReviewCourseActivity, log: String, args: Bundle) : HttpCallBack<UploadFile>(activity) {

    private val feedback = ReviewFeedbackCallback(activity, Ref.ObjectRef<Any?>().apply { element = log }, args)

    override fun success(any: UploadFile) = feedback.success(any)

    override fun error(code: Int, msg: String) = feedback.error(code, msg)
}
