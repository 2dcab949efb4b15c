/*
 * One callback class with two roles, picked by type. Type 0 opens the activity's debug dialog and
 * ignores its argument. Any other type treats the argument as the user config and may upload a
 * combo record.
 */
package com.cylazo.vocabulary

import app.config.StudyRecordManager
import com.cylazo.model.UserAppConfig

// type 0 handles the back-press callback, any other type receives the loaded user config
class VocabularyStudyHandler(
    private val activity: VocabularyStudyActivity,
    private val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                activity.showDebugDialog()
            }
            else -> {
                // This cast throws if a non-null argument isn't a UserAppConfig.
                val config = param as UserAppConfig?
                if (config?.quest_combo_num == activity.pageIndex) {
                    // Runs only when the configured combo number equals the activity's page index.
                    // The extra joins the lesson id and type with a dash, e.g. 12-3.
                    StudyRecordManager.uploadRecord(
                        type = "word_lesson_combo",
                        value = "1",
                        extra = "${activity.lessonId}-${activity.lessonType}"
                    )
                }
            }
        }
    }
}
