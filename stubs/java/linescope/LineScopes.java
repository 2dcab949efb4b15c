// Stand-in for the LINE SDK's scopes (com.linecorp.linesdk, not served by Maven Central): a login
// asks for the profile.
package linescope;

import com.linecorp.linesdk.Scope;

public final class LineScopes {
    public static final Scope defaultScope = Scope.PROFILE;

    private LineScopes() {
    }
}
