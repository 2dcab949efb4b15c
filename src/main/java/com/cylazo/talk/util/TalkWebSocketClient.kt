package com.cylazo.talk.util

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

/** The talk socket: each text frame received goes to the listener. */
class TalkWebSocketClient(uri: URI, private val listener: (Any?) -> Unit) : WebSocketClient(uri) {
    override fun onOpen(handshakedata: ServerHandshake?) {
    }

    override fun onMessage(message: String?) {
        listener(message)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
    }

    override fun onError(ex: Exception?) {
    }
}
