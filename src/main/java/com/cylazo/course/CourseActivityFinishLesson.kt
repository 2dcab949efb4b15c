/*
 * Ends a lesson from CourseActivity: with result data it finishes the exercise, hides progress and
 * opens ResultActivity with request code 12; then it may send trial events, logs counters and
 * finishes.
 */
package com.cylazo.course

import android.os.Bundle
import androidx.datastore.preferences.onEvent
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.db.bean.UserDataBean
import com.cylazo.ext.toJson
import com.cylazo.util.AliyunLogger
import kotlinx.coroutines.delay
import ui.openActivity as showActivityForResult

suspend fun CourseActivity.finishLessonResult(
    data: UserDataBean?,
    bundle: Bundle,
    accuracy: Int,
    dataBean: UserDataBean
) {
    if (data == null) {
        AliyunLogger.logDebug("CourseResult", "data == null 不进入报表")
    } else {
        finishExercise()
        // Suspends 1500 ms after finishExercise, so progress is dismissed and the result screen
        // opens only after that pause.
        delay(1500)
        dismissProgress()
        showActivityForResult(ResultActivity::class.java, bundle, 12)
    }
    // 不是vip，并且是免费体验，console一下是点到哪个界面了
    if (PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1 && lessonStart?.strategy == 2) {
        onEvent(
            "coursePage_finishTryLearn",
        )
        onEvent(
            "coursePage_finishTryLearn_Level_${lessonStart?.lesson?.level}_${lessonStart?.lesson?.num}_${
                CourseActivity.statusName(
                    lessonStart
                )
            }"
        )
    }
    // Runs on both branches, so null data still logs accuracy and totals before finish.
    AliyunLogger.logDebug("CourseResult", "学完:accuracy:${accuracy} expTotal:${expTotal} total:${total} rightTotal:${rightTotal} errorTotal:${errorTotal} data:${data?.toJson()} dbUserDataBean:${dataBean.toJson()}")
    finish()
}
