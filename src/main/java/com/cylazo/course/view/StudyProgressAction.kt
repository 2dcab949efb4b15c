/*
 * Applies a user's study-time plan to one of two targets, and the constructor used decides which.
 * Mode 0 updates a StudyTimeView's label and animates its seek bar. Mode 1 sets a MeActivity's
 * plan message, depending on whether the goal was reached. With no config or plan, the target is
 * 1800, which becomes 30 after dividing by 60.
 */
package com.cylazo.course.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.KeyEvent
import com.cylazo.R
import com.cylazo.me.MeActivity
import com.cylazo.model.UserAppConfig

class StudyProgressAction : (UserAppConfig?) -> Unit {
    val mode: Int
    val studyTime: Long
    /**
     * Typed as KeyEvent.Callback so it can hold either the view or the activity. invoke casts it
     * back according to mode.
     */
    val target: KeyEvent.Callback

    constructor(studyTime: Long, target: MeActivity) {
        this.mode = 1
        this.studyTime = studyTime
        this.target = target
    }

    constructor(target: StudyTimeView, studyTime: Long) {
        this.mode = 0
        this.target = target
        this.studyTime = studyTime
    }
    override fun invoke(userAppConfig: UserAppConfig?) {
        when (mode) {
            0 -> {
                val studyTimeView = target as StudyTimeView
                val time = userAppConfig?.plan?.time ?: 1800
                studyTimeView.binding.run {
                    // The bar is scaled by 100 so the progress animation looks smooth. For
                    // example, a time of 1800 gives a max of 3000, and a studyTime of 12 animates
                    // to 1200 with the label "12/30".
                    seekBar.max = time / 60 * 100
                    // Values of 99 or more are shown as "99+" while the bar still uses the real
                    // value.
                    if(studyTime >= 99L) {
                        studyTimeTextView.text = "99+/${time / 60}"
                    }else{
                        studyTimeTextView.text = studyTime.toString() + "/${time / 60}"
                    }
                }
                studyTimeView.binding.run {
                    val timeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        seekBar,
                        PropertyValuesHolder.ofInt(
                            "progress",
                            seekBar.progress,
                            studyTime.toInt() * 100
                        )
                    )
                    timeAnimator.duration = 500
                    timeAnimator.start()
                }
            }
            else -> {
                val activity = target as MeActivity
                val targetTime = userAppConfig?.plan?.time ?: 1800
                when {
                    // The division is an integer division, so 1799 gives 29. The two branches
                    // together cover every value, so exactly one message is always set.
                    studyTime < targetTime / 60 -> {
                        activity.binding().planMessage.text = activity.getString(R.string.study_msg_2)
                    }
                    studyTime >= targetTime / 60 -> {
                        activity.binding().planMessage.text = activity.getString(R.string.study_msg_3)
                    }
                }
            }
        }
    }

}
