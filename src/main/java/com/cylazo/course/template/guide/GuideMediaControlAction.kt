/*
 * A no-argument callback for a guide video view. Mode 0 returns a string picked by the owner's
 * isVolumnClose flag; other modes hide the play button and controller layout and return Unit.
 */
package com.cylazo.course.template.guide

import ui.ViewUtils

class GuideMediaControlAction(owner: GuideVideoView, mode: Int) : () -> Any {
    private val mode: Int = mode
    private val owner: GuideVideoView = owner

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                if (owner.isVolumnClose) "nug" else "home"
            }
            else -> {
                ViewUtils.hide(owner.binding.play)
                ViewUtils.hide(owner.binding.mediaControllerLayout)
                Unit
            }
        }
    }
}
