/*
 * Runs one of four AiRecordTextStatusView helpers, chosen by index. Index 0 shows the
 * record-finished tips, and 1, 2 and any other index scroll the flow text, the record text and the
 * record box to the bottom.
 */
package com.cylazo.ailesson.view;

public final class AiRecordTextStatusRunnable implements Runnable {
    public final int index;
    public final AiRecordTextStatusView view;

    public AiRecordTextStatusRunnable(AiRecordTextStatusView aiRecordTextStatusView, int index) {
        this.index = index;
        this.view = aiRecordTextStatusView;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AiRecordTextStatusView.showRecordFinishedTips(this.view);
                return;
            case 1:
                AiRecordTextStatusView.scrollFlowTextToBottom(this.view);
                return;
            case 2:
                AiRecordTextStatusView.scrollRecordTextToBottom(this.view);
                return;
            // Every index above 2 or below 0 scrolls the record box.
            default:
                AiRecordTextStatusView.scrollRecordBoxToBottom(this.view);
                return;
        }
    }
}
