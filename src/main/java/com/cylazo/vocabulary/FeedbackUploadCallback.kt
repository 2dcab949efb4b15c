package com.cylazo.vocabulary

import android.os.Bundle
import com.cylazo.api.HttpCallBack
import com.cylazo.ext.toJson2
import com.cylazo.model.UploadFile
import com.cylazo.setting.FeedBackActivity
import ui.ViewUtils

/**
 * The vocabulary lesson's feedback after the learner's recording was uploaded: either way the
 * feedback screen opens with the page's log ([json]), the recording's URL added on success.
 */
class FeedbackUploadCallback(
    val activity: VocabularyStudyActivity,
    val json: String,
    val args: Bundle
) : HttpCallBack<UploadFile>(activity) {

    override fun success(t: UploadFile) = openFeedback("$json\n 录音文件:${t.url}")

    override fun error(code: Int, msg: String) = openFeedback(json)

    private fun openFeedback(log: String) {
        val entity = activity.currentEntity
        args.putString("json", (entity?.toJson2() ?: "") + log)
        args.putString("targetType", entity?.entity_type.toString())
        args.putString("targetId", entity?.id.toString())
        ViewUtils.launchForResult(activity, FeedBackActivity::class.java, args, 12)
    }
}
