/*
 * Keeps one TalkUser together with its record icon, record graphic and guess-tag animation, so
 * they can be passed around as one value.
 */
package com.cylazo.talk.view

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.model.TalkUser

class TalkUserViews(user: TalkUser, recordIcon: ImageView, recordSvg: View, guessTagView: LottieAnimationView) {
    @JvmField
    val user: TalkUser
    @JvmField
    val recordIcon: ImageView
    @JvmField
    val recordSvg: View
    @JvmField
    val guessTagView: LottieAnimationView

    init {
        this.user = user
        this.recordIcon = recordIcon
        this.recordSvg = recordSvg
        this.guessTagView = guessTagView
    }
}
