/*
 * Fragment callback that, by kind, either shows the weak-network toast (kind 0) or reloads the
 * home index (any other kind). As a click listener it runs the same invoke, so the kind passed to
 * the constructor decides what a tap does.
 */
package com.cylazo.discover.fragment;

import com.cylazo.R;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class DiscoverFragmentAction implements Function0<Unit>, View.OnClickListener {

    public final int kind;
    public final DiscoverFragment fragment;

    public DiscoverFragmentAction(DiscoverFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                ViewUtils.showFragmentToast(fragment, R.string.weak_network_msg);
                return Unit.INSTANCE;
            default:
                fragment.loadHomeIndex();
                return Unit.INSTANCE;
        }
    }

    /** The retry button of the network error view reloads (kind 1). */
    @Override
    public final void onClick(View v) {
        invoke();
    }
}
