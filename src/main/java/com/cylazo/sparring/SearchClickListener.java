/*
 * Handles clicks on ChaoSearchActivity: code 0 closes the screen, and any other code clears the
 * query field and empties the result list.
 */
package com.cylazo.sparring;

import android.view.View;

import com.cylazo.sparring.adapter.SparringChatMainAdapter;

public final class SearchClickListener implements View.OnClickListener {
    // Selects which click action this listener runs.
    public final int action;
    public final ChaoSearchActivity activity;

    public SearchClickListener(ChaoSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChaoSearchActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                activity.getBinding().chaoSearchEditText.setText("");
                SparringChatMainAdapter adapter = activity.adapter;
                // The list is cleared and notifyDataSetChanged is called together; without the
                // notify the list view would keep drawing the removed rows.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
