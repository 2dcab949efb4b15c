/*
 * Acts as a function object whose result depends on tag. Tag 0 returns "nug" or "home" based on
 * isNug, and any other tag fades the avatar animation background from fully opaque to transparent
 * over 200 ms.
 */
package com.cylazo.course

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator

class LessonGuideFunction(val activity: LessonGuideActivity,val tag:Int): () -> Any? {
    override fun invoke(): Any? {
        return when(tag) {
            0 -> {
                if (activity.isNug) "nug" else "home"
            }
            else -> {
                // The AnimatorSet holds this single alpha animator, and the branch yields the Unit
                // returned by start().
                val bgView = activity.guideBinding().lessonGuideAvatarLottieAnimationBgView
                val easing = DecelerateInterpolator()
                val bgAlpha = ObjectAnimator.ofFloat(bgView, "alpha", 1f, 0f)
                AnimatorSet().apply {
                    duration = 200
                    interpolator = easing
                    playTogether(bgAlpha)
                }.start()
            }
        }
    }
}
