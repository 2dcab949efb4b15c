/*
 * Runs text-to-speech requests one at a time on top of a shared tracker. startSynthesis gives each
 * request a fresh id, starts the provider task and wraps its result and completion events in
 * SynthesisCallback posts to the main thread. Completion and failure both end in
 * completeOperation, which releases the task and starts the next queued PendingSynthesis. cancel
 * empties the queue and releases the current task without starting another. Each event checks its
 * id before it reaches the listener, so events of an ended request are dropped.
 */
package com.cylazo.sparring.speech.coordinator

import com.cylazo.review.adapter.FailureReporter
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.talk.view.TalkWordCallbacks as CallbackDispatcher
import speech.provider.SpeechError
import speech.SynthesisCancelled
import speech.provider.SynthesisFailed
import speech.SynthesisIdle
import speech.SynthesisListener
import speech.provider.SynthesisResult
import speech.SynthesisStarted
import speech.SynthesisState
import synthesis.SynthesisTask
import android.os.Handler
import android.os.Looper
import java.util.ArrayDeque

/**
 * 文本转语音协调器。
 *
 * 设计要点：
 * - 使用 [SpeechRequestTracker] 统一合成生命周期，串行执行请求并提供自动排队能力。
 * - 通过 operationId 校验回调的有效性。
 */
