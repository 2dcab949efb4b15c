/*
 * Drives the intro video on the question start screen. When the player becomes ready it shows the
 * player view, fades the top content out or animates it in, and schedules AiQaStartAction step 1
 * through nextAction with the given time. When playback ends it seeks back to that same time and
 * resumes, so the video loops from there.
 */
package com.cylazo.ai

import android.view.animation.AnimationUtils
import androidx.media3.common.Player
import com.huawei.hms.adapter.PrefsHelper
import com.jalvemex.library.R
import com.cylazo.ext.nextAction
import ui.hide
import ui.show

/**
 * Reacts to playback state changes of the intro video on [AiQaStartActivity].
 */
class PlayerStateListener(
    val __activity: AiQaStartActivity,
    val __time: Long,
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        val activity: AiQaStartActivity = __activity
        val time: Long = __time
        when (state) {
            // ready
            3 -> {
                activity.getBinding().aiQaPlayerView.show()
                val view = activity.getBinding().aiQaTopContent
                // The fade-out is chosen when visibilityOf returns 0, the value of View.VISIBLE.
                if (PrefsHelper.visibilityOf(view, "aiQaTopContent", view, "view") == 0) {
                    view.animation = AnimationUtils.loadAnimation(view.context, R.anim.alpha_out)
                    view.hide()
                } else {
                    PrefsHelper.showWithAnimation(view.context, R.anim.alpha_enter, view, view)
                }
                nextAction(time) { AiQaStartAction(1, activity).invoke() }
            }
            // ended
            4 -> {
                // time is used both for nextAction and as the loop start position in milliseconds.
                activity.player.seekTo(time)
                activity.player.playWhenReady = true
            }
        }
    }
}
