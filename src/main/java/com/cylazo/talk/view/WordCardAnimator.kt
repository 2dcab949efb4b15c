/*
 * Runs one of several visual updates on a TalkWordCardView, chosen by kind. Kind 0 copies its text
 * color to the pinyin and text views. Kind 1 swaps the respondent image for the answer layout, and
 * kind 2 reapplies its current role. Kind 3 and above play an entry animation.
 */
package com.cylazo.talk.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.DecelerateInterpolator
import ui.hide as gone
import ui.show as visible

class WordCardAnimator(val view: TalkWordCardView, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val color = view.textColor
                view.binding.cardPinYinView.setTextColor(color)
                view.binding.cardTextView.setTextColor(color)
            }
            1 -> {
                view.binding.respondentImageView.gone()
                view.binding.respondentAnswerLayout.visible()
            }
            2 -> {
                view.setRole(view.role)
            }
            3 -> {
                // Kind 3 and every higher kind play the same 300 ms entry: both axes scale from
                // 0.8 to 1 and alpha rises from 0.5, decelerating.
                val interpolator = DecelerateInterpolator()
                val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f)
                val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f)
                // With three alpha keyframes, full opacity is reached halfway through the animated
                // fraction and held while the scale finishes.
                val alpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f, 1f)
                ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY).apply {
                    this.interpolator = interpolator
                    kotlin.run { duration = 300 }
                }.run {
                    // The view is made visible before start, so the first frame is seen.
                    view.visible()
                    kotlin.run { start() }
                }
            }
            else -> {
                val interpolator = DecelerateInterpolator()
                val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f)
                val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f)
                val alpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f, 1f)
                ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY).apply {
                    this.interpolator = interpolator
                    kotlin.run { duration = 300 }
                }.run {
                    view.visible()
                    start()
                }
            }
        }
    }

}
