/*
 * Routes chat and room socket callbacks to whichever screen created the handler: kind picks the
 * branch and the Activity type that target is cast to, so a kind that does not match target's real
 * class throws ClassCastException. Most branches first filter on the activity's sessionId or
 * groupId, then post a task with runOnUiThread instead of touching views directly. The filters
 * read state that other callbacks here write, such as sessionId, groupId, joined and isVideoMuted.
 * So order matters: onSessionId must fill sessionId before kind 0 accepts chat messages, and
 * applyGroup or startWordGroup set groupId, which later group checks compare against.
 */
package com.cylazo.talk

import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkMessage
import com.cylazo.model.TalkContributeTop
import com.cylazo.model.TalkUser
import com.cylazo.talk.util.TalkSocketHelper
import com.cylazo.talk.util.TalkSocketManager

/**
 * 聊天 / 话题消息回调处理器。
 *
 * kind 决定 target 的实际 Activity 类型与各回调的处理分支；
 * 未处理的 kind 直接忽略回调。
 */
class TalkMessageHandler(
    @JvmField val target: CylaZoBaseActivity,
    @JvmField val kind: Int
) : TalkMessageListener,
    // A room's frames come once, through TalkSocketManager's socket (util.TalkMessageHandler(0)); TalkSocketHelper's own socket hands it none.
    TalkSocketHelper.TalkListener by TalkSocketHelper.TalkListenerAdapter() {

    /**
     * Kinds 0, 2, 3 and 6 are handled; any other kind drops the message.
     */
    fun onChatMessage(message: ChatMessageModel) {
        when (kind) {
            0 -> {
                val activity = target as TalkChatActivity
                // Before onSessionId has stored a session, sessionId is empty and every message is
                // dropped; a null session_id on the message never matches either.
                if (activity.sessionId.isNotEmpty() && message.session_id != null && message.session_id == activity.sessionId) {
                    activity.runOnUiThread(TalkChatMessageTask(activity, message))
                }
            }
            2 -> {
                val activity = target as TalkSessionActivity
                // The session list screen gets every chat message unfiltered.
                activity.runOnUiThread(TalkUiTask(4, activity, message))
            }
            3 -> {
                val activity = target as TalkTopicActivity
                // A level-3 gift bypasses the session match. With sessionId "a", a message for
                // session "b" carrying a level-3 gift is shown, but the same message with a
                // level-2 gift is dropped.
                val showGift =
                    (message.data_json?.gift?.level == 3)
                // isVideoMuted, set by cancelSubscription, blocks both gifts and same-session
                // messages once the room is torn down.
                if ((message.session_id == activity.sessionId || showGift) && !activity.isVideoMuted) {
                    // The final 1 marks a chat message; onSessionMessage posts the same task type
                    // with 0.
                    activity.runOnUiThread(TalkTopicUpdater(activity, message, 1))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                // Same gift bypass and mute check as the topic branch, applied to the word screen.
                val showGift =
                    (message.data_json?.gift?.level == 3)
                if ((message.session_id == activity.sessionId || showGift) && !activity.isVideoMuted) {
                    activity.runOnUiThread(WordChatTask(activity, message, 1))
                }
            }
        }
    }

    /**
     * The message may be null. Kind 0 rejects null outright; in kinds 3 and 6 a null message
     * yields a null session_id, which cannot equal a non-null sessionId.
     */
    fun onSessionMessage(message: ChatMessageModel?) {
        when (kind) {
            0 -> {
                val activity = target as TalkChatActivity
                if (message != null && activity.sessionId.isNotEmpty() && message.session_id == activity.sessionId) {
                    activity.runOnUiThread(TalkChatMessageTask(message, activity))
                }
            }
            3 -> {
                val activity = target as TalkTopicActivity
                if (message?.session_id == activity.sessionId && !activity.isVideoMuted) {
                    activity.runOnUiThread(TalkTopicUpdater(activity, message, 0))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (message?.session_id == activity.sessionId && !activity.isVideoMuted) {
                    activity.runOnUiThread(WordChatTask(activity, message, 0))
                }
            }
        }
    }

    /**
     * Only kind 0 reacts. The session id is overwritten on every call, even with an empty value.
     */
    fun onSessionId(message: ChatMessageModel?) {
        when (kind) {
            0 -> {
                val activity = target as TalkChatActivity
                // A null message or null session_id clears sessionId to "", which then blocks chat
                // delivery and the UI refresh below.
                activity.sessionId = message?.session_id ?: ""
                // socketManager is only a local alias; both names refer to the same
                // TalkSocketManager object.
                val socketManager = TalkSocketManager
                // The current session id is also published on the shared TalkSocketManager, so it
                // is visible outside this activity.
                TalkSocketManager.lastMessage = activity.sessionId
                // A deferred history request is consumed exactly once. The flag is cleared before
                // loading, so a later onSessionId does not reload the history. It waits while
                // sessionId is empty.
                if (activity.pendingHistoryLoad && activity.sessionId.isNotEmpty()) {
                    activity.pendingHistoryLoad = false
                    socketManager.loadChatHistory(null, activity.sessionId, null)
                }
                // The UI refresh runs only when a session id was actually received.
                if (activity.sessionId.isNotEmpty()) {
                    activity.runOnUiThread(TalkChatRunnable(activity, 0))
                }
            }
        }
    }

    /**
     * Only messages whose data.group_id equals the activity's groupId get through; a message with
     * no data never matches.
     */
    fun onGroupMessage(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (message.data?.group_id == activity.groupId) {
                    activity.runOnUiThread(TalkMessageTask(activity, message, 5))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (message.data?.group_id == activity.groupId) {
                    activity.runOnUiThread(WordMessageTask(activity, message, 3))
                }
            }
        }
    }

    /**
     * The filter returns early only when the message names a non-empty group_id and neither
     * group_id nor groupId equals the activity's. Messages with no group_id always pass. Example:
     * group_id "g2" and groupId "g1" with activity group "g1" is shown, because the second field
     * matches.
     */
    fun showMessage(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (!message.data?.group_id.isNullOrEmpty() && message.data?.group_id != activity.groupId && message.data?.groupId != activity.groupId) {
                    return
                }
                val text = message.message
                if (text != null && text.isNotEmpty()) {
                    // Null or empty text posts nothing. The topic screen uses 0 for normal text
                    // and 1 for errors, while the word screen uses the reverse pairing, so the
                    // number is not a shared code.
                    activity.runOnUiThread(TalkTopicTextRunnable(activity, text, 0))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (!message.data?.group_id.isNullOrEmpty() && message.data?.group_id != activity.groupId && message.data?.groupId != activity.groupId) {
                    return
                }
                val text = message.message
                if (text != null && text.isNotEmpty()) {
                    activity.runOnUiThread(TalkWordTextRunnable(activity, text, 1))
                }
            }
        }
    }

    /**
     * Uses the same group filter as showMessage, but only text whose code is exactly the string
     * "400" is shown; any other code, or a null code, is ignored.
     */
    fun showErrorMessage(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (!message.data?.group_id.isNullOrEmpty() && message.data?.group_id != activity.groupId && message.data?.groupId != activity.groupId) {
                    return
                }
                val text = message.message
                if (text != null && message.code == "400" && text.isNotEmpty()) {
                    activity.runOnUiThread(TalkTopicTextRunnable(activity, text, 1))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (!message.data?.group_id.isNullOrEmpty() && message.data?.group_id != activity.groupId && message.data?.groupId != activity.groupId) {
                    return
                }
                val text = message.message
                if (text != null && message.code == "400" && text.isNotEmpty()) {
                    activity.runOnUiThread(TalkWordTextRunnable(activity, text, 0))
                }
            }
        }
    }

    fun computeLatency(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                // Averages the outbound leg (request_arrival_at - request_send_at) with the return
                // leg (server_arrival_at - server_send_at), then halves the sum. Example: 100 →
                // 140 out and 150 → 210 back gives (40 + 60) / 2 = 50. A missing field counts as
                // 0, so one absent timestamp skews the result instead of skipping it.
                activity.lastSendTime = ((message.data?.request_arrival_at ?: 0) - (message.data?.request_send_at ?: 0) + (message.data?.server_arrival_at ?: 0) - (message.data?.server_send_at ?: 0)) / 2
            }
            // Same halved round-trip formula as the topic branch, written into the word screen's
            // lastSendTime.
            6 -> {
                val activity = target as TalkWordActivity
                activity.lastSendTime = ((message.data?.request_arrival_at ?: 0) - (message.data?.request_send_at ?: 0) + (message.data?.server_arrival_at ?: 0) - (message.data?.server_send_at ?: 0)) / 2
            }
        }
    }

    /**
     * Only the topic screen uses expiry, and only for its own group.
     */
    fun setExpireTime(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (message.data?.group_id == activity.groupId) {
                    // Without expire_at, the deadline falls back to 60000 ms after the current
                    // wall-clock time.
                    activity.startTime = message.data?.expire_at ?: (System.currentTimeMillis() + 60000)
                }
            }
        }
    }

    /**
     * When the activity has no groupId yet, any message passes; otherwise group_id must match
     * exactly, and the alternate groupId field is not consulted here.
     */
    fun cancelSubscription(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                // The flag is set before teardown, so repeated cancel messages do nothing while
                // isVideoMuted stays true. The same flag also stops chat delivery in onChatMessage
                // and onSessionMessage.
                if (!activity.isVideoMuted) {
                    activity.isVideoMuted = true
                    activity.timerSubscription?.unsubscribe()
                    activity.agoraHelper.release()
                    activity.runOnUiThread(TalkMessageTask(activity, message, 4))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                if (!activity.isVideoMuted) {
                    activity.isVideoMuted = true
                    activity.timerSubscription?.unsubscribe()
                    activity.agoraHelper.release()
                    activity.runOnUiThread(WordMessageTask(activity, message, 1))
                }
            }
        }
    }

    /**
     * Runs only while joined is false. Either the topic or the word screen takes its group id,
     * gift and contribute-list switches, and room data, then goes online.
     */
    fun applyGroup(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (!activity.joined) {
                    // A missing group_id keeps the current groupId rather than clearing it.
                    activity.groupId = message.data?.group_id ?: activity.groupId
                    activity.syncGlobalState()
                    // Only the exact string "1" enables a switch; "0", other values or a missing
                    // field all disable it.
                    activity.binding.talkTopicView.setShowGift(message.data?.show_gift == "1")
                    activity.binding.talkTopicView.setShowContributeList(message.data?.show_contribute_list == "1")
                    activity.applyRoomMessage(message)
                    // groupId is assigned before this call, so the online call uses the id just
                    // received.
                    TalkSocketManager.goOnline(activity.groupId)
                    activity.runOnUiThread(TalkMessageTask(activity, message, 1))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (!activity.joined) {
                    // The word view is also given the new group id, while the topic branch calls
                    // syncGlobalState instead.
                    activity.groupId = message.data?.group_id ?: activity.groupId
                    activity.binding.talkWordView.setGroupId(activity.groupId)
                    activity.binding.talkWordView.setShowGift(message.data?.show_gift == "1")
                    activity.binding.talkWordView.setShowContributeList(message.data?.show_contribute_list == "1")
                    activity.applyRoomMessage(message)
                    TalkSocketManager.goOnline(activity.groupId)
                    activity.runOnUiThread(WordMessageTask(activity, message, 5))
                }
            }
        }
    }

    /**
     * Unlike showUser, this has no group filter and posts with mode 1; it does nothing without
     * data.user.
     */
    fun showWordUser(message: TalkMessage) {
        when (kind) {
            6 -> {
                message.data?.user?.let {sock->
                    val activity = target as TalkWordActivity
                    activity.runOnUiThread(ShowWordUserTask(activity, sock, 1))
                }
            }
        }
    }

    /**
     * The group filter passes everything while groupId is empty; a message without a user posts
     * nothing.
     */
    fun showUser(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                message.data?.user?.let {sock->
                    activity.runOnUiThread(TalkUserUpdateTask(activity, sock, 1))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                message.data?.user?.let {sock->
                    activity.runOnUiThread(ShowWordUserTask(activity, sock, 0))
                }
            }
        }
    }

    /**
     * Topic-only variant of showUser that posts the same update task with mode 0 instead of 1.
     */
    fun showUserEntry(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                message.data?.user?.let {sock->
                    activity.runOnUiThread(TalkUserUpdateTask(activity, sock, 0))
                }
            }
        }
    }

    /**
     * Uses the same group filter as showUser. The flag is forwarded with the message and user, and
     * the two branches pass them in different orders with different trailing numbers.
     */
    fun showUserWithFlag(flag: Boolean, message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                message.data?.user?.let {sock->
                    activity.runOnUiThread(androidx.camera.core.impl.utils.futures.d_2(message, activity, flag, sock, 4))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                message.data?.user?.let {sock->
                    activity.runOnUiThread(androidx.camera.core.impl.utils.futures.d_2(activity, flag, sock, message, 5))
                }
            }
        }
    }

    /**
     * Runs only before joined. Unlike applyGroup, it leaves groupId alone and does not go online.
     */
    fun applySettings(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (!activity.joined) {
                    // A missing max_num, or missing data, falls back to 4.
                    activity.binding.talkTopicView.maxNum = message.data?.max_num ?: 4
                    activity.binding.talkTopicView.setShowGift(message.data?.show_gift == "1")
                    activity.binding.talkTopicView.setShowContributeList(message.data?.show_contribute_list == "1")
                    activity.applyRoomMessage(message)
                    activity.runOnUiThread(TalkMessageTask(activity, message, 0))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (!activity.joined) {
                    activity.binding.talkWordView.setShowGift(message.data?.show_gift == "1")
                    activity.binding.talkWordView.setShowContributeList(message.data?.show_contribute_list == "1")
                    activity.applyRoomMessage(message)
                    activity.runOnUiThread(WordMessageTask(activity, message, 0))
                }
            }
        }
    }

    /**
     * Timings are stored whenever the group matches; the UI task is posted only if the message
     * also carries a user.
     */
    fun applyTimings(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (message.data?.group_id == activity.groupId) {
                    // countdown_time and online_interval default to -1 when absent, the two chat
                    // intervals to 0, and chat_tips_duration to 3.
                    activity.lastEventTime = message.data?.countdown_time ?: -1
                    activity.lastResumeTime = message.data?.online_interval ?: -1
                    activity.talkUserChatInterval = message.data?.talk_user_chat_interval ?: 0
                    activity.watchUserChatInterval = message.data?.watch_user_chat_interval ?: 0
                    message.data?.watch_user_show_choice
                    activity.chatTipsDuration = message.data?.chat_tips_duration ?: 3
                    message.data?.user?.let {sock->
                        activity.runOnUiThread(MultiTaskRunnable(message, activity, sock))
                    }
                }
            }
        }
    }

    /**
     * Repeated calls return early while wordGroupStarted is true, and no call gets through after
     * joined is set.
     */
    fun startWordGroup(message: TalkMessage) {
        when (kind) {
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.wordGroupStarted || activity.joined) {
                    return
                }
                activity.wordGroupStarted = true
                // A new round clears wordGroupEnded at the same time it marks the group as
                // started.
                activity.wordGroupEnded = false
                activity.groupId = message.data?.group_id ?: activity.groupId
                activity.binding.talkWordView.setGroupId(activity.groupId)
                // The handler itself is passed to the task, so the task can refer back to this
                // handler.
                activity.runOnUiThread(MultiTaskRunnable(activity, 2, message, this))
            }
        }
    }

    /**
     * Only the topic list screen handles this; a message without groups posts nothing.
     */
    fun showGroups(message: TalkMessage) {
        when (kind) {
            5 -> {
                message.data?.groups?.let {sock->
                    val activity = target as TalkTopicListActivity
                    activity.runOnUiThread(TalkUiTask(8, activity, sock))
                }
            }
        }
    }

    /**
     * No group filter is applied; a message without a topic is ignored.
     */
    fun showTopic(message: TalkMessage) {
        when (kind) {
            3 -> {
                message.data?.topic?.let {sock->
                    val activity = target as TalkTopicActivity
                    activity.runOnUiThread(MultiTaskRunnable(activity, 0, message, sock))
                }
            }
        }
    }

    /**
     * Appends incoming words to wordList, skipping titles already present. The check runs against
     * the list as it grows, so duplicates inside one incoming batch are dropped too.
     */
    fun mergeWords(message: TalkMessage) {
        when (kind) {
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                // 按去除首尾空白后的标题去重
                message.data?.words?.forEach {sock->
                    val f = activity.wordList.firstOrNull { it.title?.trim() == sock.title?.trim() }
                    // Example: an existing " Cat" blocks an incoming "Cat ". Two words with null
                    // titles also count as equal, because both trims yield null.
                    if (f == null) {
                        activity.wordList.add(sock)
                    }
                }
            }
        }
    }

    /**
     * While groupId is empty, users for any group id are accepted.
     */
    fun updateUsers(id: String, users: ArrayList<TalkUser>) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                val userList = activity.messageList
                if (activity.groupId.isEmpty() || id == activity.groupId) {
                    // The list is replaced wholesale; an empty users list leaves it empty, and the
                    // UI task is still posted.
                    userList.clear()
                    userList.addAll(users)
                    activity.runOnUiThread(TalkTopicTask(activity, 3))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                val userList = activity.messageList
                if (activity.groupId.isEmpty() || id == activity.groupId) {
                    userList.clear()
                    userList.addAll(users)
                    activity.runOnUiThread(TalkWordRunnable(activity, 2))
                }
            }
        }
    }

    /**
     * Only the create screen handles this, with no filtering.
     */
    fun notifyCreate(message: TalkMessage) {
        when (kind) {
            4 -> {
                val activity = target as TalkTopicCreateActivity
                activity.runOnUiThread(TalkUiTask(7, message, activity))
            }
        }
    }

    /**
     * Once wordMessagesClosed is set, every later group message is dropped before the id check.
     */
    fun handleWordGroup(message: TalkMessage) {
        when (kind) {
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.wordMessagesClosed) {
                    return
                }
                // Unlike showMessage, a missing group id does not pass: one of group_id or groupId
                // must equal the activity's groupId.
                if (message.data?.group_id != activity.groupId && message.data?.groupId != activity.groupId) {
                    return
                }
                activity.runOnUiThread(WordMessageTask(message, activity))
            }
        }
    }

    /**
     * Uses the same filter as showUser; the topic screen alone reacts.
     */
    fun onRefresh(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                activity.runOnUiThread(TalkMessageTask(message, activity))
            }
        }
    }

    /**
     * No group or mute filter; every message reaches the screen.
     */
    fun notifyMessage(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                activity.runOnUiThread(TalkMessageTask(activity, message, 3))
            }
            6 -> {
                val activity = target as TalkWordActivity
                activity.runOnUiThread(WordMessageTask(activity, message, 6))
            }
        }
    }

    /**
     * Uses the same group check as updateUsers, but the list and offile go straight to the posted
     * task, with no local list changes.
     */
    fun refreshUsers(id: String, users: ArrayList<TalkUser>, offile: Int) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isEmpty() || id == activity.groupId) {
                    activity.runOnUiThread(androidx.activity.q(activity, users, offile, 5))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.groupId.isEmpty() || id == activity.groupId) {
                    activity.runOnUiThread(androidx.activity.q(activity, users, offile, 6))
                }
            }
        }
    }

    fun onWordReady(message: TalkMessage) {
        when (kind) {
            6 -> {
                val activity = target as TalkWordActivity
                // wordReadyHandled makes this fire at most once per activity while it stays true,
                // and only for the current group.
                if (message.data?.group_id == activity.groupId && !activity.wordReadyHandled) {
                    activity.wordReadyHandled = true
                    activity.runOnUiThread(WordMessageTask(activity, message, 2))
                }
            }
        }
    }

    /**
     * Contributor lists use the same group check as updateUsers; the topic and word screens get
     * different task modes, 6 and 9.
     */
    fun onUsersLoaded(id: String, users: ArrayList<TalkContributeTop>) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isEmpty() || id == activity.groupId) {
                    activity.runOnUiThread(TalkUiTask(6, activity, users))
                }
            }
            6 -> {
                val activity = target as TalkWordActivity
                if (activity.groupId.isEmpty() || id == activity.groupId) {
                    activity.runOnUiThread(TalkUiTask(9, activity, users))
                }
            }
        }
    }

    /**
     * Uses the same group filter as onRefresh, but posts the topic task with mode 2 and does not
     * pass the message.
     */
    fun onTopicRefresh(message: TalkMessage) {
        when (kind) {
            3 -> {
                val activity = target as TalkTopicActivity
                if (activity.groupId.isNotEmpty() && message.data?.group_id != activity.groupId) {
                    return
                }
                activity.runOnUiThread(TalkTopicTask(activity, 2))
            }
        }
    }

    /**
     * These five bodies are empty, so calling any of them has no effect, whatever the kind.
     */
    fun noopVoid() {
    }
    fun noopModel(message: ChatMessageModel?) {
    }
    fun noopModelOnly(message: ChatMessageModel?) {
    }
    fun noopModelFlag(message: ChatMessageModel?, keepGoing: Boolean) {
    }
    fun noopList(users: ArrayList<TalkUser>?, isCo: Boolean) {
    }

}
