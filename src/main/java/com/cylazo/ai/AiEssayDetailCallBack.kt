/*
 * Handles responses for the essay detail screen in two modes. Mode 0 receives an Essay and shows
 * it; when that call ends it stops the pull-to-refresh spinner and dismisses the loading dialog.
 * Any other mode receives an EssayConfig, stores its interval on the activity and schedules an
 * AiRetryAction that asks for the essay again.
 */
package com.cylazo.ai

import com.cylazo.api.HttpCallBack
import com.cylazo.ext.nextAction
import com.cylazo.model.Essay
import com.cylazo.model.EssayConfig

class AiEssayDetailCallBack(val mode: Int, val activity: AiEssayDetailActivity): HttpCallBack<Any>() {
    override fun end() {
        when (mode) {
            0 -> {
                activity.binding.swipeRefreshLayout.isRefreshing = false
                activity.dismissLoadingDialog()
            }
            else -> {
                super.end()
            }
        }
    }

    override fun success(t: Any) {
        when (mode) {
            0 -> {
                val essay = t as Essay
                activity.showEssay(essay)
            }
            else -> {
                val config = t as EssayConfig
                // A null interval_time falls back to 5, so the retry below waits 5 * 1000 = 5000
                // ms.
                activity.interval = config.interval_time ?: 5
                // request the essay again once the configured interval (seconds) has passed
                this.nextAction(activity.interval * 1000L, AiRetryAction(1, activity))
            }
        }
    }
}
