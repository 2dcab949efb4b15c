/*
 * Finishes a feedback flow once an upload returns. On success it appends the uploaded file's URL
 * to the shared feedback text; on success or error it fills the bundle and opens FeedBackActivity
 * with request code 12. end() dismisses the loading dialog.
 */
package com.cylazo.character

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2
import com.cylazo.model.UploadFile
import com.cylazo.setting.FeedBackActivity
import kotlin.jvm.internal.Ref
import ui.openActivity as openForResult

class FeedbackUploadCallBack(private val activity: CharacterCourseActivity,private val content: Ref.ObjectRef<Any?>,private val bundle: Bundle) : HttpCallBack<UploadFile>(activity) {

    override fun success(result: UploadFile) {
        // content is a Ref.ObjectRef shared with whoever created this callback, so the appended
        // URL line is also visible through that reference.
        content.element = content.element.toString() + "\n 录音文件:" + result.url
        // With no current lesson the JSON is just the feedback text, and because null.toString()
        // gives "null", targetType and targetId are then the string "null".
        bundle.putString("json", (activity.currentLesson?.toJson2() ?: "") + content.element)
        bundle.putString("targetType", activity.currentLesson?.entity_type.toString())
        bundle.putString("targetId", activity.currentLesson?.id.toString())
        activity.openForResult(FeedBackActivity::class.java, bundle, 12)
    }

    /**
     * Errors still open the feedback screen, only without the URL line.
     */
    override fun error(code: Int, msg: String) {
        bundle.putString("json", (activity.currentLesson?.toJson2() ?: "") + content.element)
        bundle.putString("targetType", activity.currentLesson?.entity_type.toString())
        bundle.putString("targetId", activity.currentLesson?.id.toString())
        activity.openForResult(FeedBackActivity::class.java, bundle, 12)
    }

    override fun end() {
        activity.dismissLoadingDialog()
    }
}
