package com.cylazo.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * Wave shown while the microphone records; the louder the input, the faster the wave moves.
 */
class RecordAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LottieAnimationView(context, attrs) {

    val animName = "svga_json/recording.json"

    /** Volume 0..100 from the recorder. */
    fun updateWave(volume: Int) {
        if (!isAnimating) {
            setAnimation(animName)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        speed = 0.5f + volume.coerceIn(0, 100) / 100f
    }

    fun stopWave() {
        cancelAnimation()
        progress = 0f
    }

    fun updateVolume(volume: Int) = updateWave(volume)

    fun setVolume(volume: Int) = updateWave(volume)

    fun stop() = stopWave()
}
