/*
 * A no-argument action whose type selects the work. Types 0 and 1 return ClientRoleOptions with
 * audience latency level 2 or 1. Type 2 does nothing. Type 3 starts a periodic PingSubscriber at
 * `TalkUtil.pingInterval`, unless one is already running. Any other type sets
 * `TalkSocketManager.disabled` to false. Every type except 0 and 1 returns Unit.
 */
package com.cylazo.talk.util

import com.fasterxml.jackson.annotation.TalkUtil
import com.cylazo.util.RxTimerUtil
import io.agora.rtc2.ClientRoleOptions

class TalkDeferredAction(val type: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (type) {
            0 -> {
                val opts = ClientRoleOptions()
                opts.audienceLatencyLevel = 2
                return opts
            }
            1 -> {
                val opts = ClientRoleOptions()
                opts.audienceLatencyLevel = 1
                return opts
            }
            2 -> {
                return Unit
            }
            3 -> {
                val sub = TalkSocketManager.pendingClient
                // A new timer starts only when there is no live subscriber, so repeated calls do
                // not stack ping timers.
                if (sub == null || sub.isUnsubscribed) {
                    val period = TalkUtil.pingInterval
                    val s = PingSubscriber(0)
                    RxTimerUtil.interval(period, s)
                    // Keeping the subscriber in `pendingClient` lets the next call see that it is
                    // still subscribed.
                    TalkSocketManager.pendingClient = s
                }
                return Unit
            }
            else -> {
                TalkSocketManager.disabled = false
                return Unit
            }
        }
    }
}
