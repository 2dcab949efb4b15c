package com.jalvemex.library.base;

import androidx.lifecycle.l0_2;

import com.cylazo.base.BaseActivity;

import kotlinx.coroutines.i0_2;

import result.ResultCallback;

/**
 * Result handler for a permission request. The photo work starts only when the result is true.
 */
public final class TakePhotoCallback implements ResultCallback {
    public final BaseActivity activity;

    public TakePhotoCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast assumes the result is a Boolean; any other type throws ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            i0_2.s(l0_2.f(this.activity), null, null, new BasePhotoActivity$takePhotoInternal$1(this.activity, null), 3);
        }
    }
}
