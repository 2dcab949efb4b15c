/*
 * Shows and hides the TalkWordView's bottom message layout with slide animations, choosing the
 * behaviour by type code. Type 0 toggles it, type 1 only opens it and also hides the tips layout,
 * and every other type closes it if it is open or otherwise calls the listener's onBack. After
 * each change the layout's onShowChanged is told the new state.
 */
package com.cylazo.talk.view

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R
import ui.hide as gone
import ui.show as visible

class OwnerOutCallback(
    val view: TalkWordView,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (view.binding.talkMessageLayout.visibility == View.VISIBLE) {
                    val talkMessageLayout = view.binding.talkMessageLayout
                    if (talkMessageLayout.visibility == View.VISIBLE) {
                        // The animation is attached before the view is hidden so the slide-out
                        // plays.
                        talkMessageLayout.animation = AnimationUtils.loadAnimation(talkMessageLayout.context, R.anim.bottom_out)
                        talkMessageLayout.gone()
                    }
                    view.binding.talkMessageLayout.onShowChanged(false)
                } else {
                    val talkMessageLayout = view.binding.talkMessageLayout
                    if (talkMessageLayout.visibility != View.VISIBLE) {
                        talkMessageLayout.animation = AnimationUtils.loadAnimation(talkMessageLayout.context, R.anim.bottom_enter)
                        talkMessageLayout.visible()
                    }
                    view.binding.talkMessageLayout.onShowChanged(true)
                }
            }
            1 -> {
                // When the layout is already visible, type 1 does nothing, so the tips layout is
                // hidden only when this click opens the messages.
                if (view.binding.talkMessageLayout.visibility != View.VISIBLE) {
                    val talkMessageLayout = view.binding.talkMessageLayout
                    if (talkMessageLayout.visibility != View.VISIBLE) {
                        talkMessageLayout.animation = AnimationUtils.loadAnimation(talkMessageLayout.context, R.anim.bottom_enter)
                        talkMessageLayout.visible()
                    }
                    view.binding.talkMessageLayout.onShowChanged(true)
                    view.binding.talkMessageTipsLayout.gone()
                }
            }
            else -> {
                // A back click closes an open message panel first, and only a click with the panel
                // closed reaches onBack, which does nothing when listener is null.
                if (view.binding.talkMessageLayout.visibility == View.VISIBLE) {
                    val talkMessageLayout = view.binding.talkMessageLayout
                    if (talkMessageLayout.visibility == View.VISIBLE) {
                        talkMessageLayout.animation = AnimationUtils.loadAnimation(talkMessageLayout.context, R.anim.bottom_out)
                        talkMessageLayout.gone()
                    }
                    view.binding.talkMessageLayout.onShowChanged(false)
                } else {
                    view.listener?.onBack()
                }
            }
        }
    }

}
