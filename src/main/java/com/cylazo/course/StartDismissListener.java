/*
 * Dismiss listener that ties a dialog to a StartActivity and a ContinuationCallback. On dismissal
 * it closes the loading dialog, clears loading and then invokes the callback with 0.
 */
package com.cylazo.course;

import android.content.DialogInterface;

import com.cylazo.util.ContinuationCallback;

public final /* synthetic */ class StartDismissListener implements DialogInterface.OnDismissListener {
    public final /* synthetic */ ContinuationCallback callback;
    public final /* synthetic */ StartActivity activity;

    public /* synthetic */ StartDismissListener(StartActivity startActivity, ContinuationCallback continuationCallback) {
        this.activity = startActivity;
        this.callback = continuationCallback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        StartActivity startActivity = this.activity;
        // loading is cleared before the callback runs, so anything the callback triggers sees the
        // activity as not loading.
        startActivity.dismissLoadingDialog();
        startActivity.loading = false;
        this.callback.invoke(0);
    }
}
