/*
 * Load-more callback for two paged list screens: KnowlGrammarListActivity for id 0 and
 * UserListActivity for any other id. Both branches return early when canLoadMore is false or
 * loading is true. Otherwise they mark loading, advance page and call loadData.
 */
package com.cylazo.course;

import com.cylazo.base.CylaZoBaseActivity;

import widget.Callback2;
import widget.RefreshLayout;

public final /* synthetic */ class KnowlUserListCallback implements Callback2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CylaZoBaseActivity activity;

    public /* synthetic */ KnowlUserListCallback(CylaZoBaseActivity cylaZoBaseActivity, int i) {
        this.$r8$classId = i;
        this.activity = cylaZoBaseActivity;
    }

    @Override // widget.Callback2
    public final void onLoadMore(RefreshLayout refreshLayout) {
        CylaZoBaseActivity cylaZoBaseActivity = this.activity;
        switch (this.$r8$classId) {
            case 0:
                KnowlGrammarListActivity knowlGrammarListActivity = (KnowlGrammarListActivity) cylaZoBaseActivity;
                // Setting loading before loadData stops a second load-more event from requesting
                // the same page again. If nothing clears the flag afterward, every later call
                // returns early and paging stalls.
                if (!knowlGrammarListActivity.canLoadMore || knowlGrammarListActivity.loading) {
                    return;
                }
                knowlGrammarListActivity.loading = true;
                knowlGrammarListActivity.page++;
                knowlGrammarListActivity.loadData();
                return;
            default:
                UserListActivity userListActivity = (UserListActivity) cylaZoBaseActivity;
                if (!userListActivity.canLoadMore || userListActivity.loading) {
                    return;
                }
                userListActivity.loading = true;
                userListActivity.page++;
                userListActivity.loadData();
                return;
        }
    }
}
