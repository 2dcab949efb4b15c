/*
 * Parses each text message from the talk socket as JSON and fans it out to the listeners in
 * TalkSocketHelper.listeners, choosing the target by the message's cmd field. Chat commands are
 * parsed into their own models, and some are posted to an activity's UI thread chosen by each
 * listener's kind. All other commands are parsed as TalkMessage and routed by the model's cmd to
 * one listener callback. The same path also handles connection events: open resets the reconnect
 * state and starts the heartbeat, and close asks for a reconnect. Any failure is caught and logged
 * with the raw message.
 */
package com.cylazo.talk.util

import com.cylazo.model.ChatMessage
import com.cylazo.model.ChatMessageRemove
import com.cylazo.model.ChatSessionDetail
import com.cylazo.model.ChatSessionModel
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkUser
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.TalkChatSettingActivity
import com.cylazo.talk.TalkSessionActivity
import com.cylazo.talk.TalkUiTask
import com.cylazo.ext.parseJson
import com.cylazo.util.AliyunLogger
import org.json.JSONObject

/**
 * Callable with one argument whose behaviour depends on kind. Only kind 0 does any work, and it
 * treats the argument as a raw socket message, so with kind 0 the argument must be a String.
 */
class TalkMessageHandler(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> handleMessage(p1 as String)
            // 其他 kind 不处理参数
            else -> Unit
        }
    }

    private fun handleMessage(message: String) {
        try {
            // JSONObject throws on malformed text, and getString throws when cmd is absent. Both
            // end in the catch below, so such messages are only logged.
            val jsonObject = JSONObject(message)
            val cmd = jsonObject.getString("cmd")
            // Every message is logged under its cmd before dispatch, including messages that later
            // fail to parse into a model.
            AliyunLogger.logDebug(cmd.toString(), message)
            // A pong only records its arrival time here. It then falls through to the TalkMessage
            // branch, where no case matches it, so nothing else happens.
            if ("talk_pong" == cmd) {
                TalkSocketHelper.lastPingTime = System.currentTimeMillis()
            }
            when (cmd) {
                "chat_receive_sessions", "chat_receive_session_new" -> {
                    // Listeners of kind 2 are cast to TalkSessionActivity. isNew tells the posted
                    // h0_2 task whether the session came from chat_receive_session_new rather than
                    // chat_receive_sessions.
                    val model = parseJson(ChatSessionModel::class.java, message)
                    val session = model?.data
                    val isNew = cmd == "chat_receive_session_new"
                    TalkSocketHelper.listeners.forEach { item ->
                        if (item.kind == 2 && session != null) {
                            val activity = item.target as TalkSessionActivity
                            activity.runOnUiThread(com.geetest.captcha.h0_2(activity, session, isNew, 2))
                        }
                    }
                }

                "chat_receive_session_create" -> {
                    // The data is passed on even when it is null, so onSessionId must accept a
                    // missing value.
                    val model = parseJson(ChatMessage::class.java, message)
                    val data = model?.data
                    TalkSocketHelper.listeners.forEach { it.onSessionId(data) }
                }

                "chat_receive_session_detail" -> {
                    // Only kind 1 listeners, which are cast to TalkChatSettingActivity, receive
                    // session details, through TalkUiTask(3, ...) run on their UI thread.
                    val model = parseJson(ChatSessionDetail::class.java, message)
                    model?.let {
                        TalkSocketHelper.listeners.forEach { item ->
                            when (item.kind) {
                                1 -> {
                                    val activity = item.target as TalkChatSettingActivity
                                    activity.runOnUiThread(TalkUiTask(3, activity, model))
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                "chat_receive_session_update" -> {
                    // Session updates go only to kind 2 listeners cast to TalkSessionActivity,
                    // using TalkUiTask with 5 instead of 3.
                    val model = parseJson(ChatSessionDetail::class.java, message)
                    model?.let {
                        TalkSocketHelper.listeners.forEach { item ->
                            when (item.kind) {
                                2 -> {
                                    val activity = item.target as TalkSessionActivity
                                    activity.runOnUiThread(TalkUiTask(5, activity, model))
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                "chat_receive_history" -> {
                    // As with session creation, a null data value is still delivered to every
                    // listener.
                    val model = parseJson(ChatMessage::class.java, message)
                    val data = model?.data
                    TalkSocketHelper.listeners.forEach { it.onSessionMessage(data) }
                }

                "chat_receive_message", "chat_receive_message_push" -> {
                    // Messages without a data payload are dropped instead of being delivered as
                    // null.
                    val model = parseJson(ChatMessage::class.java, message)
                    model?.data?.let { data ->
                        TalkSocketHelper.listeners.forEach { it.onChatMessage(data) }
                    }
                }

                "chat_receive_message_del", "chat_receive_message_recall", "chat_receive_message_clean" -> {
                    // Delete, recall and clean share one payload model. find is true only for
                    // clean and is handed to the h0_2 task, which gets 1 as its last argument
                    // here.
                    val model = parseJson(ChatMessageRemove::class.java, message)
                    val removed = model?.data
                    val find = cmd == "chat_receive_message_clean"
                    TalkSocketHelper.listeners.forEach { item ->
                        if (item.kind == 0 && removed != null) {
                            val activity = item.target as TalkChatActivity
                            // A chat screen reacts only when its session id is set and matches the
                            // payload's session_id. A screen with an empty id ignores every
                            // removal.
                            if (activity.sessionId.isNotEmpty() && removed.session_id == activity.sessionId) {
                                activity.runOnUiThread(com.geetest.captcha.h0_2(find, activity, removed, 1))
                            }
                        }
                    }
                }

                else -> {
                    // Everything else is parsed as TalkMessage and dispatched on the model's own
                    // cmd field. Unknown values fall through every case and are ignored without
                    // error.
                    val model = parseJson(TalkMessage::class.java, message)
                    if (model != null) {
                        when (model.cmd) {
                            "gift_receive_contribute_users" -> {
                                // Contributor lists are delivered only when present. A missing
                                // group_id is reported as "-1", the same fallback used for room
                                // users below.
                                val list = model.data?.contributeList
                                if (list != null) {
                                    TalkSocketHelper.listeners.forEach {
                                        it.onUsersLoaded(model.data?.group_id ?: "-1", list)
                                    }
                                }
                            }
                            "talk_receive_error" -> {
                                TalkSocketHelper.listeners.forEach { it.showErrorMessage(model) }
                            }
                            "talk_receive_ready" -> {
                                TalkSocketHelper.listeners.forEach { it.showWordUser(model) }
                            }
                            "talk_receive_zan" -> {
                                TalkSocketHelper.listeners.forEach { it.onGroupMessage(model) }
                            }
                            "talk_receive_start" -> {
                                TalkSocketHelper.listeners.forEach { it.applyGroup(model) }
                            }
                            "talk_receive_toast" -> {
                                TalkSocketHelper.listeners.forEach { it.showMessage(model) }
                            }
                            "talk_receive_topic" -> {
                                TalkSocketHelper.listeners.forEach { it.showTopic(model) }
                            }
                            "talk_receive_room_role" -> {
                                TalkSocketHelper.listeners.forEach { it.applyTimings(model) }
                            }
                            "talk_receive_word" -> {
                                TalkSocketHelper.listeners.forEach { it.mergeWords(model) }
                            }
                            "talk_receive" -> {
                                TalkSocketHelper.listeners.forEach { it.handleWordGroup(model) }
                            }
                            "talk_receive_join_room" -> {
                                TalkSocketHelper.listeners.forEach { it.showUserWithFlag(true, model) }
                            }
                            "talk_receive_watch_group" -> {
                                TalkSocketHelper.listeners.forEach { it.showGroups(model) }
                            }
                            "talk_receive_watch_start" -> {
                                TalkSocketHelper.listeners.forEach { it.applySettings(model) }
                            }
                            "talk_receive_leave_room" -> {
                                TalkSocketHelper.listeners.forEach { it.showUserWithFlag(false, model) }
                            }
                            "talk_receive_leave_seat" -> {
                                TalkSocketHelper.listeners.forEach { it.showUserEntry(model) }
                            }
                            "open" -> {
                                // On open the reconnect counter is cleared. A talk_ping command
                                // built from the common parameters is then sent, along with a
                                // WebSocket-level ping.
                                TalkSocketHelper.reconnectAttempts = 0
                                val data = TalkSocketHelper.buildCommonParams()
                                data["cmd"] = "talk_ping"
                                TalkSocketHelper.sendCommand("talk_ping", data)
                                TalkSocketHelper.webSocketClient.sendPing()
                                //开始心跳检测
                                val end = TalkDeferredAction(3)
                                com.fasterxml.jackson.annotation.TalkUtil.pingInterval = model.data?.ping_interval ?: 30L
                                com.fasterxml.jackson.annotation.TalkUtil.pingReconnectionInterval = model.data?.ping_reconnection_interval ?: 0L
                                end.invoke()
                            }
                            "close" -> {
                                TalkSocketHelper.reConnectTask()
                            }
                            "talk_receive_word_role" -> {
                                TalkSocketHelper.listeners.forEach { it.onWordReady(model) }
                            }
                            "talk_receive_start_ready" -> {
                                TalkSocketHelper.listeners.forEach { it.startWordGroup(model) }
                            }
                            "talk_receive_invite_seat" -> {
                                TalkSocketHelper.listeners.forEach { it.onTopicRefresh(model) }
                            }
                            "talk_receive_seat_value" -> {
                                TalkSocketHelper.listeners.forEach { it.onRefresh(model) }
                            }
                            "talk_receive_random_topic" -> {
                                TalkSocketHelper.listeners.forEach { it.notifyCreate(model) }
                            }
                            "talk_receive_group_update" -> {
                                TalkSocketHelper.listeners.forEach { it.setExpireTime(model) }
                            }
                            "talk_receive_room_users" -> {
                                // A fresh list is always built, so updateUsers gets an empty list
                                // rather than null when users is missing or empty.
                                val user = ArrayList<TalkUser>()
                                val arrayList = model.data?.users
                                if (arrayList?.isNotEmpty() == true) {
                                    user.addAll(arrayList)
                                }
                                TalkSocketHelper.listeners.forEach {
                                    it.updateUsers(model.data?.group_id ?: "-1", user)
                                }

                                // Watchers are sent in a separate call, only when watch_users is
                                // present, with watch_count defaulting to 0.
                                model.data?.watch_users?.let { it1 ->
                                    TalkSocketHelper.listeners.forEach {
                                        it.refreshUsers(model.data?.group_id ?: "-1", it1, model.data?.watch_count ?: 0)
                                    }
                                }
                            }
                            "talk_receive_server_time" -> {
                                // The local receive time is stamped on the payload before
                                // listeners compute latency. With no data the stamp is skipped,
                                // but the listeners are still called.
                                model.data?.server_arrival_at = System.currentTimeMillis()
                                TalkSocketHelper.listeners.forEach { it.computeLatency(model) }
                            }
                            "talk_receive_device_update" -> {
                                TalkSocketHelper.listeners.forEach { it.showUser(model) }
                            }
                            "chat_receive_session" -> {
                                TalkSocketHelper.listeners.forEach { it.notifyMessage(model) }
                            }
                            "talk_receive_close_room" -> {
                                TalkSocketHelper.listeners.forEach { it.cancelSubscription(model) }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by a listener or a failed cast, ends handling of
            // this message, so listeners later in the list miss it. The raw message is logged
            // under TalkMessageError.
            e.printStackTrace()
            AliyunLogger.logError("TalkMessageError", message)
        }
    }
}
