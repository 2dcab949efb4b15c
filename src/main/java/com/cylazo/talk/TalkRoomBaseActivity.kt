/*
 * Base activity for a talk room; it holds the room identity, chat timing settings and the Agora
 * engine shared by subclasses. initView reads the group id and the visitor and create flags from
 * the intent and mirrors them into TalkRoomState. applyRoomInfo fills channel, token and session
 * from a TalkMessage, reports the page and the first entry, then lets the subclass react through
 * onRoomInfoUpdated. joinAgoraChannel needs that channel and token plus the record-audio
 * permission, and retries from onRequestPermissionsResult after the permission is granted.
 * onResume starts a tick subscription unless one is live, and onDestroy sends the leave messages,
 * stops the tick and releases the engine.
 */
package com.cylazo.talk

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.bumptech.glide.TalkRoomState
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.view.TickSubscriber
import com.cylazo.model.TalkMessage
import com.cylazo.talk.util.AgoraHelper
import com.cylazo.talk.util.TalkSocketManager
import com.cylazo.util.AliyunLogger
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.RxTimerUtil
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import permission.PermissionRequester
import ui.ViewUtils

abstract class TalkRoomBaseActivity : CylaZoBaseActivity() {

    var timerSubscription: TickSubscriber? = null

    var lastSendTime: Long = 0L

    var isAudioMuted = false

    var isVideoMuted = false

    var joined = false

    var isOwner = false

    /** The user owns (hosts) the room. */
    val isHost: Boolean
        get() = isOwner

    /**
     * Ensures the entering chat session is reported at most once per activity, even when
     * applyRoomInfo runs several times.
     */
    var enterReported = false

    // region 成员变量
    var isVisitor = false
    var visitor: Boolean
        get() = isVisitor
        /**
         * A Kotlin property named isVisitor already has a JVM setter named setVisitor, so this
         * setter needs a different JVM name to avoid a clash.
         */
        @JvmName("assignVisitor") set(value) {
            isVisitor = value
        }
    var isCreate = false
    var talkUserChatInterval = 0
    var watchUserChatInterval = 0
    var channelId = ""
    var rtcToken = ""
    @JvmField
    var groupId = ""
    var sessionId = ""
    var chatTipsDuration = 3

    val agoraHelper = AgoraHelper()
    /** The room's RTC (Agora) manager, under the name the room dispatchers use. */
    val rtcManager: AgoraHelper get() = agoraHelper
    /**
     * Read once when the activity is constructed; a missing or non-numeric uid becomes 0.
     */
    @get:JvmName("userIdValue")
    val userId = (PrefsHelper.getString(0, "CylaZo", "uid", "0") ?: "").toIntOrNull() ?: 0

    val messageList = ArrayList<Any>()

    var startTime: Long = System.currentTimeMillis()
    var lastEventTime: Long = -1L
    var lastResumeTime: Long = -1L

    abstract fun setupRoom()
    abstract fun initView()
    abstract fun onRoomInfoUpdated()

