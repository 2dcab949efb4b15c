package com.cylazo.talk.util

import android.util.Log
import com.cylazo.base.AppContextHolder
import com.cylazo.course.template.CourseTemplate
import com.cylazo.ext.logMessage
import com.cylazo.util.AliyunLogger
import com.cylazo.util.LocalDataUtil
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import java.util.Locale
import kotlin.math.abs

/**
 * Wrapper around [RtcEngine]. The engine is created lazily; call [release] when the owner goes
 * away. [engineOwner] names the room screen that [AgoraEventHandler] posts volume and join
 * updates to.
 */
class AgoraHelper {
    interface ChannelCallback {
        fun onJoinChannel(channel: String, uid: Int, elapsed: Int)
        fun onAudioVolume(uid: Int, vad: Int, volume: Int)
    }

    private val tag = "AgoraHelper"
    private var localUid: Int = 0
    private var listener: ChannelCallback? = null
    private var joined: Boolean = false
    private var audience: Boolean = false
    private var localAudioEnabled = true

    @JvmField
    var engineOwner: CourseTemplate? = null

    /** The uid the engine joined with (AgoraEventHandler.onJoinChannelSuccess). */
    @JvmField
    var clientRole: Int = 0

    /**
     * The engine is built on first use and takes the app id from stored settings, so that value
     * must be saved before join or setAudience is first called.
     */
    @get:JvmName("engineValue")
    private val engine by lazy {
        RtcEngine.create(
            AppContextHolder.getApp(),
            LocalDataUtil.getString2("talk_agora_app_id"),
            eventHandler
        ).also { it.addHandler(channelHandler) }
    }

    /** Tells the room screen ([engineOwner]) about speakers and the joined channel. */
    val eventHandler = AgoraEventHandler(this)

    /**
     * Broadcasters use latency level 2 and audience visitors use level 1.
     */
    private val options by lazy {
        ClientRoleOptions().apply { audienceLatencyLevel = 2 }
    }

    private val optionsVisitor by lazy {
        ClientRoleOptions().apply { audienceLatencyLevel = 1 }
    }
    /**
     * This handler is initialized after the lazy engine is declared, which works because the lazy
     * body only reads it on first access, once construction is done.
     */
    private val channelHandler = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            "onUserJoined->$uid"
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            "onRemoteAudioStateChanged->$uid, state->$state, reason->$reason".format(Locale.ENGLISH)
        }

        /**Callback when the local user has joined the channel.
         * 本地用户加入频道成功回调*/
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            "onJoinChannelSuccess channel %s uid %d".format(Locale.ENGLISH, channel, uid)
            localUid = uid
            setJoined(true)
            listener?.onJoinChannel(channel, uid, elapsed)
            //刷新本地音频状态
            refreshLocalAudio()
        }

        /**Callback when a remote user offlines.
         * 远端用户下线回调 */
        override fun onUserOffline(uid: Int, reason: Int) {
            "user %d offline! reason:%d".format(Locale.ENGLISH, uid, reason)
        }

        /**Engine error message.
         * 引擎错误消息 */
        override fun onError(err: Int) {
            String.format(
                Locale.ENGLISH,
                "onError code %d message %s",
                err,
                RtcEngine.getErrorDescription(err)
            ).run {
                Log.e(tag, this)
            }
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            "onStreamMessage:uid:$uid, streamId:$streamId data:${String(data ?: byteArrayOf(-1))}"
        }

        override fun onLeaveChannel(stats: RtcStats) {
            super.onLeaveChannel(stats)
            String.format(Locale.ENGLISH, "local user %d leaveChannel!", localUid)
        }

        /**
         * 说话人声音音量提示回调
         */
        override fun onAudioVolumeIndication(
            speakers: Array<AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            speakers?.forEach { item ->
                listener?.onAudioVolume(item.uid, item.vad, item.volume)
            }
        }

        override fun onActiveSpeaker(uid: Int) {
            super.onActiveSpeaker(uid)
            "onActiveSpeaker:%d".format(Locale.ENGLISH, uid)
        }
    }

    /**
     * Leaves the channel before destroying the engine; after destroy the lazy engine still points
     * at the destroyed instance, so this helper should not be used again. Leaving may throw (an
     * engine in a bad state); that is only logged so destroy and clearing the owner still run.
     */
    fun release() {
        try {
            leave()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        RtcEngine.destroy()
        listener = null
        engineOwner = null
    }

    fun join(channelId: String, accessToken: String, uid: Int, isAudience: Boolean) {
        // Profile, audio settings, volume reports and role are set before joinChannel so they are
        // in force from the moment of joining.
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        engine.setAudioProfile(
            Constants.AudioProfile.DEFAULT.ordinal,
            Constants.AudioScenario.GAME_STREAMING.ordinal
        )
        // Volume reports every 500 ms with smoothing 7; the last true also reports the local
        // voice, which reaches the listener through onAudioVolumeIndication.
        engine.enableAudioVolumeIndication(500, 7, true)
        setAudience(isAudience)
        val option = ChannelMediaOptions()
        val joinChannelResp =
            engine.joinChannel(
                accessToken,
                channelId,
                uid,
                option
            )
        // joinChannel returns a negative code on failure, so abs turns it into the positive code
        // getErrorDescription expects; failures are only logged, never thrown.
        if (joinChannelResp != Constants.ERR_OK) {
            Log.e(tag, RtcEngine.getErrorDescription(abs(joinChannelResp)))
            AliyunLogger
                .logError("AgoraJoinError", "$channelId:" + RtcEngine.getErrorDescription(abs(joinChannelResp)))
        }
    }

    fun leave() {
        engine.leaveChannel()
    }

    fun getEngine(): RtcEngine = engine

    /** The room's RTC engine (the rooms leave its channel before relaunching). */
    fun engine(): RtcEngine = engine

    /** Pushes the stored flag to the engine; failures are logged, not thrown. */
    fun applyLocalAudio() {
        try {
            refreshLocalAudio()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun setJoined(joined: Boolean) {
        this.joined = joined
    }

    fun getListener(): ChannelCallback? = listener

    fun setListener(listener: ChannelCallback?) {
        this.listener = listener
    }

    fun setLocalAudioEnabled(localAudioEnabled: Boolean) {
        this.localAudioEnabled = localAudioEnabled
        refreshLocalAudio()
    }

    /**
     * Switching role also resets localAudioEnabled (audience off, broadcaster on), overwriting any
     * earlier setLocalAudioEnabled; the engine microphone is only updated by refreshLocalAudio.
     */
    fun setAudience(audience: Boolean) {
        this.audience = audience
        if (audience) {
            localAudioEnabled = false
            engine.setClientRole(
                IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE,
                optionsVisitor
            )
        } else {
            localAudioEnabled = true
            engine.setClientRole(
                IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER,
                options)
        }
    }

    private fun refreshLocalAudio() {
        logMessage("AgoraHelper.setLocalAudio:$localAudioEnabled")
        engine.enableLocalAudio(localAudioEnabled)
    }
}
