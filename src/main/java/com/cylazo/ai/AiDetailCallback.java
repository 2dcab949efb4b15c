/*
 * Pull-to-refresh listener shared by two detail screens. Mode 0 reloads the essay detail through
 * refreshData, and any other mode reloads the image recognition detail through loadDetail.
 */
package com.cylazo.ai;

import com.cylazo.base.CylaZoBaseActivity;

public final class AiDetailCallback implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final CylaZoBaseActivity owner;
    public final int mode;

    public AiDetailCallback(CylaZoBaseActivity cylaZoBaseActivity, int i) {
        this.mode = i;
        this.owner = cylaZoBaseActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The owner is cast per mode, so a mode paired with the other activity type fails with
        // ClassCastException when the user refreshes.
        switch (this.mode) {
            case 0:
                AiEssayDetailActivity aiEssayDetailActivity = (AiEssayDetailActivity) this.owner;
                aiEssayDetailActivity.refreshData();
                return;
            default:
                AiImageRecognitionDetailActivity aiImageRecognitionDetailActivity = (AiImageRecognitionDetailActivity) this.owner;
                aiImageRecognitionDetailActivity.loadDetail();
                return;
        }
    }
}
