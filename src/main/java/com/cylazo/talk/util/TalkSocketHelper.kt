/*
 * Keeps one WebSocket connection to the talk server: it builds a signed connect URI from user and
 * device parameters, sends each command as a signed JSON map, and passes incoming frames to
 * registered handlers. Every outgoing command starts from buildCommonParams, adds its cmd and
 * fields, and goes through sendCommand, which refuses while logged out or while isClosed is set,
 * and calls connect when the socket reports it is not connected. Incoming text reaches
 * messageListener, which picks a model by the cmd field and calls the matching callback on each
 * entry in listeners. An "open" frame resets the retry count and starts a heartbeat timer that
 * pings and forces a reconnect when pongs stop. A "close" frame starts reConnectTask, which
 * retries connect a bounded number of times, and connect allows at most one attempt per 3 seconds,
 * replacing socket with a fresh instance each time.
 */
package com.cylazo.talk.util

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.cylazo.ext.logMessage
import com.cylazo.api.HttpUtil
import com.cylazo.base.App
import com.cylazo.ext.fromJson
import com.cylazo.ext.runDelayed as runAfter
import com.cylazo.ext.toJson2 as toJsonString
import com.cylazo.main.util.UserInfoData
import com.cylazo.model.ChatMessage
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.ChatMessageRemove
import com.cylazo.model.ChatSession
import com.cylazo.model.ChatSessionDetail
import com.cylazo.model.ChatSessionModel
import com.cylazo.model.TalkContributeTop
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkUser
import com.cylazo.util.AliyunLogger
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.RxTimerUtil
import java.net.URI
import java.net.URLEncoder
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.json.JSONObject

/**
 * A singleton, so the socket, the listener list and all connection flags below are shared by every
 * caller in the process.
 */
object TalkSocketHelper {

    /**
     * Fallback endpoint, used when no "talk_ws" value is stored or the stored value is empty (see
     * buildSocketUri).
     */
    private val serverUrl: String = "wss://talk.chat.example:9502"

    /**
     * Handlers are called in insertion order for every dispatched frame. addListener skips
     * duplicates, but code that touches this public list directly does not get that check.
     */
    val listeners = arrayListOf<com.cylazo.talk.TalkMessageHandler>()

    /**
     * Epoch millis of the last connect that got past the guards. Starting at 0 lets the first
     * connect through the 3-second throttle.
     */
    private var lastConnectTime = 0L

    /**
     * Counts connect attempts made by reConnectTask. reConnectTask stops retrying at 5, and only
     * an "open" frame sets it back to 0.
     */
    private var reconnectCount = 0

    /** The reconnect tries since the last open (the socket's open frame resets it). */
    var reconnectAttempts: Int
        get() = reconnectCount
        set(value) {
            reconnectCount = value
        }

    /** When the last pong came. */
    var lastPingTime = 0L
    /**
     * Set from messageListener whenever a "talk_pong" frame arrives. It stays 0 until the first
     * pong, and the heartbeat skips its timeout check while it is 0.
     */
    var lastPongTime = 0L
    /**
     * Guards reConnectTask so that only one retry coroutine runs at a time. The coroutine clears
     * it when it finishes.
     */
    private var reconnecting = false
    /**
     * While true, sendCommand returns false and connect returns early. In this file it is set only
     * during the 2-second window after a pong timeout.
     */
    private var isClosed = false
    var currentGroupId =""

