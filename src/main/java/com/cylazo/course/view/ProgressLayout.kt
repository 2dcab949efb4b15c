/*
 * Shows study progress as a disabled seek bar with an animated marker view that follows the bar's
 * end. updateProgress stores the values in shared preferences, picks a drawable tier and marker
 * animation from the percentage, then animates the bar from its current progress to the new one
 * and slides the marker to match. Progress is held at 100 times the step count so the bar moves in
 * fine steps. Before layout, the move goes to a layout-change listener rather than being computed
 * from a zero width.
 */
package com.cylazo.course.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.binding2.ProgressLayoutBinding
import com.cylazo.R
import com.cylazo.base.AppContextHolder
import com.cylazo.util.AppSettings
import util.DensityUtils
import com.huawei.hms.adapter.PrefsHelper
import ui.ViewUtils

class ProgressLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Used as the target progress when current is zero or negative.
         */
        const val defaultValue = 0
    }
    val binding: ProgressLayoutBinding = ProgressLayoutBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, LayoutInflater.from(getContext()), this, false) as ProgressLayoutBinding
    /**
     * Step count for the bar, starting at 100 and replaced only by a positive max passed to
     * updateProgress.
     */
    var maxProgress = 100
    /**
     * When true, updateProgress plays the marker animation and leaves the tier drawables alone.
     */
    var isPlaying = false

    /** Set by an owner that gives the bar its own thumb and progress drawables (the tiers then leave them). */
    var isCustomStyle = false

    init {
        addView(binding.root)
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.seekBar.isEnabled = false
        // The cached night-mode flag wins; the stored preference is read only when the cache is
        // null.
        var isNightMode = false
        AppSettings.nightModeCache?.let {
            isNightMode = it
        } ?: run {
            isNightMode = PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        }

        if (isNightMode) {
            binding.animationView.setAnimation("svga_json/progress_night.json")
        }
    }

    fun updateProgress(current: Int, max: Int) {

        // A max of zero or less keeps the previous maxProgress, so later calls reuse the last
        // valid count.
        if (max > 0) {
            this.maxProgress = max
        }
        if (this.maxProgress > 0) {
            val sharedPreferences = AppContextHolder.getApp().getSharedPreferences("CylaZo", 0)
            val editor = sharedPreferences!!.edit()
            editor.putInt("studyProgressCurrent", current)
            editor.apply()
            val sizeEditor = PrefsHelper.getEditor(0, "studyProgressSize", "key", "CylaZo")
            sizeEditor.putInt("studyProgressSize", maxProgress)
            sizeEditor.apply()
            if (isPlaying) {
                ViewUtils.playAnimation(binding.animationView)
            } else {
                // Integer percentage: current 3 of 10 gives 30 and the middle tier, 8 of 10 gives
                // 80 and the complete animation, and zero or negative current falls to the first
                // tier.
                val percent: Int = current * 100 / this.maxProgress
                // The drawables are captured before the tiers replace them, so a custom style can
                // restore them afterwards.
                val customThumb = binding.seekBar.thumb
                val customProgress = binding.seekBar.progressDrawable
                when {
                    percent >= 75 -> {
                        ViewUtils.playCompleteAnimation(binding.animationView)
                        binding.seekBar.thumb = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_progress3
                        )
                        binding.seekBar.progressDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.seekbar_shape3
                        )
                    }

                    percent >= 25 -> {
                        ViewUtils.playStartAnimation(binding.animationView)
                        binding.seekBar.thumb = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_progress2
                        )
                        binding.seekBar.progressDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.seekbar_shape2
                        )
                    }

                    else -> {
                        ViewUtils.playStartAnimation(binding.animationView)
                        binding.seekBar.thumb = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_progress
                        )
                        binding.seekBar.progressDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.seekbar_shape
                        )
                    }
                }
                // A custom style keeps the drawables its owner set.
                if (isCustomStyle) {
                    binding.seekBar.thumb = customThumb
                    binding.seekBar.progressDrawable = customProgress
                }
            }

            // The bar runs at 100 units per step, so max 10 gives a bar max of 1000.
            binding.seekBar.max = 100 * this.maxProgress
            val startProgress: Int = binding.seekBar.progress
            // progress is a delta from the bar's current position, with an end of 100*current, or
            // defaultValue when current is zero or negative; a bar at 200 with current 4 gives a
            // delta of 200 and an end of 400.
            val progress: Int = if (current > 0) 100 * current - startProgress else defaultValue - startProgress
            // Only a finished layout has a usable width; otherwise the listener receives the start
            // and delta to do the move later.
            if (isLaidOut && !isLayoutRequested) {
                // Pixel x of the new end: width 500, end 400 and bar max 1000 give 200.
                val etX: Int = width * (progress + startProgress) / binding.seekBar.max
                val cWidth: Int = binding.animationView.measuredWidth
                animateProgress(binding.seekBar, startProgress, progress + startProgress)
                // Shift that puts the marker's right edge at etX: etX 200, marker width 40 and x
                // 100 give 60.
                val moveX: Float = etX - cWidth - binding.animationView.x
                if (moveX != 0f) {
                    animateViewX(binding.animationView, moveX)
                }
            } else {
                this.addOnLayoutChangeListener(ProgressAlignListener(this, startProgress, progress))
            }
        }
    }

    fun animateProgress(seekBar: SeekBar, startProgress: Int, endProgress: Int) {
        val progressAnimation = ObjectAnimator.ofPropertyValuesHolder(
            seekBar,
            PropertyValuesHolder.ofInt("progress", startProgress, endProgress)
        )
        progressAnimation.duration = 500 // 动画持续时间

        progressAnimation.start()
    }

    fun animateViewX(view: View, targetTranslationX: Float) {
        // 创建一个ObjectAnimator来动画translationX属性
        val translationXAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("translationX", 0f, targetTranslationX),
            PropertyValuesHolder.ofFloat("x", view.x, view.x + targetTranslationX)
        )

        // 设置动画持续时间
        translationXAnimator.duration = 500

        // 启动动画
        translationXAnimator.start()
    }

    /**
     * Only the layout params are changed, with no requestLayout here, so the height applies when a
     * layout pass next runs.
     */
    fun setSeekBarHeight(dp: Int) {
        binding.seekBar.layoutParams.height = DensityUtils.dpToPx(context, dp)
    }

    fun setProgress(current: Int, max: Int) = updateProgress(current, max)
}
