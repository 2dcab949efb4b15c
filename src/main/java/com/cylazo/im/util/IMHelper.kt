package com.cylazo.im.util

import com.cylazo.ext.logMessage
import com.cylazo.api.HttpUtil
import com.cylazo.ext.toJson
import com.cylazo.ext.fromJson
import com.cylazo.im.ImSocketClient
import com.cylazo.im.model.Message
import com.cylazo.im.model.MessageContent
import com.cylazo.im.model.MessageViewItem
import com.cylazo.util.AppSettings
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.RxTimerUtil
import com.cylazo.util.SilentSubscriber
import org.java_websocket.exceptions.WebsocketNotConnectedException
import java.net.URI
import java.net.URLEncoder

object IMHelper {

    interface MessageListener2 {
        fun onMessageList(list: ArrayList<MessageViewItem>, revoke: Boolean) {}
        fun onMessage(msg: String){}
    }

    interface UnreadListener {
        fun onUnreadCount(count: Int)
    }

    private val messageListeners = ArrayList<MessageListener2>()

    private val unreadListeners = ArrayList<UnreadListener>()

    private var timerAction: SilentSubscriber? = null

    private var lastReconnectTime : Long = 0
    private val serverUrl = "wss://im.chatserver.example:9501"
    private val messageListener: (Message) -> Unit = { it ->
        logMessage("===WebSocketClient:${it}")
        when (it.cmd) {
            //open连接websocket
            "chat_open" -> {
                MessageParser.parseOpen(it) {
                    timerAction?.unsubscribe()
                    timerAction = object : SilentSubscriber() {
                        override fun onNext(value: Any?) {
                            sendPing()
                        }
                    }.also { t -> RxTimerUtil.startSecondsTimer(MessageParser.getTimerSource(), t) }
                }
            }
            "chat_unread" -> {
                //获取未读数
                val v = MessageParser.parseUnreadCount(it)
                unreadListeners.forEach { l ->
                    l.onUnreadCount(v)
                }
            }
            "chat_info" -> {
                //获取会话信息
                MessageParser.parseInfo(it) {
                    messageListeners.forEach { l ->
                        l.onMessage(it)
                    }
                }
            }
            "chat_history" -> {
                //获取历史消息
                val list = MessageParser.parseHistory(it)
                messageListeners.forEach {
                    it.onMessageList(list, false)
                }

            }
            "chat_message" -> {
                //获取新的消息
                val list = MessageParser.parseMessages(it)
                messageListeners.forEach {
                    it.onMessageList(list, false)
                }

            }
            "chat_revoke" -> {
                //撤回消息
                val list = MessageParser.parseMessages(it)
                messageListeners.forEach {
                    it.onMessageList(list, true)
                }

            }
        }
    }

    private var client = ImSocketClient(createUri(), messageListener)

    /** A frame of the IM socket read elsewhere (app/chat/ImClient): handled as the client's own frames are. */
    fun onSocketMessage(frame: String) {
        frame.fromJson(Message::class.java)?.let(messageListener)
    }

    private fun buildCommonParams(): HashMap<String, String> {
        val params = HttpUtil.getCommonParams()
        params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        params["app_name"] = "LearnApp"
        params["nickname"] = AppSettings.getNickName()
        params["avatar"] = LocalDataUtil.getAvatar()
        return params
    }

    private fun createUri(): URI {
        var url = ""
        val params = buildCommonParams()
        HttpUtil.sign(params)
        var ws = LocalDataUtil.getStringWithDefault("user_ws",serverUrl)
        if(ws.isNullOrEmpty()) ws = serverUrl
        url += com.cylazo.api.ApiConfig.hostUrl(ws) + "?"
        params.forEach {
            url +=
                "${it.key}=${URLEncoder.encode(it.value,"UTF-8")}&"
        }
        return URI(url)
    }

    fun removeUnreadListener(listener: UnreadListener) {
        if (unreadListeners.contains(listener)) {
            unreadListeners.remove(listener)
        }
    }

    fun removeMessageListener(listener: MessageListener2) {
        if (messageListeners.contains(listener)) {
            messageListeners.remove(listener)
        }
    }

    fun addUnreadListener(listener: UnreadListener) {
        if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener)
        }
    }

    fun addMessageListener(listener: MessageListener2) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener)
        }
    }

    private fun sendPing(){
        try {
            logMessage("===WebSocketClient:ping")
            client.ping()
        }catch (e: WebsocketNotConnectedException){
            e.printStackTrace()
            reconnect()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun reconnect(){
        if(System.currentTimeMillis() - lastReconnectTime < 3000) return
        if(client.isOpen) return
        lastReconnectTime = System.currentTimeMillis()
        client.close()
        client = ImSocketClient(createUri(), messageListener)
        client.connect()
        logMessage("====建立连接")
    }

    fun requestUnread(convId: String? = null){
        try {
            val params = buildCommonParams()
            params["cmd"] = "chat_unread"
            convId?.let {
                params["conv_id"] = it
            }
            HttpUtil.sign(params)
            client.send(params.toJson())
        }catch (e: WebsocketNotConnectedException){
            e.printStackTrace()
            reconnect()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun requestChatInfo(convId: String?){
        try {
            val params = buildCommonParams()
            params["cmd"] = "chat_info"
            convId?.let {
                params["conv_id"] = it
            }
            HttpUtil.sign(params)
            client.send(params.toJson())
        }catch (e: WebsocketNotConnectedException){
            e.printStackTrace()
            reconnect()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun markRead(convId: String?, ids: String){
        try {
            val params = buildCommonParams()
            params["cmd"] = "chat_read"
            convId?.let {
                params["conv_id"] = it
            }
            params["ids"] = ids
            HttpUtil.sign(params)
            client.send(params.toJson())
        }catch (e: WebsocketNotConnectedException){
            e.printStackTrace()
            reconnect()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun requestChatHistory(convId : String = "0",lastId : String?= null){
        try {
            val params = buildCommonParams()
            params["cmd"] = "chat_history"
            params["page_size"] = "20"
            params["conv_id"] = convId
            lastId?.let {
                params["last_id"] = lastId
            }
            HttpUtil.sign(params)
            client.send(params.toJson())
        }catch (e: WebsocketNotConnectedException){
            e.printStackTrace()
            reconnect()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun sendChatMessage(type : String = "text", content:String?,convId: String = "0"): Boolean {
        if(content.isNullOrEmpty()) return false
        return try {
            val params = buildCommonParams()
            params["cmd"] = "chat_message"
            params["conv_id"] = convId
            params["type"] = type
            when(type) {
                "text"-> params["content"] = MessageContent(text = content).toJson()
                "image","video" -> params["content"] = MessageContent(url = content).toJson()
            }
            HttpUtil.sign(params)
            client.send(params.toJson())
            true
        }catch (e: WebsocketNotConnectedException){
            e.printStackTrace()
            reconnect()
            false
        }catch (e: Exception){
            e.printStackTrace()
            false
        }
    }

    fun sendText(content:String?,convId: String): Boolean {
        return sendChatMessage(content = content, convId = convId)
    }

    fun sendImage(content:String?,convId: String): Boolean {
        return sendChatMessage("image", content,convId)
    }

    fun sendVideo(content:String?,convId: String): Boolean {
        return sendChatMessage("video", content,convId)
    }
}
