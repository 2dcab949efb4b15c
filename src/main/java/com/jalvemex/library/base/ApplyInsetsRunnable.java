/*
 * Wraps one view so that running it, for instance after it has been posted, asks ViewCompat to
 * request window insets for that view again.
 */
package com.jalvemex.library.base;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ApplyInsetsRunnable implements Runnable {
    public final View view;

    public ApplyInsetsRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewCompat.requestApplyInsets(this.view);
    }
}