class SynthesisCoordinator(
    private val reporter: FailureReporter,
    private val callbackDispatcher: CallbackDispatcher
) {
    /**
     * Set only when its request is still pending after synthesize returns.
     */
    private var activeSynthesis: SynthesisTask? = null

    private var listener: SynthesisListener? = null

    /** 合成操作 ID 跟踪器 */
    val operationTracker = SpeechRequestTracker()

    /** 当前合成状态 */
    @Volatile
    var state: SynthesisState = SynthesisIdle


    private val pendingQueue = ArrayDeque<PendingSynthesis>()

    /**
     * Clears the pending id and drops the task and listener; the queue is left as it is.
     */
    fun resetOperation(operationId: Long) {
        operationTracker.clearPending(operationId)
        activeSynthesis = null
        listener = null
    }

    @Synchronized
    fun completeOperation(operationId: Long) {
        // Ignores a late completion for a request that is no longer the pending one, so the queue
        // advances only once per request.
        if (operationTracker.pendingId != operationId) return
        releaseTask(operationId)
        // Starts the next queued request, if there is one, while still holding the lock.
        pendingQueue.pollFirst()?.let(::startSynthesis)
    }


    /**
     * 报告合成失败（幂等，操作回调通知）
     */
    @Synchronized
    fun fail(operationId: Long, error: SpeechError) {
        // Returns at once unless the tracker consumes this id.
        if (!operationTracker.tryConsume(operationId)) return
        state = SynthesisFailed(operationId, error)

        reporter.report(TAG, error)
        // The listener is captured now, before completeOperation drops it or a later request
        // replaces it.
        val targetListener = listener
        callbackDispatcher.runOnMainThread {
            try {
                if (operationTracker.isActive(operationId)) {
                    targetListener?.onSynthesisError(error)
                }
            } finally {
                // The finally block advances the queue even when the listener throws.
                completeOperation(operationId)
            }
        }
    }

    fun releaseTask(operationId: Long) {
        try {
            activeSynthesis?.release()
        } catch (throwable: Throwable) {
            reporter.report(
                TAG,
                SpeechError(
                    code = SpeechErrorCode.CANCELLED,
                    message = "\u5408\u6210\u5b8c\u6210\u540e\u91ca\u653e\u4efb\u52a1\u8d44\u6e90\u5931\u8d25",
                    cause = throwable
                )
            )
        } finally {
            resetOperation(operationId)
        }
    }

    fun startSynthesis(pending: PendingSynthesis) {
        val operationId = operationTracker.nextId()
        // The copy carries the new id, so the provider's request and the callbacks share it.
        val request = pending.request.copy(operationId = operationId)
        listener = pending.listener
        state = SynthesisStarted(operationId)
        try {
            val task = pending.provider.synthesize(
                request,
                object : SpeechCallback {
                    override fun onError(error: SpeechError) {
                        fail(operationId, error)
                    }

                    override fun onResult(result: SynthesisResult) {
                        // The listener is read when the event arrives, and SynthesisCallback then
                        // drops the event if its id is no longer active.
                        callbackDispatcher.runOnMainThread(
                            SynthesisCallback(
                                this@SynthesisCoordinator,
                                operationId,
                                this@SynthesisCoordinator.listener,
                                result,
                                SynthesisCallback.TYPE_RESULT
                            )
                        )
                    }

                    override fun onComplete(result: SynthesisResult) {
                        callbackDispatcher.runOnMainThread(
                            SynthesisCallback(
                                this@SynthesisCoordinator,
                                operationId,
                                this@SynthesisCoordinator.listener,
                                result,
                                SynthesisCallback.TYPE_COMPLETE
                            )
                        )
                    }

                }
            )
            // A task whose request already ended during synthesize is released right away instead
            // of being kept.
            if (operationTracker.isPending(operationId)) {
                activeSynthesis = task
            } else {
                task.release()
            }
        } catch (throwable: Throwable) {
            // A provider that throws is handled as a failure of this id, and that path also
            // advances the queue.
            fail(
                operationId,
                SpeechError(
                    code = SpeechErrorCode.SYNTHESIS_FAILED,
                    message = "\u6587\u672c\u8f6c\u8bed\u97f3\u4efb\u52a1\u542f\u52a8\u5931\u8d25",
                    cause = throwable
                )
            )
        }
    }

    /**
     * 停止文本转语音
     */
    @Synchronized
    fun cancel() {
        // The queue is emptied first, so completeOperation, which polls it, has nothing to start
        // after a cancel.
        pendingQueue.clear()
        synchronized(operationTracker) {
            // The active id is cleared even when nothing is pending, because the early return
            // comes after it.
            operationTracker.activeId = null
        }
        val operationId = operationTracker.pendingId ?: return

        // The state becomes cancelled only if the tracker accepts releasing this id.
        if (operationTracker.release(operationId)) {
            state = SynthesisCancelled(operationId)
        }

        try {
            activeSynthesis?.cancel()
            activeSynthesis?.release()
        } catch (throwable: Throwable) {
            reporter.report(
                TAG,
                SpeechError(
                    code = SpeechErrorCode.CANCELLED,
                    message = "\u505c\u6b62\u6587\u672c\u8f6c\u8bed\u97f3\u65f6\u91ca\u653e\u8d44\u6e90\u5931\u8d25",
                    cause = throwable
                )
            )
        } finally {
            // resetOperation is used rather than completeOperation, so no further request is
            // started here.
            resetOperation(operationId)
        }
    }

    /** The requests waiting for the current one (SpeechSynthesisSession starts the next after a cancel). */
    val pending: ArrayDeque<PendingSynthesis>
        get() = pendingQueue

    /** Where a synthesis session posts its result and completion events: the main thread. */
    val dispatcher = Handler(Looper.getMainLooper())

    /** The listener the events of the current request go to (SynthesisEventRunnable). */
    val timer: SynthesisListener?
        get() = listener

    /** The steps a synthesis session may take for a request id, each decided by the tracker. */
    val stateMachine = SynthesisStateMachine(operationTracker)

    /** The session of requestId is done with (cancelled): its task and listener are let go. */
    fun finishRequest(requestId: Long) = resetOperation(requestId)

    /**
     * Same as startSynthesis, with no check for a request that is already pending.
     */
    fun launch(next: PendingSynthesis) = startSynthesis(next)

    companion object {
        private const val TAG = "SynthesisCoordinator"
    }
}
