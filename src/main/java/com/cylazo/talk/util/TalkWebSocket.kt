package com.cylazo.talk.util

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

/**
 * TalkSocketHelper's socket: each text frame goes to the listener; [isConnecting] is true from
 * [connect] until the socket opens, closes or fails.
 */
class TalkWebSocket(uri: URI, private val listener: (String) -> Unit) : WebSocketClient(uri) {
    @Volatile
    private var connecting = false

    fun isConnecting(): Boolean = connecting

    override fun connect() {
        connecting = true
        super.connect()
    }

    fun ping() = sendPing()

    override fun onOpen(handshakedata: ServerHandshake?) {
        connecting = false
    }

    override fun onMessage(message: String?) {
        if (message != null) listener(message)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        connecting = false
    }

    override fun onError(ex: Exception?) {
        connecting = false
    }
}
