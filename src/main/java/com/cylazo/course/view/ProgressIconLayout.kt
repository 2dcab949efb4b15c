/*
 * Shows a read-only seek bar and a box view whose background is set through PrefsHelper, and
 * offers two 500 ms animators: one moves a bar's progress between two values and one slides a view
 * sideways. Callers pass the bar and view in, so the class keeps no animation state of its own.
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
import app.binding2.ProgressIconBinding
import com.huawei.hms.adapter.PrefsHelper

class ProgressIconLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection with
     * attachToParent false, so the root is not yet a child until init adds it.
     */
    val binding: ProgressIconBinding = ProgressIconBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null,LayoutInflater.from(getContext()), this, false) as ProgressIconBinding

    init {
        addView(binding.root)
        // Left-to-right is forced so horizontal positions don't flip under right-to-left locales,
        // and the disabled bar ignores touches.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.seekBar.isEnabled = false
        // box background in #F7FB9B
        val boxBackground = PrefsHelper.createDrawable("#F7FB9B", "color")
        PrefsHelper.setRoundBackground("#F7FB9B", boxBackground, 100, binding.boxView, boxBackground)
    }

    /**
     * Animates through the SeekBar's progress setter by property name, from start to end over 500
     * ms.
     */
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
}
