/*
 * Ticks a countdown held in a mutable long shared with the ranking fragment; each emission shows
 * and decrements it, and once it falls below zero the timer gives way to the receive view.
 */
package com.cylazo.ranking

import com.cylazo.ext.AppUtils
import com.cylazo.util.SilentSubscriber
import ui.hide
import ui.show
import kotlin.jvm.internal.Ref

class RankingCountdownSubscriber(private val countdown: Ref.LongRef, private val fragment: RankingV2Fragment) : SilentSubscriber() {
    override fun onNext(t: Any?) {
        // Zero is still displayed, so a start of 2 shows 2, 1, 0 before the switch on the next
        // tick.
        if (countdown.element >= 0) {
            with(fragment) {
                binding.rankingRewardInfoTimeView.text =
                    AppUtils.formatDuration(countdown.element)
            }
            countdown.element--
        } else {
            with(fragment) {
                binding.rankingRewardReceiveView.show()
                binding.rankingRewardInfoTimeView.hide()
                timeSubscription?.unsubscribe()
            }
        }
    }
}
