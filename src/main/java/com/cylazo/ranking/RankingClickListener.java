/*
 * Routes clicks on ranking screens to one of three activity actions, picked by the type stored
 * with the activity. Type 0 closes a RankingActivity, type 1 makes a RankingChangeActivity run a
 * new RankingActionCallback, and any other type closes a RankingRewardReceiveActivity.
 */
package com.cylazo.ranking;

import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;

public final class RankingClickListener implements View.OnClickListener {
    // Selects which screen's action this listener runs
    public final int type;

    public final CylaZoBaseActivity activity;

    public RankingClickListener(CylaZoBaseActivity cylaZoBaseActivity, int type) {
        this.type = type;
        this.activity = cylaZoBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CylaZoBaseActivity cylaZoBaseActivity = this.activity;
        // Each branch casts the stored activity, so the type must be paired with the matching
        // activity class, or the click throws ClassCastException.
        switch (type) {
            case 0:
                ((RankingActivity) cylaZoBaseActivity).finish();
                break;
            case 1: {
                RankingChangeActivity rankingChangeActivity = (RankingChangeActivity) cylaZoBaseActivity;
                rankingChangeActivity.runAction(new RankingActionCallback(rankingChangeActivity, 1));
                break;
            }
            default:
                ((RankingRewardReceiveActivity) cylaZoBaseActivity).finish();
                break;
        }
    }
}
