/*
 * Pairs a URI with app info read from the Context; its static parser, of kind 2, reaches the
 * parser's default branch and turns profile JSON into a LineProfile.
 */
package auth.line;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import appinfo.AppInfo;

public final class AuthUriInfo {
    public static final JsonResponseParser PROFILE_PARSER = new JsonResponseParser(2);

    public final Uri uri;
    public final AppInfo channelInfo;

    public AuthUriInfo(Context context, Uri uri) throws PackageManager.NameNotFoundException {
        this.channelInfo = new AppInfo(context);
        this.uri = uri;
    }
}
