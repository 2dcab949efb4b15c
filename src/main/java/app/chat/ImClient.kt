/*
 * Keeps one WebSocket client for chat and sends signed JSON commands over it. Each command starts
 * from buildParams, adds its own fields, is signed and then serialised, and the socket address
 * carries the same signed fields as its query. A send that finds the socket not connected calls
 * reconnect, and that command is not resent.
 */
package app.chat

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJson
import com.cylazo.im.model.MessageContent
import com.cylazo.main.util.RegionUtil
import com.my.tracker.obfuscated.ActionDispatcher
import com.cylazo.talk.util.PingSubscriber
import com.cylazo.talk.util.TalkWebSocketClient
import com.cylazo.util.AppSettings
import org.java_websocket.exceptions.WebsocketNotConnectedException
import java.net.URI
import java.net.URLEncoder

object ImClient {
    /**
     * Epoch milliseconds of the last reconnect attempt; starting at 0 means the first attempt is
     * never throttled.
     */
    var lastReconnectTime: Long = 0

    /**
     * Returns a fresh map on each call; the timestamp is in whole seconds, so 1234567 ms gives
     * "1234".
     */
    fun buildParams(): HashMap<String, String> {
        val params = ApiClient.buildAuthParams(true)
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["app_name"] = RegionUtil.getAppName()
        params["nickname"] = AppSettings.getNickName()
        params["avatar"] = AppSettings.getAvatar()
        return params
    }

    fun buildUri(): URI {
        val params = buildParams()
        ApiClient.signParams(params)
        val defaultUrl = "wss://im.messaging.example:9501"
        var wsUrl = PrefsHelper.getString(0, "CylaZo", "user_ws", defaultUrl) ?: ""
        // An empty stored address falls back to the default one
        wsUrl = PrefsHelper.concat(wsUrl.ifEmpty { defaultUrl }, "?")
        // Values are URL-encoded as UTF-8, and a trailing & stays after the last pair.
        for ((key, value) in params) {
            wsUrl += "$key=${URLEncoder.encode(value, "UTF-8")}&"
        }
        return URI(wsUrl)
    }

    // Listener handed to every socket client this object creates
    private val ping = ActionDispatcher(13)
    var socket = TalkWebSocketClient(buildUri(), ping)
        private set

    var chatListener: PingSubscriber? = null
    val messageQueue = arrayListOf<Any>()
    val receivedMessages = arrayListOf<Any>()

    fun reconnect() {
        // Last attempt at 10_000 and now 12_500 gives 2_500 < 3_000, so it returns; an open socket
        // also returns.
        if (System.currentTimeMillis() - lastReconnectTime < 3_000 || socket.isOpen) return
        lastReconnectTime = System.currentTimeMillis()
        socket.close()
        // The new client gets a freshly signed address, so its timestamp is current.
        socket = TalkWebSocketClient(ImClient.buildUri(), ping)
        socket.connect()
        logMessage(this, "====建立连接")
    }

    /**
     * Asks for 20 entries; last_id is added only when one is given, and other errors are just
     * printed.
     */
    fun loadHistory(convId: String, lastId: String?) {
        try {
            val params = buildParams()
            params["cmd"] = "chat_history"
            params["page_size"] = "20"
            params["conv_id"] = convId
            lastId?.let {
                params["last_id"] = it
            }

            ApiClient.signParams(params)
            socket.send(params.toJson())
        } catch (e: WebsocketNotConnectedException) {
            e.printStackTrace()
            reconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendMessage(type: String, content: String?, convId: String): Boolean {
        return try {
            // Null or empty content returns false before anything is built. Types other than text,
            // image and video are sent without content, and true only means the frame was handed
            // to the socket.
            if (content.isNullOrEmpty()) return false
            val params = buildParams()
            params["cmd"] = "chat_message"
            params["conv_id"] = convId
            params["type"] = type
            when(type) {
                "text" -> params["content"] = MessageContent(text = content).toJson()
                "image", "video" -> params["content"] = MessageContent(url = content).toJson()
            }

            ApiClient.signParams(params)
            socket.send(params.toJson())
            true
        } catch (e: WebsocketNotConnectedException) {
            e.printStackTrace()
            reconnect()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
