/*
 * Handles the two buttons of the launch privacy dialog. Each logs its own analytics event and
 * passes a choice to the callback: 0 for disagree, 1 for agree. Only the agree path dismisses the
 * dialog. After disagree, the dialog stays open unless the callback closes it.
 */
package com.cylazo.util;

import android.app.Dialog;
import android.view.View;

import androidx.datastore.preferences.AnalyticsTracker;
import com.cylazo.guide.GuideDialogListener;
import com.cylazo.guide.WelcomeActivity;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    // 0: disagree, otherwise agree
    public final int type;
    public final WelcomeActivity activity;
    public final GuideDialogListener callback;
    public final Dialog dialog;

    public PrivacyDialogClickListener(WelcomeActivity activity, GuideDialogListener callback, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                AnalyticsTracker.logEvent(this.activity, "launchprivacy_click_disagree");
                // No dismiss here: the callback gets a dialog that is still showing and decides
                // what happens next.
                this.callback.onSelected(this.dialog, 0);
            }
            default -> {
                AnalyticsTracker.logEvent(this.activity, "launchprivacy_click_agree");
                GuideDialogListener guideDialogListener = this.callback;
                Dialog dialog = this.dialog;
                guideDialogListener.onSelected(dialog, 1);
                // Dismissal comes after onSelected, so the callback still sees the dialog open.
                dialog.dismiss();
            }
        }
    }

}
