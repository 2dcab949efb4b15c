package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding2.PlaySubjectImageBinding
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.course.playview.PlayViewParent

/**
 * Play button laid over an exercise picture; it plays the exercise audio.
 */
class ImagePlayAudioLayout constructor(context: Context, attrs: AttributeSet) : PlayViewParent(context, attrs) {

    private val binding = PlaySubjectImageBinding.inflate(LayoutInflater.from(context), this, true)

    override val lottieAnimationView: LottieAnimationView
        get() = binding.imageSubjectLottie

    fun setAudioPath(path: String?) {
        mPath = path ?: ""
    }

    /** Plays the audio as if the learner had tapped it. */
    fun startPlay() = play(false)

    companion object {
        fun init(view: ImagePlayAudioLayout) = view.prepare()
    }
}
