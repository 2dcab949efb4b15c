/*
 * Receives RTC engine events and forwards volume reports and channel-join success to the activity
 * held by `owner.engineOwner`. Kind 25 means the target is a TalkTopicActivity, and the runnable
 * gets flag 0. Any other kind means a TalkWordActivity, with flag 1. The work is posted with
 * runOnUiThread, so the activity updates run on the main thread. On joining, the uid is kept in
 * `owner.clientRole` and local audio is applied. Errors are logged with the engine's description.
 */
package com.cylazo.talk.util

import android.util.Log
import com.cylazo.talk.RecordStateRunnable
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.talk.TalkTopicTask
import com.cylazo.talk.TalkWordActivity
import com.cylazo.talk.TalkWordRunnable
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import java.util.Locale
import kotlin.text.Charsets

class AgoraEventHandler(val owner: AgoraHelper) : IRtcEngineEventHandler() {

    override fun onActiveSpeaker(uid: Int) {
        super.onActiveSpeaker(uid)
        val str = String.format(Locale.ENGLISH, "onActiveSpeaker:%d", uid)
    }

    override fun onAudioVolumeIndication(
        speakers: Array<AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        super.onAudioVolumeIndication(speakers, totalVolume)
        // A null speaker array is ignored and nothing is posted.
        if (speakers == null) {
            return
        }
        for (speaker in speakers) {
            // The owner is read again for each speaker. While it is null, every speaker is
            // skipped.
            val hostRef = owner.engineOwner
            if (hostRef != null) {
                val userId = speaker.uid
                val vad = speaker.vad
                val volume = speaker.volume
                // The target must match its kind, or the cast throws ClassCastException. For
                // example, kind 25 with a TalkWordActivity target fails here.
                when (hostRef.kind) {
                    25 -> {
                        val talkTopicActivity = hostRef.target as TalkTopicActivity
                        // Each speaker gets its own runnable with its uid, vad and volume, so one
                        // report with three speakers posts three UI tasks.
                        talkTopicActivity.runOnUiThread(
                            RecordStateRunnable(
                                talkTopicActivity,
                                userId,
                                vad,
                                volume,
                                0
                            )
                        )
                    }
                    else -> {
                        val talkWordActivity = hostRef.target as TalkWordActivity
                        talkWordActivity.runOnUiThread(
                            RecordStateRunnable(
                                talkWordActivity,
                                userId,
                                vad,
                                volume,
                                1
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {}

    override fun onError(errorCode: Int) {
        val message = String.format(
            Locale.ENGLISH,
            "onError code %d message %s",
            errorCode,
            RtcEngine.getErrorDescription(errorCode)
        )
        // The "AgoraHelper" log tag is used for engine errors.
        Log.e("AgoraHelper", message)
    }

    override fun onJoinChannelSuccess(
        channel: String,
        uid: Int,
        elapsed: Int
    ) {
        val msg = String.format(
            Locale.ENGLISH,
            "onJoinChannelSuccess channel %s uid %d",
            channel,
            uid
        )
        // The local uid given by the engine is kept on the owner as `clientRole`.
        owner.clientRole = uid
        val hostRef = owner.engineOwner
        if (hostRef != null) {
            when (hostRef.kind) {
                25 -> {
                    val talkTopicActivity = hostRef.target as TalkTopicActivity
                    talkTopicActivity.runOnUiThread(TalkTopicTask(talkTopicActivity, 0))
                }
                else -> {
                    val talkWordActivity = hostRef.target as TalkWordActivity
                    talkWordActivity.runOnUiThread(TalkWordRunnable(talkWordActivity, 0))
                }
            }
        }
        // This call runs on the callback thread right after posting, so it can run before the
        // posted UI task does.
        owner.applyLocalAudio()
    }

    override fun onLeaveChannel(stats: RtcStats) {
        super.onLeaveChannel(stats)
        var message = String.format(
            Locale.ENGLISH,
            "local user %d leaveChannel!",
            owner.clientRole
        )
    }

    override fun onRemoteAudioStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        val message = String.format(
            Locale.ENGLISH,
            "onRemoteAudioStateChanged->$uid, state->$state, reason->$reason"
        )
    }

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        String(data ?: byteArrayOf(-1), Charsets.UTF_8)
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        var message = String.format(
            Locale.ENGLISH,
            "user %d offline! reason:%d",
            uid,
            reason
        )
    }
}
