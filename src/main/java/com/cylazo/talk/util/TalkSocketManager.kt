/*
 * Holds a single WebSocket client for the talk feature and turns app actions into signed JSON
 * commands sent over it. connect replaces the client with one built from a freshly signed URI, at
 * most once every 3 seconds. Each command method starts from buildCommonParams, sets its cmd and
 * fields, and goes through sendCommand, which signs, serializes and sends, and asks for a
 * reconnect when the socket is not connected. All state lives in this object, so every caller
 * shares one client, listener list and flag set; disabled blocks both connecting and sending.
 */
package com.cylazo.talk.util

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpUtil
import com.cylazo.base.App
import com.cylazo.ext.logMessage
import com.cylazo.ext.toJson2
import com.cylazo.main.util.RegionUtil
import com.cylazo.main.util.UserSync
import com.cylazo.talk.TalkMessageListener
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.json.JSONObject
import java.net.URI
import java.net.URLEncoder
import java.util.HashMap
import java.util.TimeZone
import java.util.UUID

// 抽象出的对话socket连接管理
object TalkSocketManager {
    var pendingClient: PingSubscriber? = null

    @JvmField
    var lastPingTime = 0L
    var lastMessage = ""
    /**
     * One handler instance is passed to every client that connect creates.
     */
    val socketListener = TalkMessageHandler(0)

    var lastConnectAttempt = 0L
    var reconnectAttempts = 0
    var connectInProgress = false
    @JvmField
    var disabled = false

    /**
     * Built when the object is first used, so that first access already reads the stored profile
     * and signs a URI.
     */
    @JvmField
    var socketClient = TalkWebSocketClient(buildUri(), socketListener)
    val listeners = mutableListOf<TalkMessageListener>()
    /**
     * A listener already present is not added twice.
     */
    fun addListener(listener: TalkMessageListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // Listeners of the com.cylazo.talk.TalkMessageHandler type are registered with
        // TalkSocketHelper as well.
        if (listener is com.cylazo.talk.TalkMessageHandler) {
            TalkSocketHelper.addListener(listener)
        }
    }

    @JvmStatic
    fun connect(force: Boolean) {
        if (disabled) {
            return
        }
        if (!AppSettings.isLoggedIn()) {
            return
        }
        // The 3-second throttle applies even when force is true. An attempt at 10000 ms after one
        // at 8500 ms sees a 1500 ms gap and returns.
        if ((System.currentTimeMillis() - lastConnectAttempt) < 3000) {
            return
        }
        // Without force, an open socket is kept; with force it is closed and rebuilt.
        if (!force && socketClient.isOpen) {
            return
        }
        // The attempt time is stored before connecting, so a failed connect still blocks retries
        // for 3 seconds.
        lastConnectAttempt = System.currentTimeMillis()
        socketClient.close()
        // A new URI is built each time so its timestamp and signature are current.
        val uri = buildUri()
        socketClient = TalkWebSocketClient(uri, socketListener)
        socketClient.connect()
    }

