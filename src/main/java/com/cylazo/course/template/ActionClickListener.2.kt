/*
 * Runs one of two deferred UI steps on a character-writing page, chosen by mode. Mode 0 resets the
 * play view if it is shown. Then, if the page has no exercise model and its lesson type is not
 * "character_linmo", it brings the continue button in. Any other mode stretches the content layout
 * to at least the scroll view's height.
 */
package com.cylazo.course.template

import android.view.View
import com.jalvemex.library.R
import app.binding2.CharacterWriteBinding

class ActionClickListener(
    private val page: CharacterWriteExerciseView,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Only 0 picks the button step; every other value takes the height branch. That branch
        // reads scrollView.measuredHeight, which Android fills only after a measure pass, so
        // running it before layout sets a minimum height of 0.
        when (mode) {
            0 -> {
                // Each access casts the binding to CharacterWriteBinding, so a page built with any
                // other binding throws ClassCastException here.
                if ((page.binding as CharacterWriteBinding).playView.visibility == View.VISIBLE) {
                    (page.binding as CharacterWriteBinding).playView.setFromUser2(false)
                }
                if (page.exerciseModel == null && page.lessonEntity?.entity_type != "character_linmo") {
                    val btnContinueView = (page.binding as CharacterWriteBinding).btnContinueView
                    // slide the continue button in when it is not visible yet
                    if (com.huawei.hms.adapter.PrefsHelper.visibilityOf(btnContinueView, "btnContinueView", btnContinueView, "view") != 0) {
                        com.huawei.hms.adapter.PrefsHelper.showWithAnimation(
                            btnContinueView.context,
                            R.anim.bottom_enter,
                            btnContinueView,
                            btnContinueView
                        )
                    }
                }
            }

            else -> {
                (page.binding as CharacterWriteBinding).contentLayout.minimumHeight =
                    (page.binding as CharacterWriteBinding).scrollView.measuredHeight
            }
        }
    }
}
