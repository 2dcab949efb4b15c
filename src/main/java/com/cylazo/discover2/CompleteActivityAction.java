/*
 * Callbacks for the lesson completion screen, chosen by kind. Kind 0 finishes the activity. Kinds
 * 1 and 2 set the reward-done or report-pending flag before running the activity's pending
 * callback. Kind 3 refreshes the ranking and then runs kind 1. Any other kind retries uploading
 * the completion record for the activity's task.
 */
package com.cylazo.discover2;

import com.cylazo.discover2.model.Discover2CompletionRequest;
import com.cylazo.ranking.RankingHelper;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.discover.sync.CompletionUploader;
import app.discover.sync.Discover2Store;

public final class CompleteActivityAction implements Function0 {

    public final int kind;
    public final Discover2CompleteActivity activity;

    public CompleteActivityAction(int kind, Discover2CompleteActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                activity.rewardFlowDone = true;
                activity.runPendingCallback();
                return Unit.INSTANCE;
            case 2:
                activity.reportPending = true;
                activity.runPendingCallback();
                return Unit.INSTANCE;
            case 3: {
                // Passing kind 1 as the refresh callback means rewardFlowDone is set only once the
                // ranking refresh calls back.
                RankingHelper.refreshRanking(new CompleteActivityAction(1, activity));
                return Unit.INSTANCE;
            }
            default: {
                int taskId = activity.taskId;
                // Retries only for a positive task id on a screen that is neither completed nor
                // finishing.
                if (taskId > 0 && !activity.isCompleted && !activity.isFinishing()) {
                    activity.showLoadingDialog();
                    CompletionUploader uploader = CompletionUploader.INSTANCE;
                    // If the uploader already has this task completed, there is nothing to resend,
                    // so the loading dialog is closed and the network error shown.
                    if (uploader.isCompleted(taskId)) {
                        activity.dismissLoadingDialog();
                        activity.showNetworkError();
                        return Unit.INSTANCE;
                    }
                    Iterator<Discover2CompletionRequest> iterator = Discover2Store.INSTANCE.getPendingRequests().iterator();
                    Discover2CompletionRequest req = null;
                    while (iterator.hasNext()) {
                        Discover2CompletionRequest it = iterator.next();
                        if (it.getTaskId() == taskId) {
                            req = it;
                            break;
                        }
                    }
                    if (req != null) {
                        // Any scheduled send for the task is cancelled before the first matching
                        // pending request is sent now. The loading dialog is not dismissed on this
                        // path.
                        uploader.cancelScheduled(taskId);
                        uploader.send(req);
                    } else {
                        activity.dismissLoadingDialog();
                        activity.showNetworkError();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
