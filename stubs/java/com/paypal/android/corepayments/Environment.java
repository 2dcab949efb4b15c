// Stand-in for the PayPal SDK's environment (com.paypal.android.corepayments, not served by Maven Central).
package com.paypal.android.corepayments;

public enum Environment {
    LIVE,
    SANDBOX
}
