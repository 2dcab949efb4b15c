/*
 * Handles taps on the course screen's controls, one listener per control, with kind choosing the
 * action. Kinds 1 and 2 post a right or wrong self-assessed result for the current exercise
 * through postEvent and then advance with nextExercise. Kind 3 shows the lesson's answer text,
 * kind 4 skips ahead and kind 0 closes the screen. Any other kind opens the purchase dialog.
 */
package com.cylazo.course

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.event.ResultEvent
import com.cylazo.event.ResultPDTEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.util.DialogUtil
import app.config.DurationManager
import ui.ViewUtils

class CourseClickListener2(
    private val activity: CourseActivity,
    private val kind: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        val b = activity
        when (kind) {
            0 -> {
                b.finish()
            }

            1 -> {
                if (b.lessonEntity?.entity_type == "exercise") {
                    when(b.lessonEntity?.exercise_entity?.type?.template){
                        "pdt" -> {
                            // The two ints are 1,0 here and 0,1 in the No branch, so the pair
                            // flips with the result.
                            b.postEvent(ResultPDTEvent(Result.Yes, 1,0))
                        }
                        "dwtk" -> {
                            // The "dwtk" template only shows a toast: no event is posted, and the
                            // check below also blocks the advance.
                            ViewUtils.showToast(b, "不支持的类型")
                        }
                        else -> {
                            b.postEvent(ResultEvent(Result.Yes, 0.0, CoinType.Test, "", true, null))
                        }
                    }
                }
                // This check runs whether or not the entity is an exercise, so non-exercise
                // entities still advance. Only a "dwtk" template keeps the user on the current
                // item.
                if(b.lessonEntity?.exercise_entity?.type?.template != "dwtk"){
                    b.nextExercise()
                }
            }

            2 -> {
                if (b.lessonEntity?.entity_type == "exercise") {
                    when(b.lessonEntity?.exercise_entity?.type?.template){
                        "pdt" -> {
                            b.postEvent(ResultPDTEvent(Result.No, 0,1))
                        }
                        "dwtk" -> {
                            ViewUtils.showToast(b, "不支持的类型")
                        }
                        else -> {
                            b.postEvent(ResultEvent(Result.No, 0.0, CoinType.Test, "", true, null))
                        }

                    }
                }
                if(b.lessonEntity?.exercise_entity?.type?.template != "dwtk"){
                    b.nextExercise()
                }
            }

            3 -> {
                // Nothing happens when lessonEntity is null.
                b.lessonEntity?.let {
                    val quizContent = CourseActivity.answerText(it)
                    ViewUtils.showToast(b, quizContent)
                }
            }

            4 -> {
                b.nextExercise()
            }

            else -> {
                // Every kind not matched above logs this analytics event before the buy dialog
                // opens.
                AnalyticsTracker.logEvent(b, "timeLearnGuideBuy")
                DialogUtil.showBuyDialog(
                    b,
                    DurationManager.removeDialogTitle
                )


            }
        }
    }

}