    /**
     * socket命令的公共参数
     */
    fun buildCommonParams(): HashMap<String, String> {
        // Builds a fresh map on each call, so commands never share state. ticker is a new random
        // UUID per call, and timestamp and apitime are whole epoch seconds.
        val data = HashMap<String, String>()
        //app信息
        data["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        data["app_name"] = "ExampleApp"
        data["app_ver"] = App.versionName
        data["talk_ver"] = "1.0.5"
        data["client_type"] = "Android"
        data["client_info"] = HttpUtil.clientInfo
        val ticker = UUID.randomUUID().toString()
        data["ticker"] = ticker
        data["apitime"] = (System.currentTimeMillis() / 1000).toString()
        data["timezone"] = TimeZone.getDefault()?.id.toString()
        data["signtype"] = "release"


        // uid and access_token are sent only when stored and non-empty, so a logged-out device
        // sends neither key.
        if (!TextUtils.isEmpty(LocalDataUtil.getString2("uid"))) {
            //我的uid
            data["uid"] = LocalDataUtil.getString2("uid")
        }
        if (!TextUtils.isEmpty(LocalDataUtil.getString2("access_token"))) {
            //我的access_token
            data["access_token"] = LocalDataUtil.getString2("access_token")
        }

        //语言
        val language = LocalDataUtil.getString2("lang")
        // Maps two stored locale tags to the names sent to the server: "in" becomes "id" and
        // "zh-rTW" becomes "zh-Hant". Any other value, including an empty one, is sent as stored.
        val lang = when (language) {
            "in" -> {
                "id"
            }
            "zh-rTW" -> {
                "zh-Hant"
            }
            else -> {
                language
            }
        }
        data["lang"] = lang

        return data
    }

    /**
     * 连接参数（含用户信息）
     */
    private fun buildUserParams(): HashMap<String, String> {
        //app信息
        val data = HttpUtil.getCommonParams()
        // Starts from HttpUtil.getCommonParams rather than buildCommonParams and then overwrites
        // timestamp with the current epoch seconds, so each connect URI carries its own time.
        data["timestamp"] = (System.currentTimeMillis() / 1000).toString()

        data["nickname"] = LocalDataUtil.getNickName() //用户名
        data["avatar"] = LocalDataUtil.getAvatar() //头像
        // An empty label is sent when there is no current user, so the key is always present in
        // the connect parameters.
        val nationality = UserInfoData.currentUser()?.nationalityLabel ?: ""
        data["nationalityLabel"] = nationality //国籍
        data["nationality_image"] = LocalDataUtil.getString2("nationalityImage") //国旗

        return data
    }

    /**
     * Called at object initialization and on every connect, so each new socket gets a freshly
     * timestamped and signed query string.
     */
    private fun buildSocketUri(): URI {
        //封装参数
        val data = buildUserParams()

        //签名
        HttpUtil.sign(data)

        //拼参数
        val serverDomain = LocalDataUtil.getStringWithDefault("talk_ws", serverUrl)
        // getStringWithDefault may still return an empty string or null, so the fallback to
        // serverUrl is repeated here.
        val domain = if (serverDomain.isNullOrEmpty()) serverUrl else serverDomain

        // Values are URL-encoded as UTF-8, keys are appended as is, and a trailing "&" is left in
        // place. For example, {a="x y"} gives host?a=x+y&. The parameter order follows HashMap
        // iteration.
        var params = com.cylazo.api.ApiConfig.hostUrl(domain) + "?"
        data.forEach {
            params += "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}&"
        }
        return URI(params)
    }

    /**
     * Returns true only when socket.send did not throw. A true result does not confirm the server
     * received or accepted the command.
     */
    fun sendCommand(cmd: String, data: HashMap<String, String>): Boolean {
        if (!LocalDataUtil.isLoggedIn()) return false
        if (isClosed) return false

        // HttpUtil.sign is called on the caller's map before it is serialized, so the JSON sent is
        // the signed map.
        HttpUtil.sign(data)
        val json = data.toJsonString()
        try {
            // When the socket is not connected, the copy written to the logs has access_token
            // removed. connect() is then called so that a later command may succeed, and this
            // command is dropped with false.
            socket.send(json)
        } catch (e: WebsocketNotConnectedException) {
            // 日志中不带 access_token
            val logJson = HashMap(data).apply { remove("access_token") }.toJsonString()
            logMessage("====sendError:$cmd $logJson ${e.localizedMessage}")
            AliyunLogger.logError("TalkCmdError", "${e.localizedMessage}\n$logJson")
            connect()
            return false
        } catch (e: Exception) {
            // Any other send failure is only printed. No reconnect is started.
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Adds a handler unless it is already present, so registering twice does not produce double
     * callbacks.
     */
    fun addListener(listener: com.cylazo.talk.TalkMessageHandler) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: com.cylazo.talk.TalkMessageHandler) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Guards run in order: closed window, login, 3-second throttle, then an in-progress connect.
     * force only bypasses the last one. For example, a call 2 s after the previous attempt returns
     * even with force=true.
     */
    fun connect(force: Boolean = false) {
        if (isClosed) return
        if (!LocalDataUtil.isLoggedIn()) return
        if (System.currentTimeMillis() - lastConnectTime < 3000) return
        if (socket.isConnecting() && !force) return
        // The timestamp is recorded only after all guards pass, so rejected calls do not push the
        // throttle window forward.
        lastConnectTime = System.currentTimeMillis()
        // The old client is closed and replaced rather than reused. Each new TalkWebSocket gets a
        // new signed URI but the same messageListener, so the dispatch logic is shared across
        // reconnects.
        socket.close()
        socket = TalkWebSocket(buildSocketUri(), messageListener)
        socket.connect()
    }

    /**
     * Stops the heartbeat and closes the socket but leaves isClosed unchanged, so a later
     * connect() can open a new socket. Stopping the timer lets the next "open" frame create a
     * fresh one.
     */
    fun disconnect() {
        heartbeatTimer?.unsubscribe()
        socket.close()
        logMessage("====关闭连接")
    }

    /**
     * Created in the "open" handler only when null or unsubscribed, so repeated open frames do not
     * stack timers.
     */
    private var heartbeatTimer: RxTimerUtil.TimerAction<Long>? = null
    /**
     * Set by joinRoom and cleared by leaveRoom, regardless of whether the command was sent.
     */
    private var inRoom = false



    /**
     * 获取聊天历史记录
     */
    fun requestChatHistory(groupId: String? = null, sessionId: String? = null, lastId: String? = null): Boolean {
        // The server needs a group or a session to page. With neither, nothing is sent and false
        // is returned. last_id is added only when given.
        if(groupId.isNullOrEmpty() && sessionId.isNullOrEmpty()) return false

        val data = buildCommonParams()
        data["cmd"] = "chat_history"
        //上一条消息的ID
        lastId?.let {
            data["last_id"] = it
        }
        groupId?.let {
            data["group_id"] = it
        }
        sessionId?.let {
            data["session_id"] = it
        }
        return sendCommand(data["cmd"]  ?: "", data)
    }

    /**
     * 加入房间
     * @param groupId       房间id
     * @param role          角色
     */
    fun joinRoom(groupId: String, role: String) {
        // The result of sendCommand is ignored, so inRoom becomes true even when the send failed.
        val data = buildCommonParams()
        data["cmd"] = "talk_join_room"
        data["group_id"] = groupId
        data["role"] = role
        sendCommand(data["cmd"] ?: "", data)
        inRoom = true
    }

    //离开房间
    fun leaveRoom(groupId: String, role: String) {
        // An empty groupId makes this a no-op, and inRoom keeps its value.
        if(groupId.isEmpty()) return
        val data = buildCommonParams()
        data["cmd"] = "talk_leave_room"
        data["group_id"] = groupId
        data["role"] = role
        sendCommand(data["cmd"] ?: "", data)
        inRoom = false
    }

    /**
     * 房间点赞
     * @param groupId 房间id
     */
    fun sendZan(groupId: String, target_uid: String) {
        val data = buildCommonParams()
        data["cmd"] = "talk_zan"
        data["group_id"] = groupId
        data["target_uid"] = target_uid
        // role is fixed at "1" for this command, whatever role the caller holds.
        data["role"] = "1"

        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 随机话题
     */
    fun requestRandomTopic(): Boolean {
        val data = buildCommonParams()
        data["cmd"] = "talk_random_topic"
        return sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 预备准备/取消准备
     * @param groupId 房间id
     */
    fun sendReady(groupId: String, readyStatus: String) {
        val data = buildCommonParams()
        data["cmd"] = "talk_ready"
        data["group_id"] = groupId
        data["ready_status"] = readyStatus
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 更新设备状态
     * @param groupId 房间id
     */
    fun updateDevice(groupId: String, audioEnable: String) {
        val data = buildCommonParams()
        data["cmd"] = "talk_device_update"
        data["group_id"] = groupId
        data["audio_enable"] = audioEnable
        // As in sendZan, role is fixed at "1".
        data["role"] = "1"
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 切换角色
     * @param groupId 房间id
     * @param role 角色
     */
    fun changeRoomRole(groupId: String, role: String, confirm: String? = null) {
        val data = buildCommonParams()
        data["cmd"] = "talk_room_role"
        data["group_id"] = groupId
        data["role"] = role
        // confirm is sent only when non-empty, so null and "" behave the same.
        if(!confirm.isNullOrEmpty()) {
            data["confirm"] = confirm
        }
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 广播消息
     * @param groupId 房间id
     */
    fun sendToAll(groupId: String, data: String) {
        // The parameter named data is the payload string. The command map is held in sendData so
        // the two do not clash, and the payload goes under the key "data".
        val sendData = buildCommonParams()
        sendData["cmd"] = "talk_send_all"
        sendData["group_id"] = groupId
        sendData["data"] = data
        sendCommand(sendData["cmd"] ?: "", sendData)
    }

    /**
     * 心跳
     */
    private fun sendPing() {
        // Each heartbeat sends both an application-level "talk_ping" command and a WebSocket ping
        // frame. Liveness is judged by the "talk_pong" frames tracked in lastPongTime. When
        // sendCommand refuses, for example while isClosed is set, the ping frame is still
        // attempted.
        val data = buildCommonParams()
        data["cmd"] = "talk_ping"
        sendCommand(data["cmd"] ?: "", data)

        socket.ping()
    }

    /**
     * 撤回或删除消息
     */
    fun recallOrDeleteMessage(sessionId: String?, messageId: String?, delete: Boolean): Boolean {
        if(sessionId.isNullOrEmpty()) return false
        val data = buildCommonParams()

        // The delete flag picks between two commands that share the same fields.
        val cmd = if(delete) "chat_message_del" else "chat_message_recall"
        data["cmd"] = cmd
        // message_id is added only when non-null and non-empty, while session_id is always sent
        // because it was checked above.
        messageId?.let {
            if(!it.isNullOrEmpty()) {
                data["message_id"] = it
            }
        }
        data["session_id"] = sessionId
        return sendCommand(cmd, data)
    }

    /**
     * 下麦
     * @param targetUid 用户ID
     * @param groupId 房间id
     */
    fun leaveSeat(targetUid: String, groupId: String): Boolean {
        // An empty groupId returns false without sending, and targetUid is not checked.
        if(groupId.isEmpty()) return false
        val data = buildCommonParams()

        data["cmd"] = "talk_leave_seat"
        data["target_uid"] = targetUid
        data["group_id"] = groupId
        return sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 上报在线
     * @param groupId 房间id
     */
    fun sendOnline(groupId: String?) {
        if(groupId.isNullOrEmpty()) return
        val data = buildCommonParams()
        data["cmd"] = "talk_online"
        // The fallback to "" cannot apply here because the empty check above already returned.
        data["group_id"] = groupId ?: ""
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 上报页面访问信息
     * @param groupId 房间id
     */
    fun sendPage(name: String, groupId: String? = null) {
        val data = buildCommonParams()
        data["cmd"] = "talk_page"
        data["name"] = name //页面名称
        // group_id is optional, so page reports outside a room carry only the page name.
        if (!groupId.isNullOrEmpty()) {
            data["group_id"] = groupId //房间号
        }
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 退出匹配
     */
    fun leaveMatch() {
        val data = buildCommonParams()
        data["cmd"] = "talk_leave_match"
        sendCommand(data["cmd"] ?: "", data)
    }

    //匹配
    fun startMatch(groupId: String?, type: String) {
        // Adds the same profile fields that buildUserParams puts on the connect URI, this time on
        // top of the common command parameters.
        val data = buildCommonParams()
        data["nickname"] = LocalDataUtil.getNickName() //用户名
        data["avatar"] = LocalDataUtil.getAvatar() //头像
        val nationality = UserInfoData.currentUser()?.nationalityLabel ?: ""
        data["nationalityLabel"] = nationality //国籍
        data["nationality_image"] = LocalDataUtil.getString2("nationalityImage") //国旗
        data["cmd"] = "talk_match" //命令
        data["type"] = type
        if(!groupId.isNullOrEmpty()) {
            data["group_id"] = groupId //房间号
        }

        sendCommand(data["cmd"] ?: "", data)
    }

    fun watchGroup(groupStatus: String, groupIds: String? = null, type: String? = null) {
        // Empty groupIds are allowed only with status "0". For example, watchGroup("0") sends
        // group_ids as "", while watchGroup("1") with no ids sends nothing.
        if(groupIds.isNullOrEmpty() && groupStatus != "0") return

        val data = buildCommonParams()
        data["cmd"] = "talk_watch_group"
        data["group_status"] = groupStatus
        data["group_ids"] = groupIds ?: ""
        if(!type.isNullOrEmpty()) {
            data["type"] = type
        }
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 邀请上麦
     * @param targetUid 用户id
     * @param groupId 房间id
     */
    fun inviteSeat(targetUid: String, groupId: String): Boolean {
        // Same empty-group guard and return contract as leaveSeat.
        if(groupId.isEmpty()) return false
        val data = buildCommonParams()
        data["cmd"] = "talk_invite_seat"
        data["target_uid"] = targetUid
        data["group_id"] = groupId

        return sendCommand(data["cmd"] ?: "", data)
    }

    //创建房间
    fun createRoom(title: String, allow_match: String, topicId: String?): Boolean {
        // topic_id is sent only when non-empty. allow_match is passed through as given.
        val data = buildCommonParams()
        data["cmd"] = "talk_create_room"
        data["title"] = title
        data["allow_match"] = allow_match
        if(!topicId.isNullOrEmpty()) {
            data["topic_id"] = topicId
        }

        return sendCommand(data["cmd"] ?: "", data)
    }

    //开始
    fun sendStart(groupId: String) {
        val data = buildCommonParams()
        data["cmd"] = "talk_start"
        data["group_id"] = groupId
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 移除用户
     * @param targetUid 用户id
     * @param groupId 房间id
     */
    fun sendRemoveUser(targetUid: String, groupId: String): Boolean {
        // An empty groupId returns false without sending.
        if(groupId.isEmpty()) return false
        val data = buildCommonParams()
        data["cmd"] = "talk_remove_user"
        data["target_uid"] = targetUid
        data["group_id"] = groupId

        return sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 请求词语
     * @param groupId 房间id
     */
    fun sendWord(groupId: String) {
        val data = buildCommonParams()
        data["cmd"] = "talk_word"
        data["group_id"] = groupId
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 请求词语角色
     * @param groupId 房间id
     */
    fun requestWordRole(groupId: String) {
        val data = buildCommonParams()
        data["cmd"] = "talk_word_role"
        data["group_id"] = groupId
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 网络是否可用
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, a missing service or no active network all give false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = connectivityManager?.activeNetworkInfo
        return activeNetwork?.isAvailable ?: false
    }

    /**
     * 断线重连
     */
    fun reConnectTask(code: String? = null) {
        // Only one retry loop runs at a time, so a second "close" frame while retrying is ignored.
        if (reconnecting) {
            return
        }
        reconnecting = true
        // Runs on an IO coroutine so the delays do not block the caller.
        GlobalScope.launch(Dispatchers.IO) {
            // Each pass waits 3 s, which keeps the next connect() outside its 3-second throttle.
            // The count is not reset here, so after 5 failed tries later calls skip the loop until
            // an "open" frame resets it. For example, starting at 3 gives two more tries.
            while (!socket.isOpen() && reconnectCount < 5) {
                reconnectCount++
                connect()
                delay(3000L)
            }
            // The 5-second wait gives the last attempt time to open before the check.
            // onReconnected fires only when the socket is open at that moment.
            delay(5000L)
            if (socket.isOpen()) {
                listeners.forEach {
                    it.onReconnected()
                }
            }
            reconnecting = false
        }
    }

    //上报互动用户
    fun sendInteractionUsers(uids: String, groupId: String?) {
        // Nothing is sent without a group.
        if(groupId.isNullOrEmpty()) return

        val data = buildCommonParams()
        data["cmd"] = "talk_interaction_users"
        data["uids"] = uids
        data["group_id"] = groupId
        sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 赠送礼物
     * @param groupId   群组id
     * @param sessionId 会话id
     * @param gift_id   礼物id
     * @param momentId  动态id
     * @param num       数量
     */
    fun sendGift(
        groupId: String?,
        sessionId: String? = null,
        gift_id: String,
        uids: String,
        momentId: String? = null,
        num: Int
    ): Boolean {
        // num below 1 is sent as "1", for example 0 gives "1" and 3 gives "3". group_id is added
        // whenever groupId is non-null, even if it is empty, while session_id and moment_id need
        // non-empty values.
        val data = buildCommonParams()

        data["cmd"] = "gift_send"

        //礼物
        data["gift_id"] = gift_id
        //数量
        data["num"] = if(num > 0) num.toString() else "1"
        //动态ID
        if(!momentId.isNullOrEmpty()) {
            data["moment_id"] = momentId
        }
        //对方用户列表
        if(uids.isNotEmpty()) {
            // uids is left out when empty rather than sent as an empty string.
            data["uids"] = uids
        }
        //groupId
        groupId?.let {
            data["group_id"] = groupId
        }
        //sessionId
        if(!sessionId.isNullOrEmpty()) {
            data["session_id"] = sessionId
        }

        return sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 标记消息已读
     * @param sessionId 会话ID
     */
    fun markSessionRead(sessionId: String? = null): Boolean {
        val data = buildCommonParams()
        data["cmd"] = "chat_session_read"
        // With no sessionId, the command is sent without session_id.
        if(!sessionId.isNullOrEmpty()) {
            data["session_id"] = sessionId
        }
        return sendCommand(data["cmd"] ?: "", data)
    }

    //获取会话列表
    fun listSessions(): Boolean {
        val data = buildCommonParams()
        data["cmd"] = "chat_sessions"
        return sendCommand(data["cmd"] ?: "", data)
    }

    //获取会话详情
    fun getSessionDetail(sessionId: String): Boolean {
        val data = buildCommonParams()
        data["session_id"] = sessionId
        data["cmd"] = "chat_session_detail"
        return sendCommand(data["cmd"] ?: "", data)
    }

    //创建一个会话
    fun createSession(sessionId: String, receiveUid: String): Boolean {
        val data = buildCommonParams()

        data["cmd"] = "chat_session_create"
        // Each id is added only when non-empty, so a call with both empty sends a bare create
        // command.
        if(receiveUid.isNotEmpty()) {
            data["receive_uid"] = receiveUid
        }
        if(sessionId.isNotEmpty()) {
            data["session_id"] = sessionId
        }
        return sendCommand(data["cmd"] ?: "", data)
    }

    //离开或打开一个会话
    fun leaveOrOpenSession(groupId: String? = null, sessionId: String? = null, leave: Boolean = false): Boolean {
        // Needs a group or a session. Unlike the other optional fields, a non-null but empty id is
        // still added to the map.
        if(groupId.isNullOrEmpty() && sessionId.isNullOrEmpty()) return false
        val data = buildCommonParams()
        groupId?.let {
            data["group_id"] = groupId
        }

        sessionId?.let {
            data["session_id"] = sessionId
        }
        // leave selects "chat_leave_session". leaveSession below sends a differently named
        // command, "chat_session_leave", for a session id alone.
        val cmd = if(leave) "chat_leave_session" else "chat_session"
        data["cmd"] = cmd
        return sendCommand(data["cmd"] ?: "", data)
    }

    //离开一个会话
    fun leaveSession(sessionId: String): Boolean {
        if(sessionId.isEmpty()) return false
        val data = buildCommonParams()
        data["cmd"] = "chat_session_leave"
        data["session_id"] = sessionId
        return sendCommand(data["cmd"] ?: "", data)
    }

    //更新或删除会话
    fun updateSession(sessionId: String, key: String, value: String, delete: Boolean): Boolean {
        val data = buildCommonParams()
        data["session_id"] = sessionId

        // On delete, key and value are ignored. Otherwise the caller's key is written into the map
        // before cmd, so it can overwrite a common parameter of the same name. A key named cmd
        // would be replaced by the command set next.
        val cmd = if(delete) {
            "chat_session_del"
        } else {
            data[key] = value
            "chat_session_update"
        }
        data["cmd"] = cmd

        return sendCommand(data["cmd"] ?: "", data)
    }

    //聊天信息发送
    fun sendChatMessage(groupId: String? = null, sessionId: String? = null, content: String, type: String = "text", ticker: String? = null): Boolean {
        if(groupId.isNullOrEmpty() && sessionId.isNullOrEmpty()) return false

        val data = buildCommonParams()

        // A non-empty caller ticker replaces the random UUID from buildCommonParams. This lets the
        // caller reuse its own id for a message, for example on resend.
        ticker?.let {
            if(!ticker.isNullOrEmpty()) {
                data["ticker"] = it
            }
        }

        data["cmd"] = "chat_message"
        groupId?.let {
            data["group_id"] = groupId
        }
        sessionId?.let {
            data["session_id"] = sessionId
        }
        data["type"] = type

        //处理发送内容
        val sendObj = JSONObject()
        // The text is wrapped as a JSON object and sent as a string field. For example, hi "x"
        // becomes {"content":"hi \"x\""}, with JSONObject handling the escaping.
        sendObj.put("content", content)
        val jsonStr = sendObj.toString()

        data["data_json"] = jsonStr

        return sendCommand(data["cmd"] ?: "", data)
    }

    /**
     * 服务器时间
     */
    fun requestServerTime() {
        val data = buildCommonParams()
        data["cmd"] = "talk_server_time"
        // Local send time in millis. The "talk_receive_server_time" handler stamps
        // server_arrival_at with the local arrival time, so handlers can compare the two.
        data["request_send_at"] = System.currentTimeMillis().toString()
        sendCommand(data["cmd"] ?: "", data)
    }

    /** Parses [json] as [cls]; null when it does not parse. */
    private fun <T> fromJson(json: String, cls: Class<T>): T? = json.fromJson(cls)

    /**
     * Handles every text frame from the socket. It must be declared before socket, because object
     * properties initialize in order and socket passes this lambda to its constructor.
     */
    private val messageListener: (String) -> Unit = { msg ->
        try {
            // getString throws when cmd is missing, so such frames end in the catch block and are
            // logged.
            val cmd: String? = JSONObject(msg).getString("cmd")
            logMessage(cmd.toString(), msg)

            // The pong is recorded before dispatch. "talk_pong" matches no case below, so it is
            // parsed as a TalkMessage and otherwise ignored.
            if (cmd == "talk_pong") {
                lastPongTime = System.currentTimeMillis()
            }

            // Chat frames are parsed into their own models here, and every other command falls
            // through to the TalkMessage branch.
            when (cmd) {
                "chat_receive_session_new", "chat_receive_sessions" -> {
                    // The new flag tells handlers whether the list holds newly created sessions or
                    // the full list. A null list is still passed on when parsing fails.
                    val sessions = fromJson(msg, ChatSessionModel::class.java)?.data
                    listeners.forEach { o ->
                        o.onSessions(sessions, cmd == "chat_receive_session_new")
                    }
                }

                "chat_receive_session_create" -> {
                    val model = fromJson(msg, ChatMessage::class.java)?.data
                    listeners.forEach { o ->
                        o.onSessionCreated(model)
                    }
                }

                "chat_receive_message", "chat_receive_message_push" -> {
                    // Unlike history and session-create, a message is dispatched only when its
                    // data is present.
                    val message = fromJson(msg, ChatMessage::class.java)
                    message?.data?.let { model ->
                        for (o in listeners) {
                            o.onMessage(model)
                        }
                    }
                }

                "chat_receive_history" -> {
                    val model = fromJson(msg, ChatMessage::class.java)?.data
                    for (o in listeners) {
                        o.onChatHistory(model)
                    }
                }

                "chat_receive_message_clean", "chat_receive_message_recall", "chat_receive_message_del" -> {
                    // Three commands share one callback, and clean is true only for the clean
                    // command.
                    val model = fromJson(msg, ChatMessageRemove::class.java)
                    for (o in listeners) {
                        o.onMessageRemoved(model?.data, cmd == "chat_receive_message_clean")
                    }
                }

                // session 接口 开始了
                "chat_receive_session_detail" -> {
                    // Detail and update frames are dropped silently when they do not parse.
                    fromJson(msg, ChatSessionDetail::class.java)?.let { detail ->
                        listeners.forEach { o ->
                            o.onSessionDetail(detail)
                        }
                    }
                }

                //新增session信息
                "chat_receive_session_update" -> {
                    fromJson(msg, ChatSessionDetail::class.java)?.let { detail ->
                        listeners.forEach { o ->
                            o.onSessionUpdate(detail)
                        }
                    }
                }

                else -> {
                    // Dispatch here uses the cmd field of the parsed TalkMessage, not the cmd
                    // string read above.
                    fromJson(msg, TalkMessage::class.java)?.let {
                        when (it.cmd) {
                            "open" -> {
                                // A successful open clears the retry count, so the next disconnect
                                // gets a full 5 retries from reConnectTask.
                                reconnectCount = 0

                                sendPing()
                                // The block passed to AudioFileHelper.onSocketOpen starts the
                                // heartbeat, and the period comes from
                                // AudioFileHelper.heartbeatPeriod.
                                AudioFileHelper.onSocketOpen(it) {
                                    if (heartbeatTimer == null || heartbeatTimer?.isUnsubscribed() == true) {
                                        heartbeatTimer = RxTimerUtil.schedule(AudioFileHelper.heartbeatPeriod(), object : RxTimerUtil.TimerAction<Long>() {
                                            override fun onNext(t: Long) {
                                                // While in the closed window, the tick still calls
                                                // sendPing, and that command is refused by
                                                // sendCommand.
                                                if (isClosed) {
                                                    sendPing()
                                                } else if (AudioFileHelper.pongTimeoutSeconds() > 0) {
                                                    // Elapsed time is truncated to whole seconds before
                                                    // the comparison. With a 30 s limit, 30999 ms gives
                                                    // 30 and no reconnect, while 31500 ms gives 31 and a
                                                    // forced connect. A limit of 0 or less turns the
                                                    // check off.
                                                    if (lastPongTime > 0 && (System.currentTimeMillis() - lastPongTime)/1000 > AudioFileHelper.pongTimeoutSeconds()) {
                                                        connect(true)
                                                        // isClosed is set after connect(true) so the
                                                        // reconnect itself is not refused. For the next 2 s,
                                                        // commands and further connects are refused, and the
                                                        // tick returns without pinging.
                                                        isClosed = true
                                                        runAfter(delayMillis = 2000) {
                                                            isClosed = false
                                                        }
                                                        return
                                                    }
                                                    sendPing()
                                                } else {
                                                    sendPing()
                                                }
                                            }
                                        }) as RxTimerUtil.TimerAction<Long>
                                    }
                                }
                            }

                            "close" -> {
                                // A close frame hands recovery to reConnectTask, which ignores
                                // repeats while it is running.
                                reConnectTask(it.code)
                            }

                            "talk_receive_room_users" -> {
                                //房间用户信息
                                val users = arrayListOf<TalkUser>()
                                // Users are copied into a new list, so handlers get an empty list
                                // rather than null when data is missing. A group id of "-1" stands
                                // in when the frame has none.
                                it.data?.users?.let { u ->
                                    users.addAll(u)
                                }
                                // The watch-user callback fires only when watch_users is present,
                                // and watch_count defaults to 0.
                                listeners.forEach { o ->
                                    o.onRoomUsers(it.data?.group_id ?: "-1", users)
                                }
                                //观看用户信息
                                it.data?.watch_users?.let { u ->
                                    listeners.forEach { o ->
                                        o.onWatchUsers(it.data?.group_id ?: "-1", u, it.data?.watch_count ?: 0)
                                    }
                                }
                            }

                            "talk_receive_server_time" -> {
                                // Local arrival time in millis, set on the parsed message before
                                // handlers see it, for comparison with request_send_at.
                                it.data?.server_arrival_at = System.currentTimeMillis()
                                listeners.forEach { o ->
                                    o.onServerTime(it)
                                }
                            }

                            "talk_receive_topic" -> {
                                listeners.forEach { o ->
                                    o.onTopic(it)
                                }
                            }

                            "talk_receive_word" -> {
                                listeners.forEach { o ->
                                    o.onWord(it)
                                }
                            }
                            "talk_receive_device_update" -> {
                                listeners.forEach { o ->
                                    o.onDeviceUpdate(it)
                                }
                            }

                            "talk_receive_invite_seat" -> {
                                listeners.forEach { o ->
                                    o.onInviteSeat(it)
                                }
                            }

                            "talk_receive" -> {
                                listeners.forEach { o ->
                                    o.onTalk(it)
                                }
                            }

                            "talk_receive_room_role" -> {
                                listeners.forEach {o ->
                                    o.onRoomRole(it)
                                }
                            }

                            "talk_receive_join_room" -> {
                                listeners.forEach {o ->
                                    o.onJoinOrLeaveRoom(true, it)
                                }
                            }

                            "talk_receive_error" -> {
                                listeners.forEach { o ->
                                    o.onError(it)
                                }
                            }

                            "talk_receive_start" -> {
                                listeners.forEach { o ->
                                    o.onStart(it)
                                }
                            }

                            "talk_receive_seat_value" -> {
                                listeners.forEach { o ->
                                    o.onSeatValue(it)
                                }
                            }

                            "talk_receive_toast" -> {
                                listeners.forEach { o ->
                                    o.onToast(it)
                                }
                            }

                            "talk_receive_word_role" -> {
                                listeners.forEach { o ->
                                    o.onWordRole(it)
                                }
                            }

                            "talk_receive_start_ready" -> {
                                listeners.forEach { o ->
                                    o.onStartReady(it)
                                }
                            }

                            "talk_receive_close_room" -> {
                                listeners.forEach { o ->
                                    o.onCloseRoom(it)
                                }
                            }

                            "talk_receive_watch_start" -> {
                                listeners.forEach { o ->
                                    o.onWatchStart(it)
                                }
                            }

                            "talk_receive_watch_group" -> {
                                listeners.forEach { o ->
                                    o.onWatchGroup(it)
                                }
                            }

                            "talk_receive_group_update" -> {
                                listeners.forEach { o ->
                                    o.onGroupUpdate(it)
                                }
                            }

                            "talk_receive_zan" -> {
                                listeners.forEach { o ->
                                    o.onZan(it)
                                }
                            }

                            "gift_receive_contribute_users" -> {
                                // Contribution lists are dispatched only when present.
                                it.data?.contributeList?.let { contribute ->
                                    listeners.forEach { o ->
                                        o.onContributeUsers(it.data?.group_id ?: "-1", contribute)
                                    }
                                }
                            }

                            "talk_receive_leave_seat" -> {
                                listeners.forEach {o ->
                                    o.onLeaveSeat(it)
                                }
                            }


                            "talk_receive_leave_room" -> {
                                listeners.forEach {o ->
                                    o.onJoinOrLeaveRoom(false, it)
                                }
                            }

                            "talk_receive_ready" -> {
                                listeners.forEach {o ->
                                    o.onReady(it)
                                }
                            }

                            "talk_receive_random_topic" -> {
                                listeners.forEach {o ->
                                    o.onRandomTopic(it)
                                }
                            }

                            "chat_receive_session" -> {
                                listeners.forEach {o ->
                                    o.onSession(it)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse error or an exception thrown by any handler ends up here and stops dispatch
            // to the remaining listeners. The raw frame is logged.
            e.printStackTrace()
            AliyunLogger.logError("TalkMessageError", msg)
        }
    }

    /**
     * Built during object initialization, so first use of this object reads stored user data and
     * builds a signed URI. connect is the only code here that replaces it.
     */
    var socket: TalkWebSocket = TalkWebSocket(buildSocketUri(), messageListener)
        private set

    /** The socket, under the name the message handler pings it by. */
    val webSocketClient: TalkWebSocket get() = socket

    /**
     * Declares one callback for each event kind, with names and argument types matching the calls
     * messageListener makes on each handler.
     */
    interface TalkListener {
        fun onChatHistory(msg: ChatMessageModel?)
        fun onTopic(msg: TalkMessage)
        fun onSeatValue(msg: TalkMessage)
        fun onMessage(msg: ChatMessageModel)
        fun onRoomRole(msg: TalkMessage)
        fun onError(msg: TalkMessage)
        fun onWatchGroup(msg: TalkMessage)
        fun onStartReady(msg: TalkMessage)
        fun onContributeUsers(groupId: String, contribute: ArrayList<TalkContributeTop>)
        fun onGroupUpdate(msg: TalkMessage)
        fun onSessionUpdate(msg: ChatSessionDetail)
        fun onMessageRemoved(msg: ChatMessageModel?, clean: Boolean)
        fun onTalk(msg: TalkMessage)
        fun onWatchUsers(groupId: String, users: ArrayList<TalkUser>, count: Int)
        fun onSessionCreated(msg: ChatMessageModel?)
        fun onServerTime(msg: TalkMessage)
        fun onInviteSeat(msg: TalkMessage)
        fun onRandomTopic(msg: TalkMessage)
        fun onToast(msg: TalkMessage)
        fun onSession(msg: TalkMessage)
        fun onLeaveSeat(msg: TalkMessage)
        fun onCloseRoom(msg: TalkMessage)
        fun onWatchStart(msg: TalkMessage)
        fun onWordRole(msg: TalkMessage)
        fun onWord(msg: TalkMessage)
        fun onZan(msg: TalkMessage)
        fun onDeviceUpdate(msg: TalkMessage)
        fun onReady(msg: TalkMessage)
        fun onReconnected()
        fun onStart(msg: TalkMessage)
        fun onJoinOrLeaveRoom(isJoin: Boolean, msg: TalkMessage)
        fun onRoomUsers(groupId: String, users: ArrayList<TalkUser>)
        fun onSessionDetail(msg: ChatSessionDetail)
        fun onSessions(msg: ArrayList<ChatSession>?, isNew: Boolean)
    }

    /**
     * Gives every TalkListener callback an empty body, so a subclass overrides only the events it
     * handles.
     */
    open class TalkListenerAdapter: TalkListener {
        override fun onChatHistory(msg: ChatMessageModel?) {
        }

        override fun onTopic(msg: TalkMessage) {
        }

        override fun onSeatValue(msg: TalkMessage) {
        }

        override fun onMessage(msg: ChatMessageModel) {
        }

        override fun onRoomRole(msg: TalkMessage) {
        }

        override fun onError(msg: TalkMessage) {
        }

        override fun onWatchGroup(msg: TalkMessage) {
        }

        override fun onStartReady(msg: TalkMessage) {

        }

        override fun onContributeUsers(groupId: String, contribute: ArrayList<TalkContributeTop>) {
        }

        override fun onGroupUpdate(msg: TalkMessage) {
        }

        override fun onSessionUpdate(msg: ChatSessionDetail) {
        }

        override fun onMessageRemoved(msg: ChatMessageModel?, clean: Boolean) {
        }

        override fun onTalk(msg: TalkMessage) {
        }

        override fun onWatchUsers(groupId: String, users: ArrayList<TalkUser>, count: Int) {
        }

        override fun onSessionCreated(msg: ChatMessageModel?) {
        }

        override fun onServerTime(msg: TalkMessage) {
        }

        override fun onInviteSeat(msg: TalkMessage) {
        }

        override fun onRandomTopic(msg: TalkMessage) {
        }

        override fun onToast(msg: TalkMessage) {
        }

        override fun onSession(msg: TalkMessage) {
        }

        override fun onLeaveSeat(msg: TalkMessage) {
        }

        override fun onCloseRoom(msg: TalkMessage) {
        }

        override fun onWatchStart(msg: TalkMessage) {
        }

        override fun onWordRole(msg: TalkMessage) {
        }

        override fun onWord(msg: TalkMessage) {
        }

        override fun onZan(msg: TalkMessage) {
        }

        override fun onDeviceUpdate(msg: TalkMessage) {
        }

        override fun onReady(msg: TalkMessage) {
        }

        override fun onReconnected() {
        }

        override fun onStart(msg: TalkMessage) {
        }

        override fun onJoinOrLeaveRoom(isJoin: Boolean, msg: TalkMessage) {
        }

        override fun onRoomUsers(groupId: String, users: ArrayList<TalkUser>) {
        }

        override fun onSessionDetail(msg: ChatSessionDetail) {
        }

        override fun onSessions(msg: ArrayList<ChatSession>?, isNew: Boolean) {

        }
    }
}
