/*
 * Declares three callbacks, two taking a RecordInfo and one taking two ints.
 */
package com.cylazo.base;

import com.cylazo.model.RecordInfo;

public interface RecordListener {
    void onRecordFinished(RecordInfo recordInfo);

    void onRecordRetry(RecordInfo recordInfo);

    void onScoreChanged(int i, int i1);
}
