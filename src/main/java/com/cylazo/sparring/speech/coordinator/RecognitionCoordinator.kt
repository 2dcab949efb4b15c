/*
 * Runs one speech recognition at a time: startRecognition releases any earlier run, takes a fresh
 * id from the shared tracker, starts the provider task and launches a once-per-second countdown
 * coroutine that stops the run when time is up. The tracker's id is the common key, and the result
 * callback, the timer and the posted main-thread work check it, so events of a replaced run are
 * ignored. fail, releaseResources and releaseAndFinish all reach finishOperation, which drops the
 * task and listener. Results and errors are handed to the dispatcher together with this
 * coordinator.
 */
package com.cylazo.sparring.speech.coordinator

import com.cylazo.review.adapter.FailureReporter
import com.cylazo.sparring.speech.model.RecognitionMode
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.talk.view.TalkWordCallbacks as CallbackDispatcher
import recognition.RecognitionProvider
import recognition.SpeechTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import speech.RecognitionCancelled
import speech.provider.RecognitionFailed
import speech.RecognitionIdle
import speech.RecognitionListener
import speech.provider.Recording
import speech.provider.RecognitionRequest
import speech.provider.RecognitionResult
import speech.RecognitionStarted
import speech.RecognitionState
import speech.RecognitionStopping
import speech.provider.RecordingRequest
import speech.provider.SpeechError

