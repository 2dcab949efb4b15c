package com.jalvemex.library.base;

import android.view.View;

import androidx.core.view.f1_2;

import java.util.WeakHashMap;

/**
 * Posted to a view so that it asks for window insets to be dispatched again once the view can
 * receive them.
 */
public final class ApplyInsetsRunnable implements Runnable {
    public final View view;

    public ApplyInsetsRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Reading the static field makes sure the compat class is initialized
        WeakHashMap weakHashMap = f1_2.a;
        this.view.requestApplyInsets();
    }
}
