package com.cylazo.talk.util

import com.cylazo.model.TalkMessage
import com.fasterxml.jackson.annotation.TalkUtil

/**
 * The talk socket's heartbeat timing (TalkSocketHelper's "open" frame), kept where TalkMessageHandler
 * keeps it: the ping interval (default 30 s) and the reconnect timeout (default 0: none).
 */
object AudioFileHelper {
    /** Takes the frame's timing, then starts the heartbeat. */
    fun onSocketOpen(message: TalkMessage, start: () -> Unit) {
        TalkUtil.pingInterval = message.data?.ping_interval ?: 30L
        TalkUtil.pingReconnectionInterval = message.data?.ping_reconnection_interval ?: 0L
        start()
    }

    fun heartbeatPeriod(): Long = TalkUtil.pingInterval

    fun pongTimeoutSeconds(): Long = TalkUtil.pingReconnectionInterval
}
