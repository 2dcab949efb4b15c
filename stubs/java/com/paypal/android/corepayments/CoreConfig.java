// Stand-in for the PayPal SDK's configuration (com.paypal.android.corepayments, not served by Maven Central).
package com.paypal.android.corepayments;

public class CoreConfig {
    public final String clientId;
    public final Environment environment;

    public CoreConfig(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }
}
