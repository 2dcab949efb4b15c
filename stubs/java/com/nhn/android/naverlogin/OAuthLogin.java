// Stand-in for the Naver login SDK (com.nhn.android.naverlogin, not served by Maven Central).
// It signs no one in: starting the login reports a failure, and there is no token or profile.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

public class OAuthLogin {
    private static final OAuthLogin INSTANCE = new OAuthLogin();

    private OAuthLogin() {
    }

    public static OAuthLogin getInstance() {
        return INSTANCE;
    }

    public void showDevelopersLog(boolean show) {
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        handler.run(false);
    }

    public String getAccessToken(Context context) {
        return null;
    }

    public String requestApi(Context context, String accessToken, String url) {
        return null;
    }
}
