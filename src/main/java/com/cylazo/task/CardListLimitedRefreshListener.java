package com.cylazo.task;

/**
 * Paging listener for the limited card list, with the same rules as the regular card list.
 */
public final class CardListLimitedRefreshListener implements jc.i_2, b5.j_2 {
    public final CardListLimitedActivity groupActivity;

    @Override
    public void f(jc.d_2 widget) {

        // Page is only incremented when loading is set and no request is running, so overlapping
        // scroll events do not skip pages.
        if (((CardListLimitedActivity)this.groupActivity).loading) {

            if (((CardListLimitedActivity)this.groupActivity).requesting) {
               return;
            } else {
                ((CardListLimitedActivity)this.groupActivity).page++;
                ((CardListLimitedActivity)this.groupActivity).loadData();
            }
        } else {
            return;
        }
    }

    @Override
    public  void b() {
        int index=CardListLimitedActivity.DEFAULT_INDEX;

        // a request is already running: just stop the refresh indicator
        if (((CardListLimitedActivity)this.groupActivity).requesting) {
            ((CardListLimitedActivity)this.groupActivity).getBinding().listRefreshLayout.setRefreshing(false);
        } else {
            ((CardListLimitedActivity)this.groupActivity).loading=false;
            ((CardListLimitedActivity)this.groupActivity).page=1;

            ((CardListLimitedActivity)this.groupActivity).loadData();
        }
    }

    public CardListLimitedRefreshListener(CardListLimitedActivity groupActivity){this.groupActivity=groupActivity;}
}
