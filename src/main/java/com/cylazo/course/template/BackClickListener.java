/*
 * A click handler that casts its context to BackNavigationActivity and calls navigateBack. Every
 * branch of the switch does the same thing, so the index does not change the result.
 */
package com.cylazo.course.template;

import android.content.Context;
import android.view.View;

import com.cylazo.base.BackNavigationActivity;

import views.ViewClickListener;

public final class BackClickListener extends ViewClickListener {
    public final int index;
    public final Context context;

    public BackClickListener(Context context, int i) {
        this.index = i;
        // The context must be a BackNavigationActivity, or the casts in onViewClick throw
        // ClassCastException when clicked.
        this.context = context;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.index) {
            case 0:
                ((BackNavigationActivity) this.context).navigateBack();
                return;
            case 1:
                ((BackNavigationActivity) this.context).navigateBack();
                return;
            case 2:
                ((BackNavigationActivity) this.context).navigateBack();
                return;
            case 3:
                ((BackNavigationActivity) this.context).navigateBack();
                return;
            default:
                ((BackNavigationActivity) this.context).navigateBack();
                return;
        }
    }
}
