/*
 * Updates one of two custom views on each frame of a ValueAnimator. A type of 0 makes a
 * RunningTextView count up from its base number. Any other value shifts a WaveView's offset.
 */
package com.cylazo.course.view

import android.animation.ValueAnimator
import android.view.View

class ViewAnimatorUpdateListener(val type: Int, val target: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> {
                val runningTextView = this.target as RunningTextView
                val currentValue = animation.animatedValue as Float
                // The animated Float is truncated before it is added. For example, a base of 100,
                // a value of 42.7 and an affix of "+" shown first give "+142", and currentNumber
                // becomes 142.
                if (runningTextView.affixFirst) {
                    runningTextView.text = runningTextView.affix + (runningTextView.baseNumber + currentValue.toInt())
                } else {
                    runningTextView.text = (runningTextView.baseNumber + currentValue
                        .toInt()).toString() + runningTextView.affix
                }
                runningTextView.currentNumber = runningTextView.baseNumber + currentValue.toInt()
                runningTextView.invalidate()
            }
            else -> {
                val waveView = this.target as WaveView
                val hasWindowFocus = waveView.isShown
                // The offset only changes while the view is shown. Otherwise the frame is ignored
                // and nothing is redrawn.
                if (hasWindowFocus) {
                    waveView.offset = (animation.animatedValue as Float).toInt()
                    waveView.invalidate()
                }
            }

        }

    }


}
