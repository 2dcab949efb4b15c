// Stand-in for the LINE SDK's login screen (com.linecorp.linesdk, not served by Maven Central).
// No LINE app or server answers here: the screen closes at once and hands back a failed result.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("authentication_result", new LineLoginResult(
                LineApiResponseCode.AUTHENTICATION_AGENT_ERROR, new LineApiError(-1, "LINE login is not available.")));
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
