/*
 * Handles two kinds of click on the search screen by mode: mode 0 clears the search text, and any
 * other mode finishes CollectSearchActivity.
 */
package com.cylazo.me;

import android.view.View;

public final class CollectSearchClickListener implements View.OnClickListener {
    public final int mode;
    public final CollectSearchActivity activity;

    public CollectSearchClickListener(CollectSearchActivity collectSearchActivity, int mode) {
        this.mode = mode;
        this.activity = collectSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.getBinding().editTextView.setText("");
                return;
            default:
                this.activity.finish();
        }
    }
}
