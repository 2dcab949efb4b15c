package com.cylazo.base

import com.cylazo.api.HttpCallBack
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.deleteUserDataBeanCascade
import com.cylazo.event.UpdateLessonData
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.postEvent
import com.cylazo.model.SubmitModel

/**
 * The answer to a batch upload of finished lesson records (submitPendingRecords): kind 0 the lesson
 * rows, kind 1 the Discover rows. Once the server has them, the sent rows are deleted and the
 * result is posted as UpdateLessonData (as MainFragment's submit does); at the end kind 0 frees
 * the upload lock, and the caller's follow-up runs.
 */
class BatchSubmitCallback(
    private val activity: CylaZoBaseActivity,
    private val rows: List<UserDataBean>,
    private val submitBack: () -> Any?,
    private val kind: Int
) : HttpCallBack<SubmitModel>(activity) {

    override fun success(any: SubmitModel) {
        rows.forEach {
            if ((it.type == "Discover") == (kind == 1)) {
                deleteUserDataBeanCascade(it)
            }
        }
        activity.postEvent(UpdateLessonData(any))
    }

    override fun end() {
        if (kind == 0) {
            VocabularyCache.isSubmitting = false
        }
        submitBack()
    }
}
