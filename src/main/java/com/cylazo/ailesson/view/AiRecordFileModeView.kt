/*
 * A recording panel with two states. showRecordingState shows the stop button, plays the recording
 * animation and fades the background in. showIdentifyingState hides the stop button and the
 * countdown, shows the identifying view and fades the background out; each fade takes 300 ms.
 * updateCountdown shows the seconds left only while the stop button is visible, and stopping,
 * closing and reaching zero all end in listener.onAction.
 */
package com.cylazo.ailesson.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import app.binding2.AiRecordFileBinding
import com.cylazo.ext.nextAction
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide as gone
import ui.show as visible

class AiRecordFileModeView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding = AiRecordFileBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Exposed as a plain field to Java callers; while it is null, actions are dropped.
     */
    @JvmField
    var listener: AiLessonViewListener? = null

    init {
        addView(binding.root)
        binding.timeLeftView.setTextColor(
            Color.parseColor(if (AppPrefs.isNight()) "#80FFFFFF" else "#80333333")
        )
        // 停止录音
        binding.recordStopView.setOnClickListener {
            // Stopping and closing both end the recording through the listener.
            listener?.onAction()
        }
        // 关闭录音
        binding.recordAnimationView.setOnClickListener {
            listener?.onAction()
        }
    }

    fun showRecordingState() {
        binding.apply {
            recordStopView.visible()
            recordIdentifyingView.gone()
            recordAnimationView.setAnimation("svga_json/recording_min.json")
            recordAnimationView.playAnimation()
            // Reset to transparent so the fade-in always starts from 0, whatever the last state
            // left behind.
            recordBgView.alpha = 0f
            val alphaAnimation: ObjectAnimator =
                ObjectAnimator.ofFloat(recordBgView, "alpha", 1f)
            //设置动画集合
            val animatorSet = AnimatorSet()
            animatorSet.duration = 300
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.playTogether(alphaAnimation)
            animatorSet.start()
        }
    }

    fun showIdentifyingState() {
        binding.apply {
            recordStopView.gone()
            timeLeftLayout.gone()
            recordIdentifyingView.visible()
            recordAnimationView.setAnimation("svga_json/identifying.json")
            recordAnimationView.playAnimation()
            // Only an end value is given, so the fade-out starts from the background's current
            // alpha.
            val alphaAnimation: ObjectAnimator =
                ObjectAnimator.ofFloat(recordBgView, "alpha", 0f)
            //设置动画集合
            val animatorSet = AnimatorSet()
            animatorSet.duration = 300
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.playTogether(alphaAnimation)
            animatorSet.start()
        }
    }

    fun updateCountdown(progress: Long) {
        // At zero the text reads "0s", and below zero it is left alone. Every call at or below
        // zero queues its own onAction through nextAction with 1000L.
        if (progress <= 0) {
            if (progress == 0L) {
                binding.timeLeftView.text = "${progress}s"
            }
            nextAction(1000L) { listener?.onAction() }
        } else {
            // Once showIdentifyingState hides the stop button, later positive ticks no longer show
            // the countdown; while recording, a value of 5 shows "5s".
            if (binding.recordStopView.visibility == VISIBLE) {
                binding.timeLeftView.text = "${progress}s"
                binding.timeLeftLayout.visible()
            }
        }
    }
}
