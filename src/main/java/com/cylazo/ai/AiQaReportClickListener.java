/*
 * Click handler for the QA report screen. Mode 0 simply closes it. Any other mode opens task
 * acceptance once when a task model exists, and otherwise closes the screen.
 */
package com.cylazo.ai;

import android.os.Bundle;
import android.view.View;

import com.cylazo.task.TaskAcceptanceActivity;

public final class AiQaReportClickListener implements View.OnClickListener {
    public final AiQaReportActivity activity;
    public final int mode;

    public AiQaReportClickListener(AiQaReportActivity aiQaReportActivity, int i) {
        this.mode = i;
        this.activity = aiQaReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Open the task acceptance screen once if a task model is present
                if (this.activity.taskModel != null && !this.activity.taskShown) {
                    // The flag is set before launching, so a second tap finishes the activity
                    // instead of opening acceptance again.
                    this.activity.taskShown = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", this.activity.taskModel);
                    // The report screen is not finished on this path, so it stays beneath the
                    // acceptance screen.
                    navigation.ActivityLauncher.startForResult(this.activity, TaskAcceptanceActivity.class, bundle, 12);
                } else {
                    this.activity.finish();
                }
                return;
        }
    }
}
