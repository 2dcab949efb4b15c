// Stand-in for the LINE SDK's login entry (LineLoginApi.getLoginIntent; com.linecorp.linesdk, not
// served by Maven Central): the intent opens the stand-in login screen, which always fails.
package linelogin;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public final class LineLoginHelper {
    private LineLoginHelper() {
    }

    public static Intent getLoginIntent(Context context, LineAuthenticationConfig config, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class);
    }
}
