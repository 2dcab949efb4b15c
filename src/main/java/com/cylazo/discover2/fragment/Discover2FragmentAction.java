/*
 * Fragment action chosen by type: type 0 shows the weak-network toast, and any other type resets
 * the fragment's exposure state and then reloads the home data. The same code runs as a Kotlin
 * no-argument function and as a click listener, since onClick just calls invoke.
 */
package com.cylazo.discover2.fragment;

import com.cylazo.R;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class Discover2FragmentAction implements Function0<Unit>, View.OnClickListener {
    public final Discover2Fragment fragment;
    public final int type;

    public Discover2FragmentAction(int type, Discover2Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        int type = this.type;
        Discover2Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                ViewUtils.showToast(fragment, R.string.weak_network_msg);
                return Unit.INSTANCE;
            default:
                // Exposure is reset before the home load starts.
                fragment.resetExposure();
                fragment.loadHome();
                return Unit.INSTANCE;
        }
    }

    /** The retry button of the network error view runs the reload (type 1). */
    @Override
    public final void onClick(View v) {
        invoke();
    }
}
