/*
 * Takes the result of an upload made before feedback. On either outcome it starts FeedBackActivity
 * with the lesson's JSON plus a text log in the bundle. On success the uploaded file's URL is
 * appended to the log first, and on error the log is sent as it is. end() hides the activity's
 * loading indicator.
 */
package com.cylazo.course

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson
import com.cylazo.model.UploadFile
import com.cylazo.setting.FeedBackActivity
import ui.ViewUtils
import kotlin.jvm.internal.Ref

class FeedbackCallBack(
    private val activity: CourseActivity,
    private val ref: Ref.ObjectRef<String>,
    private val bundle: Bundle
) : HttpCallBack<Any>(activity) {

    /**
     * Wraps a plain log string in a Ref.ObjectRef, so both constructors end up with the same
     * mutable holder.
     */
    constructor(activity: CourseActivity, log: String, bundle: Bundle) : this(activity, Ref.ObjectRef<String>().apply { element = log }, bundle)

    override fun end() {
        activity.hideLoading()
    }

    override fun success(obj: Any) {
        val item = obj as UploadFile
        activity.currentAction = "feedback"
        ref.element += "\n 录音文件:${item.url}"
        // A null lessonEntity leaves only the log in "json", while targetType and targetId then
        // hold the text "null".
        bundle.putString("json", (activity.lessonEntity?.toJson() ?: "") + ref.element)
        bundle.putString("targetType", "${activity.lessonEntity?.entity_type}")
        bundle.putString("targetId", "${activity.lessonEntity?.id}")
        ViewUtils.startActivity(
            activity,
            FeedBackActivity::class.java,
            bundle,
            12
        )
    }

    override fun error(code: Int, msg: String) {
        activity.currentAction = "feedback"
        bundle.putString("json", (activity.lessonEntity?.toJson() ?: "") + ref.element)
        bundle.putString("targetType", "${activity.lessonEntity?.entity_type}")
        bundle.putString("targetId", "${activity.lessonEntity?.id}")
        ViewUtils.startActivity(
            activity,
            FeedBackActivity::class.java,
            bundle,
            12
        )
    }
}
