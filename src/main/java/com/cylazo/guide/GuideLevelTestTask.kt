/*
 * Runs a deferred action for the level test, chosen by mode. Mode 0 clears the busy flag, and mode
 * 1 hides the title page with its exit animation. Any other value closes the progress dialog and
 * replaces the test with the result screen, passing on all the launching extras.
 */
package com.cylazo.guide

import android.os.Bundle
import android.view.animation.AnimationUtils
import com.cylazo.R
import ui.ViewUtils

class GuideLevelTestTask(
    private val activity: GuideLevelTestActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        val a = mode
        val b = activity
        when (a) {
            0 -> {
                b.isBusy = false
                return
            }

            1 -> {
                ViewUtils.gone(b.binding.titlePageLayout)
                val animation = AnimationUtils.loadAnimation(b, R.anim.page_title_out)
                b.binding.titlePageLayout.animation = animation
                return
            }

            else -> {
                b.dismissProgress()
                val bundle = Bundle()
                bundle.putAll(b.intent.extras)
                ViewUtils.launchActivity(b, GuideLevelTestResultActivity::class.java, bundle, 12)
                b.finish()
                return
            }

        }
    }
}
