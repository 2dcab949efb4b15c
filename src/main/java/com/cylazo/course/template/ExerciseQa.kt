package com.cylazo.course.template

import android.os.Bundle
import com.cylazo.course.BaseCourseActivity
import com.cylazo.ext.AppUtils
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.toJson2
import com.cylazo.model.ExerciseModel
import com.cylazo.talk.QaChatActivity
import ui.openActivity

/**
 * The analysis panel's question button of a template: opens the Q&A chat with the exercise (its
 * data carrying the answer result) and the assist texts; a screenshot goes along only for an
 * automatic question, which is cleared after.
 */
fun openExerciseQa(template: ExerciseTemplateView<*>, answerResult: Boolean?, entity: ExerciseModel?, assist: ArrayList<*>?) {
    val context = template.context
    if (context is BaseCourseActivity) {
        context.isResumed = false
    }
    template.model.answer_result = answerResult
    entity?.data = template.model.toJson2()
    val extrasBundle = Bundle()
    if (template.autoQuestion) {
        (context as? BaseCourseActivity)?.getContentView()?.let { view ->
            val imgPath = AppUtils.saveViewAsPng(view, "${context.getDownloadDir()}exercise${System.currentTimeMillis()}.png")
            extrasBundle.putString("image", imgPath.absolutePath)
        }
    }
    extrasBundle.putSerializable("assist", assist)
    extrasBundle.putString("exercise_entity", entity?.toJson2() ?: "")
    extrasBundle.putBoolean("isAutoQuestion", template.autoQuestion)
    context.openActivity(QaChatActivity::class.java, extrasBundle, 12)
    template.autoQuestion = false
}
