package com.cylazo.discover2

import com.cylazo.base.StateListener
import com.cylazo.discover2.Discover2LessonDetailActivity.PlayingAudioSource
import com.cylazo.discover2.model.Discover2Entity

/**
 * The end of an entity's audio started by startAudio: if that entity and source are still the
 * ones playing, the playing mark is cleared and [onComplete] runs (a stale end changes nothing).
 */
class EntityAudioCallback(
    val activity: Discover2LessonDetailActivity,
    val entity: Discover2Entity,
    val source: PlayingAudioSource,
    val onComplete: (() -> Unit)?
) : StateListener {
    override fun onStateChanged(first: Boolean, second: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (activity.clearPlaying(entity.id, source)) {
            onComplete?.invoke()
        }
    }
}
