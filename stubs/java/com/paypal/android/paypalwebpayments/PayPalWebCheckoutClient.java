// Stand-in for the PayPal SDK's web checkout (com.paypal.android.paypalwebpayments, not served by
// Maven Central). There is no PayPal here: a checkout never starts and answers that nothing was
// paid, and a return to the app finishes no payment.
package com.paypal.android.paypalwebpayments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.paypal.android.corepayments.CoreConfig;

public class PayPalWebCheckoutClient {
    public interface StartCallback {
        void onResult(String result);
    }

    public PayPalWebCheckoutClient(Context context, CoreConfig configuration) {
    }

    public void start(Activity activity, PayPalWebCheckoutRequest request, StartCallback callback) {
        callback.onResult("failure: PayPal unavailable, order " + request.orderId + " unpaid");
    }

    /** The result of a return to the app: never a finished payment. */
    public String finishStart(Intent intent) {
        return "no result";
    }
}
