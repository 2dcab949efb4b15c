/*
 * Deferred actions on a TalkFragment chosen by mode: 0 reloads the talk data, 1 opens the
 * email-only account check and marks a VIP step as pending, and other values restart the shine and
 * reload.
 */
package com.cylazo.talk.fragment

import android.os.Bundle
import android.view.View
import com.cylazo.me.AccountCheckActivity
import app.ui3.launchActivityForResult

class TalkFragmentViewAction(val fragment: TalkFragment, val view: View, val mode: Int) : Function0<Unit> {
    /**
     * This constructor takes the view first and always selects mode 1.
     */
    constructor(view: View, fragment: TalkFragment) : this(fragment, view, 1)

    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.refreshTalk(view)
            }
            1 -> {
                view.context.launchActivityForResult(AccountCheckActivity::class.java, Bundle().apply {
                    putBoolean("onlyEmail", true)
                }, 12)
                // TalkFragmentCallback mode 0 reads and clears this flag.
                fragment.isVipShowing = true
            }
            else -> {
                (fragment.binding as app.binding2.TalkBinding).shineLayout.startShine()
                fragment.refreshTalk(view)
            }
        }
    }
}
