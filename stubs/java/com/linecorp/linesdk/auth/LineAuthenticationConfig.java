// Stand-in for the LINE SDK's login configuration (com.linecorp.linesdk, not served by Maven
// Central): it holds the builder the app made (channel id and the LINE addresses).
package com.linecorp.linesdk.auth;

public class LineAuthenticationConfig {
    private final Object builder;

    public LineAuthenticationConfig(Object builder) {
        this.builder = builder;
    }

    public Object getBuilder() {
        return builder;
    }
}
