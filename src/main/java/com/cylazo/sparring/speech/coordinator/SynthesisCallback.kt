/*
 * Carries one synthesis event to the listener as a main-thread task. A result event is passed on
 * only while its id is active. A completion event is passed on under the same check, and then,
 * whatever happens, the operation is completed on the coordinator, so that the next queued request
 * can start.
 */
package com.cylazo.sparring.speech.coordinator

import speech.SynthesisListener
import speech.provider.SynthesisResult

/**
 * 合成回调分发器。
 * 在主线程中：
 * - TYPE_RESULT：操作仍有效时派发结果回调
 * - TYPE_COMPLETE：操作仍有效时派发完成回调，并通过 finally 完成当前操作
 */
class SynthesisCallback(
    private val coordinator: SynthesisCoordinator,
    private val operationId: Long,
    private val listener: SynthesisListener?,
    private val result: SynthesisResult,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        if (kind == TYPE_RESULT) {
            if (coordinator.operationTracker.isActive(operationId)) {
                listener?.onSynthesisResult(result)
            }
            return
        }
        try {
            if (!coordinator.operationTracker.isActive(operationId)) return
            listener?.onSynthesisCompleted(result)
        } finally {
            coordinator.completeOperation(operationId)
        }
    }

    companion object {
        const val TYPE_RESULT = 0
        const val TYPE_COMPLETE = 1
    }
}
