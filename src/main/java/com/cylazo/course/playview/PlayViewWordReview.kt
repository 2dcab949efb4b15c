/*
 * Play button of the word review card. It inflates its own layout and gives PlayViewParent its
 * Lottie view and two animation paths, a plain one and a speed one.
 */
package com.cylazo.course.playview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding2.PlayWordReviewBinding
import com.airbnb.lottie.LottieAnimationView

/**
 * Play button of the word review card.
 */
class PlayViewWordReview constructor(context: Context, attrs: AttributeSet) : PlayViewParent(context, attrs) {

    private val binding = PlayWordReviewBinding.inflate(LayoutInflater.from(context), this, true)

    override var drawableJson = "svga_json/play_exercise.json"
    override var drawableSpeedJson = "svga_json/play_exercise_speed.json"

    override val lottieAnimationView: LottieAnimationView
        get() = binding.imageItemLottie
}