class RecognitionCoordinator(
    private val reporter: FailureReporter,
    private val callbackDispatcher: CallbackDispatcher,
    private val onRecordingInputStopped: (isFileMode: Boolean) -> Unit,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
) {
    /**
     * Task of the current run; it is set only when the run is still pending after the provider's
     * start returns, and it is null between runs.
     */
    private var recognizer: SpeechTask? = null
    private var provider: RecognitionProvider? = null
    /**
     * Listener of the current run, used for errors raised by fail and for the remaining-time
     * ticks; finishOperation drops it.
     */
    private var listener: RecognitionListener? = null

    private var timerJob: Job? = null
    /**
     * Length of one countdown tick; maxLength is counted in these ticks, that is, in seconds.
     */
    private val timeLimitMillis: Long = 1000L
    @JvmField
    val requestTracker = SpeechRequestTracker()
    /**
     * Alias of requestTracker, used throughout the class.
     */
    private val operationTracker get() = requestTracker
    @Volatile
    private var inputStopped: Boolean = false

    /** 当前识别状态 */
    @Volatile
    private var state: RecognitionState = RecognitionIdle

    /** The listener of the last started recognition, kept for the delivery of its result or error. */
    @Volatile
    private var deliveryListener: RecognitionListener? = null

    /** Gets each recognition's final result (the coordinator's owner sets it). */
    @Volatile
    var onResult: ((RecognitionResult) -> Unit)? = null

    /** The result of the recognition, on the main thread (TalkWordCallbacks.invokeOnRecognitionResult). */
    fun deliverResult(result: RecognitionResult) {
        // Does nothing while no owner has set onResult.
        onResult?.invoke(result)
    }

    /** The error of the recognition to its listener, on the main thread (TalkWordCallbacks.invokeOnRecognitionError). */
    fun deliverError(error: SpeechError) {
        reporter.report(TAG, error)
        // finishOperation does not clear deliveryListener, so an error that arrives after the run
        // was released still reaches the last listener.
        deliveryListener?.onSpeechError(error)
    }

    /**
     * 释放当前录音资源
     */
    @Synchronized
    fun releaseResources() {
        // Returns at once when no run is pending, so calling this before every start does nothing
        // while idle.
        val operationId = operationTracker.pendingId ?: return
        cancelTimer()
        // The state becomes cancelled only if the tracker accepts releasing this id.
        if (operationTracker.release(operationId)) {
            state = RecognitionCancelled(operationId)
        }

        // A failure while cancelling or releasing is only reported; the finally block clears the
        // run's references either way.
        try {
            recognizer?.cancel()
            recognizer?.release()
        } catch (throwable: Throwable) {
            reporter.report(
                TAG,
                SpeechError(
                    code = SpeechErrorCode.CANCELLED,
                    message = "\u53d6\u6d88\u8bed\u97f3\u8bc6\u522b\u65f6\u91ca\u653e\u8d44\u6e90\u5931\u8d25",
                    cause = throwable
                )
            )
        } finally {
            finishOperation(operationId)
        }
    }

    /**
     * Clears the pending id and lets go of the task and listener; callers run it after releasing
     * the task.
     */
    fun finishOperation(operationId: Long) {
        operationTracker.clearPending(operationId)
        recognizer = null
        listener = null
    }

    /**
     * 报告录音失败（通过回调通知，幂等）
     */
    @Synchronized
    fun fail(operationId: Long, error: SpeechError) {
        // Returns at once unless the tracker consumes this id, so repeated calls for one run do
        // nothing after the first.
        if (!operationTracker.tryConsume(operationId)) return
        cancelTimer()
        inputStopped = true
        state = RecognitionFailed(operationId, error)
        reporter.report(TAG, error)
        // The listener is read before releaseAndFinish nulls it, so the posted error still has a
        // target.
        val callback = listener
        releaseAndFinish(operationId)
        // The error reaches the listener on the main thread, and only while the id is still
        // active.
        callbackDispatcher.runOnMainThread {
            if (operationTracker.isActive(operationId)) {
                callback?.onSpeechError(error)
            }
        }
    }

    fun releaseAndFinish(operationId: Long) {
        try {
            recognizer?.release()
        } catch (throwable: Throwable) {
            reporter.report(
                TAG,
                SpeechError(
                    code = SpeechErrorCode.CANCELLED,
                    message = "\u8bc6\u522b\u5b8c\u6210\u540e\u91ca\u653e\u4efb\u52a1\u8d44\u6e90\u5931\u8d25",
                    cause = throwable
                )
            )
        } finally {
            finishOperation(operationId)
        }
    }

    /**
     * 开始识别
     */
    @Synchronized
    fun startRecognition(
        provider: RecognitionProvider,
        audioPath: String,
        language: String,
        maxLength: Long,
        listener: RecognitionListener
    ): Boolean {
        // Only one run exists at a time: any earlier run is cancelled and released first.
        releaseResources()
        inputStopped = false
        val operationId = operationTracker.nextId()

        this.provider = provider
        this.listener = listener
        // deliveryListener outlives the run, so deliverError can still reach it.
        this.deliveryListener = listener
        state = RecognitionStarted(operationId)

        try {
            val task = provider.start(
                RecognitionRequest(
                    operationId = operationId,
                    timeLimitSeconds = maxLength,
                    audioPath = audioPath,
                    language = language
                ),
                object : SpeechCallback {
                    // Clears the operation only if this callback's id is still the current one; the
                    // result is still handed to the dispatcher either way.
                    override fun onRecognitionResult(result: RecognitionResult) {
                        if (operationTracker.isActive(operationId)) {
                            releaseAndFinish(operationId)
                        }
                        callbackDispatcher.invokeOnRecognitionResult(this@RecognitionCoordinator, result)
                    }

                    override fun onRecognitionError(error: SpeechError) {
                        callbackDispatcher.invokeOnRecognitionError(this@RecognitionCoordinator, error)
                    }
                }
            )
            // The provider may settle the run during start; the task is then released at once and
            // no timer starts, yet the call still returns true.
            if (!operationTracker.isPending(operationId)) {
                task.release()
                return true
            }
            recognizer = task

            // 启动倒计时协程
            cancelTimer()
            // Counts down once per tick while the run is pending. With maxLength 3, the listener
            // sees 2, 1 and 0 after the first three ticks; at the fourth tick remainingSeconds is
            // -1 and stopRecognition ends the run.
            timerJob = scope.launch {
                var remainingSeconds = maxLength
                while (operationTracker.isPending(operationId)) {
                    delay(timeLimitMillis)
                    // Checked again after the delay, because the run may have ended while waiting.
                    if (!operationTracker.isPending(operationId)) break
                    remainingSeconds -= 1
                    if (remainingSeconds < 0) {
                        stopRecognition()
                        break
                    }
                    // Read on each tick, and the posted call checks the id again, because the run
                    // may end before the main thread runs it.
                    val targetListener = this@RecognitionCoordinator.listener
                    callbackDispatcher.runOnMainThread {
                        if (operationTracker.isPending(operationId)) {
                            targetListener?.onRemainingTime(remainingSeconds)
                        }
                    }
                }
            }

            return true
        } catch (throwable: Throwable) {
            // A startup failure goes through fail, which reports it and tells the listener, and
            // false tells the caller that nothing is running.
            fail(
                operationId,
                SpeechError(
                    code = SpeechErrorCode.RECORDING_FAILED,
                    message = "\u8bed\u97f3\u8bc6\u522b\u4efb\u52a1\u542f\u52a8\u5931\u8d25",
                    cause = throwable
                )
            )
            return false
        }
    }

    /**
     * 停止录音
     */
    @Synchronized
    fun stopRecognition() {
        // Only a run in an active state whose input has not yet been stopped can be stopped, so a
        // second call does nothing.
        if (!isActive() || inputStopped) return
        cancelTimer()
        // The input-stopped notice goes out before the task is stopped, so the owner hears it even
        // when stop throws.
        notifyInputStopped()
        try {
            recognizer?.stop()
        } catch (throwable: Throwable) {
            // If no run is pending any more, the stop failure is dropped without a report.
            val operationId = operationTracker.pendingId ?: return
            fail(
                operationId,
                SpeechError(
                    code = SpeechErrorCode.RECOGNITION_FAILED,
                    message = "\u505c\u6b62\u8bed\u97f3\u8bc6\u522b\u5931\u8d25",
                    cause = throwable
                )
            )
        }
    }

    /**
     * 取消计时器协程
     */
    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun isActive(): Boolean {
        // The started, recording-request, stopping and recording states count as active; idle,
        // cancelled, failed and any other state do not.
        return when (state) {
            is RecognitionStarted,
            is RecordingRequest,
            is RecognitionStopping,
            is Recording -> true
            else -> false
        }
    }

    @Synchronized
    fun notifyInputStopped() {
        if (inputStopped) return
        // False when no provider was ever set, or when its mode is not file upload.
        val isFileMode = provider?.getMode() == RecognitionMode.FILE_UPLOAD
        inputStopped = true
        onRecordingInputStopped(isFileMode)
    }

    companion object {
        private const val TAG = "RecognitionCoordinator"
    }
}
