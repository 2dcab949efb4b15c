/*
 * Parses JSON responses into one of three result types chosen by kind: kind 0 gives a
 * TokenIssueResult holding an AccessToken and its scopes, kind 1 gives a OneTimePassword, and any
 * other kind gives a LineProfile. Required keys are read with getString or getLong, which throw
 * JSONException when a key is absent, so a malformed response fails the parse rather than
 * returning partial data.
 */
package auth.line;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import common.AiPlayerControl;

import com.linecorp.linesdk.LineProfile;

import idtoken.IdTokenSupport;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import scope.ScopeParser;

import tokens.AccessToken;
import tokens.OneTimePassword;
import tokens.TokenIssueResult;

public final class JsonResponseParser extends AiPlayerControl {

    // 0：access token 响应；1：otpId/otp 响应；其他：LineProfile
    public final int kind;

    public JsonResponseParser(int kind) {
        super(12);
        this.kind = kind;
    }

    /**
     * Builds a kind 0 parser, the access-token form.
     */
    public JsonResponseParser(AuthRequestConfig config) {
        super(12);
        this.kind = 0;
    }

    @Override
    public final Object parseJson(JSONObject json) throws JSONException {
        switch (kind) {
            case 0:
                String tokenType = json.getString("token_type");
                // Any token type other than exactly "Bearer", case included, is rejected before
                // the other fields are read.
                if (!"Bearer".equals(tokenType)) {
                    throw new JSONException("Illegal token type. token_type=" + tokenType);
                }
                String accessToken = json.getString("access_token");
                // expires_in is multiplied by 1000 into milliseconds, e.g. 3600 becomes 3600000,
                // and stored with the current time as the issue time.
                AccessToken oauthToken = new AccessToken(
                        json.getLong("expires_in") * 1000L,
                        System.currentTimeMillis(),
                        accessToken,
                        json.getString("refresh_token")
                );
                List scopes = ScopeParser.parse(json.getString("scope"));
                // Any exception raised while handling id_token is rewrapped as a JSONException
                // carrying only its message.
                try {
                    String idTokenString = json.optString("id_token");
                    if (!TextUtils.isEmpty(idTokenString)) {
                        int zero = Defaults.ZERO;
                        if (!TextUtils.isEmpty(idTokenString)) {
                            try {
                                IdTokenSupport.parse();
                                throw null;
                            } catch (Exception e) {
                                Log.e("IdTokenParser", "failed to parse IdToken", e);
                                throw e;
                            }
                        }
                    }
                } catch (Exception e) {
                    throw new JSONException(e.getMessage());
                }
                return new TokenIssueResult(oauthToken, scopes);
            case 1:
                return new OneTimePassword(json.getString("otpId"), json.getString("otp"));
            default:
                // pictureUrl and statusMessage are optional and stay null when absent; a present
                // pictureUrl is parsed into a Uri.
                String picUrlString = json.optString("pictureUrl", null);
                return new LineProfile(
                        json.getString("userId"),
                        json.getString("displayName"),
                        picUrlString == null ? null : Uri.parse(picUrlString),
                        json.optString("statusMessage", null)
                );
        }
    }
}
