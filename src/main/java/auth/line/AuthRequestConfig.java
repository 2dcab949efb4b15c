package auth.line;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import appinfo.AppInfo;

/**
 * Bundles what an auth request needs: app info read from the Context, the redirect URI, and a JSON
 * parser for access-token responses.
 */
public final class AuthRequestConfig {
    /**
     * Shared parser for otpId/otp responses.
     */
    public static final JsonResponseParser OTP_PARSER =
            new JsonResponseParser(1);

    public final JsonResponseParser parser;
    public final Uri redirectUri;
    public final AppInfo channelInfo;

    public AuthRequestConfig(Context context, Uri redirectUri) throws PackageManager.NameNotFoundException {
        this.channelInfo = new AppInfo(context);
        this.parser = new JsonResponseParser(this);
        this.redirectUri = redirectUri;
    }
}
