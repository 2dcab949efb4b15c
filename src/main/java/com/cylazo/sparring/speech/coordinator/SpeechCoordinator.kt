package com.cylazo.sparring.speech.coordinator

import android.os.Handler
import android.os.Looper
import recognition.SpeechTask
import speech.provider.SpeechError
import timing.TimePoint
import java.util.Collections

/**
 * Runs one recognition at a time for the speech callbacks (CallbackDispatcher's onSpeechStarted,
 * onSpeechTextReady, onSpeechResult, onSpeechCancel and onSpeechError), keeps the ids of the
 * synthesis requests still to be spoken, and paces the playback times it passes on
 * (CourseTemplate.onTimeUpdate). Operation ids come from the tracker; callbacks of an older id
 * are dropped.
 */
class SpeechCoordinator(
    /** Gets the recognised text, partial and final, and the error of an operation. */
    @Volatile var listener: SpeechResultListener? = null,
    /** Gets each playback time the throttle lets through. */
    @Volatile var session: ((Long) -> Unit)? = null
) {
    val operationTracker = SpeechRequestTracker()

    @Volatile
    var currentOperation: SpeechOperation? = null

    /** The state of the current operation (listening, recognizing, completed, stopped, speaking). */
    @Volatile
    var state: Any? = null

    @Volatile
    var finished: Boolean = false

    /** The recognition the current operation runs. */
    @Volatile
    var task: SpeechTask? = null

    /** Results reach the listener here, never while the coordinator's lock is held. */
    val callbackHandler = Handler(Looper.getMainLooper())

    /** Playback times reach the session here. */
    val dispatcher = Handler(Looper.getMainLooper())

    /** Ids of the synthesis requests not yet spoken or cancelled. */
    val pendingIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    val throttle = TimeThrottle(THROTTLE_MILLIS)

    /** The last playback time let through; a posted time that is no longer it is dropped. */
    @Volatile
    var pendingPoint: TimePoint? = null

    fun stopListening() {
        try {
            task?.stop()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /** The operation is over: its recognition is let go, unless a newer one has replaced it. */
    @Synchronized
    fun clearOperation(operationId: Long) {
        operationTracker.clearPending(operationId)
        if (currentOperation?.id == operationId) {
            currentOperation = null
            try {
                task?.release()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            } finally {
                task = null
            }
        }
    }

    /** The input volume of the current operation, to the listener (CallbackDispatcher.onSpeechVolumeChanged). */
    fun dispatchVolume(operationId: Long, volume: Int) {
        if (!operationTracker.isCurrent(operationId)) return
        val target = listener
        callbackHandler.post { target?.onVolumeChanged(volume) }
    }

    /** A reply's speech started playing (CourseTemplate.dispatchSpeechAt): told to the listener while the request is pending. */
    fun dispatchSpeechAt(requestId: Long) {
        if (!pendingIds.contains(requestId)) return
        val target = listener
        callbackHandler.post { target?.onSpeakingStarted(requestId) }
    }

    /** The first error of the current operation ends it and is handed to the listener. */
    fun handleError(operationId: Long, error: SpeechError) {
        var target: SpeechResultListener? = null
        synchronized(this) {
            if (!operationTracker.markCompleted(operationId)) return
            stopListening()
            finished = true
            state = error
            target = listener
            clearOperation(operationId)
        }
        callbackHandler.post { target?.onSpeechError(error) }
    }

    companion object {
        /** Playback times closer together than this are not passed on. */
        const val THROTTLE_MILLIS = 200L
    }
}
