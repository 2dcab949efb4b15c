/*
 * Runs one of four reactions on a TalkFragment, picked by mode: reporting the home page over the
 * socket, a weak-network toast, closing the host's loading dialog, or ending the pull-to-refresh.
 */
package com.cylazo.talk.fragment

import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.talk.util.TalkSocketManager
import ui.showToast

class TalkFragmentCallback(val fragment: TalkFragment, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                TalkSocketManager.sendPage("home", null)
                // The flag is set when TalkFragmentViewAction opens the account check screen, and
                // clearing it first makes the VIP action run once per such launch.
                if (fragment.isVipShowing) {
                    fragment.isVipShowing = false
                    fragment.runVipAction(VipActionFunction(10))
                }
            }
            1 -> {
                fragment.showToast(R.string.weak_network_msg)
            }
            2 -> {
                (fragment.activity as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            else -> {
                (fragment.binding as app.binding2.TalkBinding).talkRefreshLayout.finishRefresh()
            }
        }
    }
}
