/*
 * Routes a tap on a guide video view to one of two actions fixed by mode at construction: mode 0
 * toggles the owner's volume, and any other mode stops playback and hides the play button and the
 * controller layout.
 */
package com.cylazo.course.template.guide

import android.view.View
import player.AiPlayerControl
import ui.ViewUtils

class GuideMediaClickListener(owner: GuideVideoView, mode: Int) : View.OnClickListener {
    private val mode: Int = mode
    private val owner: GuideVideoView = owner

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                GuideVideoView.toggleVolume(owner)
            }
            else -> {
                // The player is cast to AiPlayerControl and sent 5 with 0L before playback stops
                // and the same two views are hidden.
                if (owner.nextIfPlaying) {
                    (owner.player as AiPlayerControl).send(5, 0L)
                    owner.stopPlaying()
                    ViewUtils.hide(owner.binding.play)
                    ViewUtils.hide(owner.binding.mediaControllerLayout)
                } else {
                    // Exceptions from stopping or hiding are caught and printed, so this branch
                    // does not throw out of onClick.
                    try {
                        owner.stopPlaying()
                        ViewUtils.hide(owner.binding.play)
                        ViewUtils.hide(owner.binding.mediaControllerLayout)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
