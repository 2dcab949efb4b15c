// Stand-in for the LINE SDK's login parameters (com.linecorp.linesdk, not served by Maven Central).
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.Collections;
import java.util.List;

public class LineAuthenticationParams {
    private final List<Scope> scopes;

    public LineAuthenticationParams(a_2 builder) {
        this.scopes = builder.a != null ? builder.a : Collections.<Scope>emptyList();
    }

    public List<Scope> getScopes() {
        return scopes;
    }
}
