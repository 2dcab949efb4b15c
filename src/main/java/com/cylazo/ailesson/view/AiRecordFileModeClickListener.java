/*
 * Forwards clicks in AiRecordFileModeView to the view's AiLessonViewListener. Both index values
 * take the same path: they call onAction when a listener is set and do nothing otherwise.
 */
package com.cylazo.ailesson.view;

import android.view.View;

public final class AiRecordFileModeClickListener implements View.OnClickListener {
    public final int index;
    public final AiRecordFileModeView view;

    public AiRecordFileModeClickListener(AiRecordFileModeView aiRecordFileModeView, int index) {
        this.index = index;
        this.view = aiRecordFileModeView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The listener is read at click time, not at construction, so a listener set or
                // cleared later still takes effect.
                AiLessonViewListener aiLessonViewListener = this.view.listener;
                if (aiLessonViewListener != null) {
                    aiLessonViewListener.onAction();
                    return;
                }
                return;
            default:
                AiLessonViewListener aiLessonViewListener2 = this.view.listener;
                if (aiLessonViewListener2 != null) {
                    aiLessonViewListener2.onAction();
                    return;
                }
                return;
        }
    }
}
