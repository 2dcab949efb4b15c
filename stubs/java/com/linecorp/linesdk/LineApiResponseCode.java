// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by Maven Central): the result codes
// of a LINE login.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
