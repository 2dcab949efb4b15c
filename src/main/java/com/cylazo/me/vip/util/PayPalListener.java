/*
 * Forwards each PayPal web payment event passed to a() on to
 * PayPalHelper$paypalPay$1.onPayPalEvent, together with the continuation object stored at
 * construction.
 */
package com.cylazo.me.vip.util;

import com.paypal.android.paypalwebpayments.k_2;

import kotlinx.coroutines.f0_2;

public final class PayPalListener implements k_2 {

    public final f0_2 continuation;

    public PayPalListener(f0_2 continuation) {
        this.continuation = continuation;
    }

    public final void a(com.paypal.android.paypalwebpayments.c_2 payPalEvent) {
        PayPalHelper$paypalPay$1.onPayPalEvent(this.continuation, payPalEvent);
    }


}