    @JvmStatic
    fun buildCommonParams(): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params["timestamp"] = "${System.currentTimeMillis() / 1000}"
        params["app_name"] = RegionUtil.getAppName()
        params["app_ver"] = App.versionName
        params["talk_ver"] = "1.0.5"
        params["client_type"] = App.sharedLazy.value as String
        params["client_info"] = HttpUtil.clientInfo
        params["ticker"] = UUID.randomUUID().toString()
        params["apitime"] = "${System.currentTimeMillis() / 1000}"
        params["timezone"] = TimeZone.getDefault()?.id.toString()
        params["signtype"] = "release"
        // uid and access_token are added only when stored and non-empty.
        if (!TextUtils.isEmpty(AppSettings.getStringPref("uid"))) {
            params["uid"] = AppSettings.getStringPref("uid")
        }
        if (!TextUtils.isEmpty(AppSettings.getStringPref("access_token"))) {
            params["access_token"] = AppSettings.getStringPref("access_token")
        }
        // "in" is sent as "id" and "zh-rTW" as "zh-Hant"; any other stored value passes through
        // unchanged.
        when (val lang = AppSettings.getStringPref("lang")) {
            "in" -> params["lang"] = "id"
            "zh-rTW" -> params["lang"] = "zh-Hant"
            else -> params["lang"] = lang
        }
        return params
    }

    fun buildUri(): URI {
        // The profile fields are added before signing, so the signature covers them.
        val params = ApiClient.buildAuthParams(true)
        params["timestamp"] = "${System.currentTimeMillis() / 1000}"
        params["nickname"] = AppSettings.getNickName()
        params["avatar"] = AppSettings.getAvatar()
        params["nationalityLabel"] = UserSync.currentUser?.nationalityLabel ?: ""
        params["nationality_image"] = AppSettings.getStringPref("nationalityImage")
        ApiClient.signParams(params)
        var url = AppSettings.getStringPrefOrDefault("talk_ws", "wss://talk.chat-service.example:9502")
        // The fallback also applies when the stored value is present but empty.
        if (url.isEmpty()) {
            url = "wss://talk.chat-service.example:9502"
        }
        var uri = com.huawei.hms.adapter.PrefsHelper.concat(com.cylazo.api.ApiConfig.hostUrl(url), "?")
        // Each value is URL-encoded as UTF-8 and followed by "&", so the query ends with a
        // trailing "&".
        params.forEach { entry ->
            val value = URLEncoder.encode(entry.value, "UTF-8")
            uri += "${entry.key}=${value}&"
        }
        return URI(uri)
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, a missing service or no active network all yield false.
        return (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isAvailable ?: false
    }

    fun removeListener(listener: TalkMessageListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
        if (listener is com.cylazo.talk.TalkMessageHandler) {
            TalkSocketHelper.removeListener(listener)
        }
    }

    fun sendChatMessage(groupId: String? = null, sessionId: String?, content: String, type: String = "text", ticker: String? = null): Boolean {
        // At least one of groupId and sessionId must be non-empty. A non-null but empty id is
        // still sent as an empty field.
        if (groupId.isNullOrEmpty() && sessionId.isNullOrEmpty()) {
            return false
        }
        val params = buildCommonParams()
        // A caller-given ticker replaces the random one from buildCommonParams.
        if (!ticker.isNullOrEmpty()) {
            params["ticker"] = ticker
        }
        params["cmd"] = "chat_message"
        if (groupId != null) {
            params["group_id"] = groupId
        }
        if (sessionId != null) {
            params["session_id"] = sessionId
        }
        params["type"] = type
        // The content is wrapped as {"content": ...} and sent as a JSON string field.
        params["data_json"] = JSONObject().apply {
            put("content", content)
        }.toString()
        return sendCommand("chat_message", params)
    }

    fun watchGroupStatus(groupStatus: String, groupIds: String?, type: String?) {
        // Empty groupIds return early unless groupStatus is "0"; then group_ids is sent as an
        // empty string.
        if (groupIds.isNullOrEmpty() && groupStatus != "0") {
            return
        }
        val params = buildCommonParams()
        params["cmd"] = "talk_watch_group"
        params["group_status"] = groupStatus
        params["group_ids"] = groupIds ?: ""
        if (!type.isNullOrEmpty()) {
            params["type"] = type
        }
        sendCommand("talk_watch_group", params)
    }

    fun updateDevice(groupId: String, audioEnable: String) {
        val params = buildCommonParams()
        params["cmd"] = "talk_device_update"
        params["group_id"] = groupId
        params["audio_enable"] = audioEnable
        // role is always sent as "1" here.
        params["role"] = "1"
        sendCommand("talk_device_update", params)
    }

    /** The user's microphone in the room: [closed] "1" when it is closed, "0" when open. */
    fun updateMicStatus(groupId: String, closed: String) {
        // Any value other than "1" counts as open and sends audio_enable "1".
        updateDevice(groupId, if (closed == "1") "0" else "1")
    }

    /** Sends [targetUid] out of the room; false when the command could not be sent. */
    fun kick(groupId: String, sessionId: String, targetUid: String): Boolean {
        // An empty groupId returns false without sending.
        if (groupId.isEmpty()) {
            return false
        }
        val params = buildCommonParams()
        params["cmd"] = "talk_remove_user"
        params["target_uid"] = targetUid
        params["group_id"] = groupId
        return sendCommand("talk_remove_user", params)
    }

    fun recallOrDeleteMessage(sessionId: String?, messageId: String?, delete: Boolean) {
        if (sessionId.isNullOrEmpty()) {
            return
        }
        val params = buildCommonParams()
        val cmd = if (delete) "chat_message_del" else "chat_message_recall"
        params["cmd"] = cmd
        // message_id is left out when null or empty; session_id is always sent.
        if (!messageId.isNullOrEmpty()) {
            params["message_id"] = messageId
        }
        params["session_id"] = sessionId
        sendCommand(cmd, params)
    }

    fun sendChatSession(groupId: String?, sessionId: String?, leave: Boolean): Boolean {
        if (groupId.isNullOrEmpty() && sessionId.isNullOrEmpty()) {
            return false
        }
        val params = buildCommonParams()
        if (groupId != null) {
            params["group_id"] = groupId
        }
        if (sessionId != null) {
            params["session_id"] = sessionId
        }
        // leave picks chat_leave_session; otherwise chat_session is sent with the same ids.
        if (leave) {
            params["cmd"] = "chat_leave_session"
            return sendCommand("chat_leave_session", params)
        }
        params["cmd"] = "chat_session"
        return sendCommand("chat_session", params)
    }

    fun updateSession(sessionId: String, key: String, value: String, delete: Boolean) {
        val params = buildCommonParams()
        params["session_id"] = sessionId
        // Deleting ignores key and value and sends only the session id.
        if (delete) {
            params["cmd"] = "chat_session_del"
            sendCommand("chat_session_del", params)
        } else {
            // The caller's key is written before cmd, so a key named cmd cannot replace it, but it
            // can replace other common fields such as session_id.
            params[key] = value
            params["cmd"] = "chat_session_update"
            sendCommand("chat_session_update", params)
        }
    }

    fun sendGift(groupId: String?, sessionId: String?, gift_id: String, uids: String, momentId: String?, num:Int): Boolean {
        val params = buildCommonParams()
        params["cmd"] = "gift_send"
        params["gift_id"] = gift_id
        // Zero or a negative count is sent as 1; num = 5 is sent as "5".
        if(num <= 0){
            params["num"] = "1"
        }else{
            params["num"] = "$num"
        }
        if (!momentId.isNullOrEmpty()) {
            params["moment_id"] = momentId
        }
        if (uids.isNotEmpty()) {
            params["uids"] = uids
        }
        // group_id is included whenever it is non-null, but session_id only when it is non-empty.
        if (groupId != null) {
            params["group_id"] = groupId
        }
        if (!sessionId.isNullOrEmpty()) {
            params["session_id"] = sessionId
        }
        return sendCommand("gift_send", params)
    }

    fun loadChatHistory(groupId: String?, sessionId: String?, lastId: String?): Boolean {
        if (groupId.isNullOrEmpty() && sessionId.isNullOrEmpty()) {
            return false
        }
        val params = buildCommonParams()
        params["cmd"] = "chat_history"
        // last_id is included whenever it is non-null.
        if (lastId != null) {
            params["last_id"] = lastId
        }
        if (groupId != null) {
            params["group_id"] = groupId
        }
        if (sessionId != null) {
            params["session_id"] = sessionId
        }
        return sendCommand("chat_history", params)
    }

    fun inviteSeat(targetUid: String, groupId: String) {
        // An empty groupId makes the call return without sending.
        if (groupId.isEmpty()) {
            return
        }
        val params = buildCommonParams()
        params["cmd"] = "talk_invite_seat"
        params["target_uid"] = targetUid
        params["group_id"] = groupId
        sendCommand("talk_invite_seat", params)
    }

    fun joinRoom(groupId: String, role: String) {
        val params = buildCommonParams()
        params["cmd"] = "talk_join_room"
        params["group_id"] = groupId
        params["role"] = role
        sendCommand("talk_join_room", params)
    }

    fun sendLike(groupId: String, target_uid:String) {
        val params = buildCommonParams()
        params["cmd"] = "talk_zan"
        params["group_id"] = groupId
        params["target_uid"] = target_uid
        // role is fixed at "1".
        params["role"] = "1"
        sendCommand("talk_zan", params)
    }

    fun leaveSeat(targetUid: String, groupId: String) {
        // Nothing is sent for an empty groupId.
        if (groupId.isEmpty()) {
            return
        }
        val params = buildCommonParams()
        params["cmd"] = "talk_leave_seat"
        params["target_uid"] = targetUid
        params["group_id"] = groupId
        sendCommand("talk_leave_seat", params)
    }

    fun removeUser(targetUid: String, groupId: String) {
        // An empty groupId skips the command.
        if (groupId.isEmpty()) {
            return
        }
        val params = buildCommonParams()
        params["cmd"] = "talk_remove_user"
        params["target_uid"] = targetUid
        params["group_id"] = groupId
        sendCommand("talk_remove_user", params)
    }

    fun sendCommand(command: String, params: HashMap<String, String>): Boolean {
        // Logged out or disabled returns false before any signing.
        if (!AppSettings.isLoggedIn() || disabled) {
            return false
        }
        // Signing adds to the caller's map in place, so the map sent is the one signed.
        ApiClient.signParams(params)
        val json = toJson2(params)
        return try {
            socketClient.send(json)
            true
        } catch (e: WebsocketNotConnectedException) {
            // 参数中含有 access_token，日志只记录命令名
            logMessage(this, "====sendError:$command ${e.localizedMessage}")
            AliyunLogger.logError("TalkCmdError", "${e.localizedMessage}\n$command")
            // A reconnect is requested, but the command itself is not kept or resent; the caller
            // gets false. connect's 3-second throttle still applies.
            connect(false)
            false
        } catch (e: Exception) {
            // Any other send error is printed and reported as false.
            e.printStackTrace()
            false
        }
    }

    fun requestInteractionUsers(uids: String, groupId: String?) {
        // No command is sent without a group id.
        if (groupId.isNullOrEmpty()) {
            return
        }
        val params = buildCommonParams()
        params["cmd"] = "talk_interaction_users"
        params["uids"] = uids
        params["group_id"] = groupId
        sendCommand("talk_interaction_users", params)
    }

    fun leaveMatch() {
        val params = buildCommonParams()
        params["cmd"] = "talk_leave_match"
        sendCommand("talk_leave_match", params)
    }

    fun startMatch(groupId: String?, type: String) {
        val params = buildCommonParams()
        // The same profile fields that buildUri puts in the connect URI are sent with the match
        // request.
        params["nickname"] = AppSettings.getNickName()
        params["avatar"] = AppSettings.getAvatar()
        params["nationalityLabel"] = UserSync.currentUser?.nationalityLabel ?: ""
        params["nationality_image"] = AppSettings.getStringPref("nationalityImage")
        params["cmd"] = "talk_match"
        params["type"] = type
        if (!groupId.isNullOrEmpty()) {
            params["group_id"] = groupId
        }
        sendCommand("talk_match", params)
    }

    fun goOnline(groupId: String?) {
        // A null or empty groupId makes this a no-op.
        if (groupId.isNullOrEmpty()) {
            return
        }
        val params = buildCommonParams()
        params["cmd"] = "talk_online"
        params["group_id"] = groupId
        sendCommand("talk_online", params)
    }

    fun sendPage(name: String, groupId: String?) {
        val params = buildCommonParams()
        params["cmd"] = "talk_page"
        params["name"] = name
        // group_id is added only when present.
        if (!groupId.isNullOrEmpty()) {
            params["group_id"] = groupId
        }
        sendCommand("talk_page", params)
    }

    fun setRoomRole(groupId: String, confirm: String?) {
        val params = buildCommonParams()
        params["cmd"] = "talk_room_role"
        params["group_id"] = groupId
        params["role"] = "1"
        // confirm is sent only when non-empty.
        if (!confirm.isNullOrEmpty()) {
            params["confirm"] = confirm
        }
        sendCommand("talk_room_role", params)
    }

    fun sendToAll(groupId: String, data: String) {
        val params = buildCommonParams()
        params["cmd"] = "talk_send_all"
        params["group_id"] = groupId
        // data is sent as given, without wrapping.
        params["data"] = data
        sendCommand("talk_send_all", params)
    }
}
