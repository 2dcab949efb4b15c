/*
 * Click handler for the result screen: action 0 moves on by requesting configuration with a
 * callback, and any other action closes the screen.
 */
package com.cylazo.discover;

import android.view.View;

public final class DiscoverResultClickListener implements View.OnClickListener {

    public final DiscoverResultActivity activity;
    public final int action;

    public DiscoverResultClickListener(DiscoverResultActivity discoverResultActivity, int action) {
        this.action = action;
        this.activity = discoverResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DiscoverResultActivity resultActivity = this.activity;
                int companion = DiscoverResultActivity.INSTANCE;
                // The action object with code 2 is handed to the config callback, which decides
                // when it runs.
                DiscoverResultAction discoverResultAction = new DiscoverResultAction(resultActivity, 2);
                // Set before requestConfig runs, so the flag is already true when the callback is
                // invoked, even synchronously.
                resultActivity.nextClicked = true;
                resultActivity.requestConfig(new DiscoverResultConfigCallback(resultActivity, discoverResultAction, 0));
                return;
            default:
                DiscoverResultActivity resultActivity2 = this.activity;
                int companion2 = DiscoverResultActivity.INSTANCE;
                resultActivity2.finish();
                return;
        }
    }
}
