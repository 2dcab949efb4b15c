package com.bumptech.glide

import com.cylazo.base.RecordListener
import com.cylazo.model.RecordInfo

/**
 * The recorder listener the recording screens extend: `b` the volume/wave level, `c` a retry (the
 * recording ended without a result), `a` and `t` the finished recording (each subclass overrides one).
 */
abstract class d_2 : RecordListener {
    open fun a(recordInfo: RecordInfo) {}

    open fun b(volume: Int, value: Int) {}

    open fun c(recordInfo: RecordInfo) {}

    open fun t(recordInfo: RecordInfo) {}

    override fun onRecordFinished(recordInfo: RecordInfo) {
        a(recordInfo)
        t(recordInfo)
    }

    override fun onRecordRetry(recordInfo: RecordInfo) = c(recordInfo)

    override fun onScoreChanged(i: Int, i1: Int) = b(i, i1)
}
