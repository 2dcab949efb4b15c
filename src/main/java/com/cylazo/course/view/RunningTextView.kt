package com.cylazo.course.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.cylazo.view.SCTextView

/**
 * Number that counts up from 0 to the value it is given.
 */
class RunningTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SCTextView(context, attrs) {

    fun setNumber(number: Int) {
        ValueAnimator.ofInt(0, number).apply {
            duration = 800
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
    }

    /** Text shown before the number. */
    var tagString = ""

    @JvmName("assignTagString")
    fun setTagString(tag: String) {
        tagString = tag
    }
    var currentValue = 0
    var targetValue = 0

    private var countAnimator: ValueAnimator? = null

    /** The value a count starts from. */
    var startNumber = 0

    /** The number shown now (= currentValue). */
    var currentNumber: Int
        get() = currentValue
        set(value) { currentValue = value }

    /** Counts from currentValue to target in duration ms, showing tagString + the number. */
    fun animateTo(target: Int, duration: Long) {
        targetValue = target
        countAnimator?.cancel()
        countAnimator = ValueAnimator.ofInt(currentValue, target).apply {
            this.duration = duration
            addUpdateListener {
                currentValue = it.animatedValue as Int
                text = tagString + currentValue
            }
            start()
        }
    }

    /** Counts up to score in duration ms. */
    fun animateScore(score: Int, duration: Long) = animateTo(score, duration)

    fun showScore(score: Int, duration: Long) = animateTo(score, duration)

    /** Adds coin to the number shown, counting up in duration ms. */
    fun animateCoin(coin: Int, duration: Long) =
        animateTo((if (countAnimator?.isRunning == true) targetValue else currentValue) + coin, duration)

    fun animateTo(target: Long, duration: Long) = animateTo(target.toInt(), duration)
}
