package com.cylazo.im

import com.cylazo.ext.fromJson
import com.cylazo.im.model.Message
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

/** The IM server's socket: each text frame is a Message handed to the listener. */
class ImSocketClient(uri: URI, private val listener: (Message) -> Unit) : WebSocketClient(uri) {
    override fun onOpen(handshake: ServerHandshake?) {}

    override fun onMessage(message: String?) {
        message?.fromJson(Message::class.java)?.let(listener)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {}

    override fun onError(ex: Exception?) {
        ex?.printStackTrace()
    }

    fun ping() = sendPing()
}
