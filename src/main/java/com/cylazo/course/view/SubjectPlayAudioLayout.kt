package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding2.PlaySubjectBinding
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.course.playview.PlayViewParent

/**
 * Large play button of a listening exercise; it plays the exercise audio.
 */
class SubjectPlayAudioLayout constructor(context: Context, attrs: AttributeSet) : PlayViewParent(context, attrs) {

    private val binding = PlaySubjectBinding.inflate(LayoutInflater.from(context), this, true)

    override val lottieAnimationView: LottieAnimationView
        get() = binding.playViewSubjectLottie

    fun setAudioPath(path: String?) {
        mPath = path ?: ""
    }

    /** Plays the audio as if the learner had tapped it. */
    fun startPlay() = play(false)

    companion object {
        fun prepare(view: SubjectPlayAudioLayout) = view.prepare()

        fun init(view: SubjectPlayAudioLayout) = view.prepare()

        fun startPlay(view: SubjectPlayAudioLayout) = view.startPlay()
    }
}
