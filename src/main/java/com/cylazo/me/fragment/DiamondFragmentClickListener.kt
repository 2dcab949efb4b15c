/*
 * Handles the three clickable areas of the diamond screen, with the constructor's action code
 * choosing which one. Code 0 opens the bill list with a "type" extra of "1". Any code other than 0
 * or 1 opens the diamond rules screen. Code 1 starts a purchase of the diamond stored by the
 * callback, and only when the buy button is fully opaque and the host activity is a
 * PayActivityBase. The payment route depends on the store channel and the billing flags.
 */
package com.cylazo.me.fragment

import android.view.View
import app.binding.PayActivityBase
import com.cylazo.R
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.me.vip.BillListActivity
import com.cylazo.me.vip.DiamondRuleActivity
import com.cylazo.util.BillingClientUtil
import ui.ViewUtils

class DiamondFragmentClickListener(private val fragment: DiamondFragment, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                fragment.activity?.run {
                    ViewUtils.startActivityWithExtra(
                        this,
                        "type",
                        "1",
                        BillListActivity::class.java
                    )
                }
            }
            1->{
                fragment.binding!!.run {
                    // Opacity doubles as the enabled state; the callback sets it to 1.0f only
                    // after a diamond is selected.
                    if (diamondBuyView.alpha == 1.0f) {
                        fragment.selectedDiamond?.let { diamond ->
                            fragment.pendingDiamond = diamond
                            val activity = fragment.activity
                            if (activity is PayActivityBase) {
                                // Store-channel builds always go straight to Google Pay, whatever
                                // the billing flags say.
                                if (StoreChannelUtil.isInAppStoreChannel()) {
                                    activity.paymentType = "googlepay"
                                    activity.buyDiamond(diamond, "googlepay")
                                } else if (BillingClientUtil.isYearly) {
                                    // On the yearly path without a trial, no purchase starts; the
                                    // user gets a toast and the activity's pay-error handling
                                    // instead.
                                    if (!BillingClientUtil.isTrial) {
                                        ViewUtils.showToast(activity, R.string.msg_google_pay_enable)
                                        activity.showPayError(7)
                                    } else {
                                        activity
                                            .paymentType = "googlepay"
                                        activity
                                            .buyDiamond(diamond, "googlepay")
                                    }
                                } else {
                                    // Other builds let the user pick a payment method, passing the
                                    // diamond's payssion_url. The chosen result is forwarded to a
                                    // SwitchCallback bound to the same activity and diamond.
                                    activity
                                        .showPayTypeDialog(0, diamond.payssion_url,
                                            { SwitchCallback(27, activity, diamond)(it) })
                                }
                            }
                        }
                    }
                }
            }
            else->{
                fragment.activity?.run {
                    ViewUtils.startActivity(
                        this,
                        DiamondRuleActivity::class.java,
                        false
                    )
                }
            }
        }
    }
}
