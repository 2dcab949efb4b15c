// Stand-in for the LINE SDK's builder of the login parameters (com.linecorp.linesdk, not served by
// Maven Central; a_2 is its compiled name): a holds the scopes asked for.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.List;

public class a_2 {
    public List<Scope> a;
}
