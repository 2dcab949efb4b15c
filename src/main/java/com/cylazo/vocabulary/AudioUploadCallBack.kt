/*
 * Opens the feedback screen once an audio upload finishes, carrying details of the study screen's
 * current entity. On success the uploaded file's URL is appended to the shared text in content.
 * Both success and error then write the entity JSON followed by that text, plus the entity type
 * and id, into the bundle and start FeedBackActivity with request code 12. end dismisses the
 * loading dialog.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2
import com.cylazo.model.UploadFile
import com.cylazo.setting.FeedBackActivity
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class AudioUploadCallBack(
    val studyActivity: VocabularyStudyActivity,
    val content: Ref.ObjectRef<Any?>,
    val bundle: Bundle
) : HttpCallBack<UploadFile>(studyActivity) {
    override fun success(result: UploadFile) {
        val url = result.url
        // content is a Ref shared with the caller, so the added URL line stays visible to it. A
        // null element becomes the text "null" here.
        content.element = content.element.toString() + "\n 录音文件:$url"
        bundle.putString(
            "json", (studyActivity.currentEntity?.toJson2() ?: "") + content.element
        )
        // When currentEntity is null, the safe call yields null and toString() stores the string
        // "null" for targetType and targetId.
        bundle.putString(
            "targetType",
            studyActivity.currentEntity?.entity_type.toString()
        )
        bundle.putString(
            "targetId",
            studyActivity.currentEntity?.id.toString()
        )
        ViewUtils.startActivityForResult(
            studyActivity,
            FeedBackActivity::class.java,
            bundle,
            12
        )
    }

    override fun end() {
        studyActivity.dismissLoadingDialog()
    }

    override fun error(e: Int, message: String) {
        // The error path sends the same fields, but the text has no recording URL because nothing
        // was uploaded.
        bundle.putString(
            "json", (studyActivity.currentEntity?.toJson2() ?: "") + content.element
        )
        bundle.putString(
            "targetType",
            studyActivity.currentEntity?.entity_type.toString()
        )
        bundle.putString(
            "targetId",
            studyActivity.currentEntity?.id.toString()
        )
        ViewUtils.startActivityForResult(
            studyActivity,
            FeedBackActivity::class.java,
            bundle,
            12
        )
    }
}
