/*
 * Click handler for the help center, keyed by an action code: 0 opens the message list, 1 and 2
 * open the feedback form, and any other code runs a version check; every branch first logs its own
 * analytics event.
 */
package app.callback2;

import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;
import com.cylazo.message.MessageActivity;
import com.cylazo.setting.FeedBackActivity;
import com.cylazo.setting.HelpCenterActivity;

import ui.ViewUtils;

public final class HelpCenterClickListener implements View.OnClickListener {

    public final int action;
    public final HelpCenterActivity activity;

    public HelpCenterClickListener(HelpCenterActivity activity, int kind) {
        this.action = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        CylaZoBaseActivity activity = this.activity;

        switch (action) {
            case 0:
                int i = HelpCenterActivity.$stable;
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "feedbackHelpCenter_bell");
                ViewUtils.startActivity(activity, MessageActivity.class, false);
                break;
            case 1:
                int j = HelpCenterActivity.$stable;
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "feedbackHelpCenter_suggestions");
                // The feedback screen receives the tag extra as the string "0" here for
                // suggestions and "1" in the next case for feedback, so both entries share one
                // activity.
                ViewUtils.startActivityWithExtra(activity, "tag", "0", FeedBackActivity.class);
                break;
            case 2:
                int k = HelpCenterActivity.$stable;
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "feedbackHelpCenter_feedback");
                ViewUtils.startActivityWithExtra(activity, "tag", "1", FeedBackActivity.class);
                break;
            default:
                int l = HelpCenterActivity.$stable;
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "feedbackHelpCenter_version");
                // Passes true, the same argument the About screen's version check uses.
                activity.checkVersion(true);
                break;
        }
    }
}
