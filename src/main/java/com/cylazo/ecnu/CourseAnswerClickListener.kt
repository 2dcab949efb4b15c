/*
 * Handles clicks on a course screen's answer controls according to mode: mode 0 forwards the click
 * to the activity's own onClick, mode 1 records the current exercise as answered correctly, and
 * any other mode records it as answered wrongly. For an exercise lesson it posts a ResultPDTEvent
 * for the "pdt" template, shows an unsupported-type toast for "dwtk", and posts a ResultEvent for
 * any other template. It then advances with goNext unless the template is "dwtk".
 */
package com.cylazo.ecnu

import android.view.View
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import ui.ViewUtils

class CourseAnswerClickListener(private val activity: ECNUCourseActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val courseActivity = activity
        val mode = mode
        when (mode) {
            0 -> courseActivity.onClick(v)
            1 -> {
                    // Only lessons whose entity_type is "exercise" post a result; other lessons go
                    // straight to the goNext check below.
                    if (courseActivity.currentLesson?.entity_type == "exercise") {
                        when (courseActivity.currentLesson?.exercise_entity?.type?.template) {
                            "pdt" -> courseActivity.postEvent(
                                ResultPDTEvent(
                                    Result.Yes,
                                    1,
                                    0
                                )
                            )
                            "dwtk" -> ViewUtils.toast(courseActivity, "不支持的类型")
                            else -> courseActivity.postEvent(
                                ResultEvent(
                                    Result.Yes,
                                    0.0,
                                    CoinType.Test,
                                    "",
                                    true,
                                    null
                                )
                            )
                        }
                    }
                    // This check is separate from the one above, and a null template also differs
                    // from "dwtk", so non-exercise lessons and lessons missing exercise data still
                    // advance; only "dwtk" keeps the user on the page after the toast.
                    if (courseActivity.currentLesson?.exercise_entity?.type?.template != "dwtk") {
                        courseActivity.goNext()
                    }
            }
            else -> {
                    // Same branches as mode 1, but with Result.No and the two pdt integers swapped
                    // to 0, 1 instead of 1, 0.
                    if (courseActivity.currentLesson?.entity_type == "exercise") {
                        when (courseActivity.currentLesson?.exercise_entity?.type?.template) {
                            "pdt" -> courseActivity.postEvent(
                                ResultPDTEvent(
                                    Result.No,
                                    0,
                                    1
                                )
                            )
                            "dwtk" -> ViewUtils.toast(courseActivity, "不支持的类型")
                            else -> courseActivity.postEvent(ResultEvent(Result.No, 0.0, CoinType.Test, "", true, null))
                        }
                    }
                    if (courseActivity.currentLesson?.exercise_entity?.type?.template != "dwtk") {
                        courseActivity.goNext()
                    }
            }
        }
    }
}
