/*
 * Click handler for a TalkMessageView where type picks the action: 0 submits the view, and any
 * other value slides it out and marks it as not showing.
 */
package com.cylazo.talk.view

import android.view.View
import android.view.animation.AnimationUtils
import com.jalvemex.library.R as LibraryR
import ui.ViewUtils

class TalkMessageClickListener(@JvmField val view: TalkMessageView, @JvmField val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                view.submit()
            }
            1 -> {
                // The exit animation runs only while the view is visible, but setShowing(false)
                // runs every time.
                if (view.visibility == View.VISIBLE) {
                    view.animation = AnimationUtils.loadAnimation(view.context, LibraryR.anim.bottom_out)
                    ViewUtils.hide(view)
                }
                view.setShowing(false)
            }
            else -> {
                if (view.visibility == View.VISIBLE) {
                    view.animation = AnimationUtils.loadAnimation(view.context, LibraryR.anim.bottom_out)
                    ViewUtils.hide(view)
                }
                view.setShowing(false)
            }
        }
    }
}
