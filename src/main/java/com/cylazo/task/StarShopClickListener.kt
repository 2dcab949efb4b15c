package com.cylazo.task

import android.view.View
import ui.ViewUtils

/**
 * Click actions of StarShopActivity:
 *   kind 0: close the screen
 *   kind 1: open the exchange history
 *   other:  hide the card layout
 */
class StarShopClickListener(private val activity: StarShopActivity, private val kind: Int) : View.OnClickListener {
    /**
     * Kind 0 closes the screen, kind 1 opens the history without finishing, and any other value
     * hides the card layout.
     */
    override fun onClick(p1: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            1 -> {
                ViewUtils.launchActivity(activity, StarExchangeHistoryActivity::class.java, false)
            }
            else -> {
                ViewUtils.gone(activity.binding.cardLayout)
            }
        }
    }
}
