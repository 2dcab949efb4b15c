/*
 * Runnable for the guide screens, where the type code picks both the expected activity class and
 * the action. Type 0 advances the user-info flow, type 1 sizes that screen's content, and any
 * other type asks a GuideLevelActivity to update its layout. An activity of the wrong class makes
 * the cast fail.
 */
package com.cylazo.guide;

import com.jalvemex.library.base.BaseActivity;

public final class GuideDelayedTask implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public GuideDelayedTask(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        BaseActivity activity = this.activity;
        switch (type) {
            case 0: {
                GuideUserInfoActivity guideUserInfoActivity = (GuideUserInfoActivity) activity;
                // Any index other than -1 goes on to the next step; -1 instead logs the transition
                // page view and shows the over page.
                if (guideUserInfoActivity.getSelectedIndex() != -1) {
                    GuideUserInfoActivity.showNextStep(guideUserInfoActivity);
                    return;
                } else {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(guideUserInfoActivity, "guide_transition_pageview");
                    guideUserInfoActivity.showOverPage();
                    return;
                }
            }
            case 1: {
                GuideUserInfoActivity guideUserInfoActivity = (GuideUserInfoActivity) activity;
                // Uses the scroll view's measured height, so the result is only meaningful after
                // that view has been measured.
                guideUserInfoActivity.getBinding().contentLayout.setMinimumHeight(guideUserInfoActivity.getBinding().scrollView.getMeasuredHeight());
                return;
            }
            default: {
                GuideLevelActivity guideLevelActivity = (GuideLevelActivity) activity;
                guideLevelActivity.updateLayout();
                return;
            }
        }
    }
}
