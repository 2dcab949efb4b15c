/*
 * Handles clicks on the moment search page by kind: 0 closes the page, 1 empties the search box,
 * and any other kind runs the search.
 */
package com.cylazo.talk;

import android.view.View;

/**
 * 朋友圈搜索页点击：返回 / 清除搜索框 / 执行搜索。
 */
public final class MomentSearchClickListener implements View.OnClickListener {

    public final int kind;
    public final MomentSearchActivity activity;

    public MomentSearchClickListener(MomentSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MomentSearchActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Only the text is cleared. No search is run, and any earlier results stay on
                // screen.
                activity.getBinding().searchEditView.setText("");
                return;
            default:
                activity.search();
                return;
        }
    }
}
