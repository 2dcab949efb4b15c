/*
 * Dispatches list-item actions on the lesson detail screen by kind. Kinds 0 to 2 cast the value to
 * a Discover2Entity and play the user's recording, play the entity's audio or start speech
 * evaluation. Kind 3 selects the Int position. Any other kind may scroll the list back to that
 * position.
 */
package com.cylazo.discover2

import com.cylazo.discover2.model.Discover2Entity

class Discover2LessonDetailCallback(
    private val activity: Discover2LessonDetailActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val entity = value as Discover2Entity
                // Speech stops before the lock check, so it stops even when the lock intercepts
                // and nothing plays.
                activity.stopSpeech()
                if (!activity.interceptIfLocked()) {
                    val url = entity.displayUserAudioUrl()
                    // A null or empty recording URL starts no audio.
                    if (!url.isNullOrEmpty()) {
                        activity.startAudio(
                            entity,
                            Discover2LessonDetailActivity.PlayingAudioSource.USER,
                            url,
                            1.0f,
                            null
                        )
                    }
                }
            }
            1 -> {
                val entity = value as Discover2Entity
                activity.playEntityAudio(entity)
            }
            2 -> {
                val entity = value as Discover2Entity
                activity.startSpeechEvaluation(entity)
            }
            3 -> {
                val position = value as Int
                activity.selectEntity(position)
            }
            else -> {
                val position = value as Int
                val dataset = activity.getCurrentCollection()
                // Scrolls only inside an extend_words collection when the position is the current
                // entity; the runnable is posted, so it runs later from the view's message queue.
                if (
                    dataset != null &&
                    dataset.type == "extend_words" &&
                    activity.entityIndex == position
                ) {
                    activity.binding.entityRecyclerView.post(ScrollToItemRunnable(activity, position, 0))
                }
            }
        }
    }
}
