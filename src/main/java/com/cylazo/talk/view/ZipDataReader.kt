/*
 * Exposes a no-argument callback whose type code picks one step of the round's UI. Type 0 restarts
 * the match animation from zero and launches the division animation through the view's launcher.
 * Type 1 sets up the controls for the loaded role. Any other type reveals the in-game views and
 * refreshes every user.
 */
package com.cylazo.talk.view

import anim.fadeIn
import com.cylazo.ext.launchInViewScope as launchOnView
import ui.hide as gone

class ZipDataReader(
    val view: TalkWordView,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Resetting progress to zero makes the match animation start from its beginning.
                view.binding.talkMatchSVGA1.setProgress(0f)
                view.launchOnView {
                    view.playDivisionAnim()
                }
            }
            1 -> {
                // Only a describer who is not a spectator gets the open/next and options controls.
                // A guesser gets guessTipsView, and a spectator gets neither.
                if (view.isDescriber && !view.isSpectator) {
                    fadeIn(view.binding.openOrNextBtnView)
                    fadeIn(view.binding.showOptionsView)
                    view.showTipsView()
                    view.binding.guessTipsView.gone()
                } else {
                    if (!view.isSpectator) {
                        fadeIn(view.binding.guessTipsView)
                    }
                    view.binding.showOptionsView.gone()
                    view.binding.openOrNextBtnView.gone()
                    view.binding.talkWordTipsView.gone()
                    view.binding.talkWordTipsViewEmpty.gone()
                    view.binding.talkWordTipsGuideView.gone()
                }
                view.cardView?.role = view.isDescriber
                view.updateOpenButton(false)
                // loadingRole is cleared before onRoleLoaded runs, so that call sees the role as
                // loaded.
                view.loadingRole = false
                view.onRoleLoaded()
            }
            else -> {
                // The hint message is removed from the card content, not just hidden.
                view.binding.cardContentView.removeView(view.binding.wordHintsMessageView)
                fadeIn(view.binding.timeView)
                fadeIn(view.binding.talkMessageView)
                if (view.showContributeList) {
                    fadeIn(view.binding.contributeView)
                } else {
                    view.binding.contributeView.gone()
                }
                view.binding.readyLayout.gone()
                if (view.isDescriber && !view.isSpectator) {
                    fadeIn(view.binding.openOrNextBtnView)
                    fadeIn(view.binding.showOptionsView)
                    view.showTipsView()
                } else {
                    fadeIn(view.binding.guessTipsView)
                }
                view.updateCloseView()
                view.userList.forEach {
                    // Audio counts as enabled only when audio_enable is exactly "1". Any other
                    // value, including null, passes true as the second argument.
                    view.updateUserAudio(it.uid.toString(), it.audio_enable != "1", true)
                    view.updateUser(it)
                }
            }
        }
    }
}