    /**
     * Returns true when night mode is off, preferring the cached setting and falling back to the
     * stored switch, which defaults to false.
     */
    override fun isWebAlphaActivity(): Boolean = !(AppPrefs.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false))
    fun joinAgoraChannel() {
        // Both values come from applyRoomInfo, so calling this before then does nothing.
        if (channelId.isNullOrEmpty() || rtcToken.isNullOrEmpty()) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Only grantResults[0], which belongs to RECORD_AUDIO as the first entry, decides the
            // retry in onRequestPermissionsResult.
            PermissionRequester.request(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                permissionRequestCode
            )
            return
        }
        try {
            agoraHelper.getEngine().setChannelProfile(1)
            agoraHelper.getEngine().setAudioProfile(
                Constants.AudioProfile.DEFAULT.ordinal,
                Constants.AudioScenario.GAME_STREAMING.ordinal
            )
            // Volume reports arrive every 500 ms.
            agoraHelper.getEngine().enableAudioVolumeIndication(500, 7, true)
            // Visitors join with the audience role.
            agoraHelper.setAudience(isVisitor)
            val options = ChannelMediaOptions()
            val joinChannel = agoraHelper.getEngine().joinChannel(rtcToken, channelId, userId, options)
            // joinChannel returns 0 on success and a negative code on failure, so the code is made
            // positive with abs before looking up its description.
            if (joinChannel != 0) {
                Log.e("AgoraHelper", RtcEngine.getErrorDescription(Math.abs(joinChannel)))
                AliyunLogger.logError(
                    "AgoraJoinError",
                    channelId + ":" + RtcEngine.getErrorDescription(Math.abs(joinChannel))
                )
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // Android delivers an empty result array when the request is interrupted, and no
                // join is attempted then.
                if (grantResults.isEmpty()) return
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    joinAgoraChannel()
                }
            }
        }
    }

    val permissionRequestCode = 0x01

    override fun initView(savedInstanceState: Bundle?) {
        // Turns the socket manager back on each time a room opens.
        TalkSocketManager.disabled = false
        groupId = ViewUtils.stringExtra(intent, "groupId")
        isVisitor = intent.getBooleanExtra("isVisitor", false)
        isCreate = intent.getBooleanExtra("isCreate", false)
        // Publishes this room's flags so other screens, such as the topic list, can tell whether
        // the user is already in a room.
        syncGlobalState()
        onBackPressedDispatcher.addCallback(this, onBackPressed = TalkActionCallback(this, 5))
    }

    /** The back key (TalkActionCallback 5): leaves the room. */
    open fun handleBack() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val socket = TalkSocketManager
        // The session is closed with true on every destroy, matching the false sent on entry in
        // applyRoomInfo.
        socket.sendChatSession(groupId, sessionId, true)
        // The leave command goes out only after applyRoomInfo has marked the room joined; role is
        // "0" for a visitor and "1" otherwise.
        if (joined) {
            val role = if (isVisitor) "0" else "1"
            if (groupId.isNotEmpty()) {
                val params = TalkSocketManager.buildCommonParams().apply {
                    put("cmd", "talk_leave_room")
                    put("group_id", groupId)
                    put("role", role)
                }
                socket.sendCommand("talk_leave_room", params)
            }
        }
        timerSubscription?.unsubscribe()
        agoraHelper.release()
    }

    override fun onResume() {
        super.onResume()
        // isUnsubscribed == false holds only for a live subscription; a null one falls through, so
        // the first resume starts the timer.
        if (timerSubscription?.isUnsubscribed == false) return
        timerSubscription?.unsubscribe()
        val subscriber = TickSubscriber(this, 3)
        RxTimerUtil.interval(1L, subscriber)
        timerSubscription = subscriber
    }

    fun applyRoomInfo(message: TalkMessage) {
        // Set first so that onDestroy sends the leave command even if a later step fails.
        joined = true
        groupId = message.data?.group_id ?: ""
        channelId = message.data?.channel ?: ""
        rtcToken = message.data?.rtc_token ?: ""
        sessionId = message.data?.session_id ?: ""

        message.data?.watch_user_show_choice

        // The page report is sent on every room-info message, but the chat session is opened only
        // once.
        TalkSocketManager.apply {
            sendPage("room", groupId)
            if (!enterReported) {
                enterReported = true
                sendChatSession(groupId, sessionId, false)
            }
        }
        onRoomInfoUpdated()
    }

    fun applyChatConfig(message: TalkMessage) {
        // Missing values fall back to 0, 0 and 3, the same starting values as the fields.
        talkUserChatInterval = message.data?.talk_user_chat_interval ?: 0
        watchUserChatInterval = message.data?.watch_user_chat_interval ?: 0
        chatTipsDuration = message.data?.chat_tips_duration ?: 3
        onRoomInfoUpdated()
    }


    fun syncGlobalState(): Unit {
        TalkRoomState.isVisitor = isVisitor
        TalkRoomState.isOwner = isOwner
        TalkRoomState.groupId = groupId
    }
}
