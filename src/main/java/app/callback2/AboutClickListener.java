/*
 * Click handler for the About screen whose behavior is fixed at construction by an action code:
 * code 0 runs a version check on the activity, and any other code logs an analytics event and
 * opens the follow-us screen.
 */
package app.callback2;

import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;
import com.cylazo.setting.AboutActivity;
import com.cylazo.setting.FollowUSActivity;

import ui.ViewUtils;

public final class AboutClickListener implements View.OnClickListener {

    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.action = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        CylaZoBaseActivity activity = this.activity;

        // Only 0 is matched; every other value, negative ones included, takes the default branch.
        switch (action) {
            case 0:
                int i = AboutActivity.$stable;
                activity.checkVersion(true);
                break;
            default:
                int j = AboutActivity.$stable;
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_follow");
                ViewUtils.startActivity(activity, FollowUSActivity.class, false);
                break;
        }
    }
}
