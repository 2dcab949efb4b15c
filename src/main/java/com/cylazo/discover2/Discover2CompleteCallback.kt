/*
 * Result callback for the completion screen; kind picks one of two paths. Kind 0 takes a Boolean
 * and passes onSuccess to finishIfReady only when the value is false. Any other kind takes a
 * nullable UserAppConfig and either opens the ranking-change screen or clears loading and runs
 * onSuccess.
 */
package com.cylazo.discover2

import android.content.Intent
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper

class Discover2CompleteCallback(
    val activity: Discover2CompleteActivity,
    val onSuccess: Function0<Unit>,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val booleanValue = value as Boolean
                if (!booleanValue) {
                    activity.finishIfReady(onSuccess)
                }
            }

            else -> {
                val config = value as UserAppConfig?
                if (activity.isPageVisible && !activity.isFinishing) {
                    if (config?.show_ranking == "1") {
                        // rankingShown limits the ranking screen to one launch per activity, and
                        // awaitingRankingResult is set before startActivity.
                        if (RankingHelper.shouldShowRankingChange() && !activity.rankingShown) {
                            activity.rankingShown = true
                            val intent = Intent(activity, RankingChangeActivity::class.java)
                            activity.awaitingRankingResult = true
                            activity.startActivity(intent)
                        } else {
                            activity.setLoading(false)
                            onSuccess.invoke()
                        }
                    } else {
                        activity.setLoading(false)
                        onSuccess.invoke()
                    }
                }
            }
        }
    }
}
