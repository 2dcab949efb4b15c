/*
 * Casts its argument by kind and keeps nothing: kind 0 requires an AiData, every other kind a
 * nullable Disposable, and a mismatch throws ClassCastException.
 */
package com.cylazo.api

import com.cylazo.model.AiData
import io.reactivex.disposables.Disposable

class ActionCallback(val kind: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val aiData = p1 as AiData
            }
            1 -> {
                val disposable = p1 as Disposable?
            }
            else -> {
                val disposable = p1 as Disposable?
            }
        }
    }
}
