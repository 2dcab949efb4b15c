/*
 * Passes a Play services task's success result to a stored callback. That callback must be a
 * BarcodeResultHandler, or the cast throws on success.
 */
package com.cylazo.qr_scanner;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ScanSuccessListener implements OnSuccessListener {

    public final int type;
    public final Function1 callback;

    public ScanSuccessListener(Function1 callback,int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onSuccess(Object o) {
        // Both branches pass the same result to the same callback, so the type value does not
        // change what the handler receives.
        switch (this.type) {
            case 0:
                ((BarcodeResultHandler)callback).invoke(o);
                break;
            default:
                int requestCode = QrScanActivity.NO_REQUEST_CODE;
                ((BarcodeResultHandler)callback).invoke(o);
                break;
        }

        
    }
}
