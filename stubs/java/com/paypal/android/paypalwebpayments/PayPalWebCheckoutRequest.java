// Stand-in for the PayPal SDK's checkout request (com.paypal.android.paypalwebpayments, not served by Maven Central).
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutRequest {
    public final String orderId;

    public PayPalWebCheckoutRequest(String orderId) {
        this.orderId = orderId;
    }
}
