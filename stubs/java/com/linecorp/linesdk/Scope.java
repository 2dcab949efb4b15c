// Stand-in for the LINE SDK's login scope (com.linecorp.linesdk, not served by Maven Central).
package com.linecorp.linesdk;

public class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    public Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
