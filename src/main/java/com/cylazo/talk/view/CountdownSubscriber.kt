/*
 * Drives a three-second countdown on a word card. Each emission advances the shared elapsed time
 * by 40 ms and updates the progress bar and the seconds text. Once the time is used up, the
 * following emission stops the subscription, fills the bar and calls onFinish one second later.
 */
package com.cylazo.talk.view

import com.cylazo.ext.nextAction
import com.cylazo.util.SilentSubscriber
import kotlin.jvm.internal.Ref

class CountdownSubscriber(
    val finished: Ref.BooleanRef,
    val cardView: TalkWordCardView,
    val elapsedMs: Ref.LongRef,
    val onFinish: () -> Unit
) : SilentSubscriber() {

    override fun onNext(t: Any?) {
        if (finished.element) {
            cardView.sub?.unsubscribe()
            cardView.binding.timeProgress.setPercent(100.0f)
            cardView.binding.timeProgressText.text = "0"
            cardView.finishCountdown()
            nextAction(1000L) { onFinish() }
        } else if (elapsedMs.element < 3000L) {
            // 每次推进 40ms，总时长 3000ms
            elapsedMs.element += 40L
            // The percent is elapsed time over 3000 ms, so 1200 ms gives 40.
            cardView.binding.timeProgress.setPercent(elapsedMs.element * 100.0f / 3000.0f)
            // Uses integer division: at 1200 ms this is 3 - 1 = 2, and at 3000 ms it is 0.
            val seconds = (3 - elapsedMs.element / 1000).toInt()
            if (seconds < 0) {
                cardView.binding.timeProgressText.text = "0"
            } else {
                cardView.binding.timeProgressText.text = seconds.toString()
            }
        } else {
            // Only the flag is set here; the next emission runs the finishing branch, one tick
            // after 3000 ms.
            finished.element = true
        }
    }
}
