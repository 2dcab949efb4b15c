/*
 * Plays audio for the selected entity after a delay, but only if this runnable still matches the
 * activity's current request. The stored token, the selected adapter item and isCurrentEntity are
 * checked so that a stale callback does nothing. Depending on the playMyAudio preference, it
 * starts either the user's text as USER audio or the entity's URL as ORIGIN audio, each with a
 * PlayAudioAction follow-up. It then resets the speech state while the token still matches.
 */
package com.cylazo.discover2

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.discover2.Discover2LessonDetailActivity.PlayingAudioSource
import com.cylazo.discover2.model.Discover2Entity

/**
 * 延迟播放当前条目的用户音频与原音，完成后重置语音状态。
 */
class EntityAudioRunnable(
    val activity: Discover2LessonDetailActivity,
    val token: String,
    val entity: Discover2Entity,
    val text: String?,
) : Runnable {

    override fun run() {
        // Cleared first so the activity no longer holds this runnable as pending, even when a
        // guard below returns early.
        activity.pendingCallback = null
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // A different requestId means a newer request replaced this one. Returning here also skips
        // resetSpeechState, which now belongs to the newer request.
        if (activity.requestId != token) {
            return
        }
        if (activity.entityAdapter.items.getOrNull(activity.entityAdapter.selectedIndex)?.id != entity.id) {
            return
        }
        val collection = activity.getCurrentCollection()
        // Playback only happens for extend-type collections and when interceptIfLocked() returns
        // false.
        if (
            collection != null &&
            Discover2LessonDetailActivity.isExtendType(collection.type) &&
            !activity.interceptIfLocked()
        ) {
            // Null or blank text skips all playback but still reaches the final reset.
            val pinyin = text?.takeIf { it.isNotBlank() }
            if (pinyin != null) {
                val audioUrl = entity.wordEntity?.audio ?: entity.sentenceEntity?.audio
                // Defaults to true when the preference has never been stored.
                val playMyAudio = PrefsHelper.getBoolean(0, "CylaZo", "playMyAudio", true)
                if (!audioUrl.isNullOrEmpty()) {
                    if (playMyAudio) {
                        // The user path plays the text at speed 1 and hands the entity's audio URL
                        // to the follow-up action.
                        val myCallback = PlayAudioAction(audioUrl, activity, entity)
                        if (Discover2LessonDetailActivity.isCurrentEntity(activity, entity)) {
                            activity.startAudio(
                                entity,
                                PlayingAudioSource.USER,
                                pinyin,
                                1F,
                                myCallback
                            )
                        }
                    } else {
                        // The origin path plays the URL at the shared playback speed and hands the
                        // text to the follow-up action instead.
                        val myCallback = PlayAudioAction(activity, entity, pinyin)
                        if (Discover2LessonDetailActivity.isCurrentEntity(activity, entity) && audioUrl.isNotEmpty()) {
                            activity.startAudio(
                                entity,
                                PlayingAudioSource.ORIGIN,
                                audioUrl,
                                Discover2LessonDetailActivity.getPlaybackSpeed(),
                                myCallback
                            )
                        }
                    }
                } else {
                    // Without an audio URL, only the user text plays, with no follow-up callback.
                    if (Discover2LessonDetailActivity.isCurrentEntity(activity, entity)) {
                        activity.startAudio(
                            entity,
                            PlayingAudioSource.USER,
                            pinyin,
                            1F,
                            null
                        )
                    }
                }
            }
        }
        // Checked again because startAudio runs in between.
        if (activity.requestId == token) {
            activity.resetSpeechState()
        }
    }
}
