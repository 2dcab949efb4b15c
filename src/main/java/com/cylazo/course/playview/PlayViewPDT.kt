package com.cylazo.course.playview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.PlayViewPdtBinding
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.R

/**
 * 黄色播放动画PDT
 */
class PlayViewPDT @JvmOverloads constructor(context: Context, attrs: AttributeSet) : PlayViewParent(context, attrs) {
    /**
     * The speed asset reads from drawableJson, so both modes always play this yellow animation.
     */
    override var drawableJson = "svga_json/play_pdt_yellow.json"
    override val drawableSpeedJson: String
        get() = drawableJson
    /**
     * Replaces the frame-animation resource, but imageView stays null here, so only the Lottie
     * view is driven.
     */
    override val drawableResId: Int
        get() = R.drawable.anim_audio_playing_new
    override val lottieAnimationView: LottieAnimationView
        get() = binding.image

    // The binding is created through its static inflate method and attached by hand
    private val binding = (PlayViewPdtBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(getContext()), this, false) as PlayViewPdtBinding)
        .also { addView(it.root) }

    /** A submitted row (green or red behind it): the white animation. */
    fun setSubmitState() {
        drawableJson = "svga_json/play_pdt_white.json"
        updateDrawables(false)
    }

    /** A row not yet submitted: the yellow animation. */
    fun setNormalState() {
        drawableJson = "svga_json/play_pdt_yellow.json"
        updateDrawables(false)
    }
}
