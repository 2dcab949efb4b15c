/*
 * Receives the outcome of a URL-based operation: success with a local path, an error code and
 * message, or progress as an amount done out of a total.
 */
package com.cylazo.util;

public interface StatusListener {
    void onSuccess2(String localPath, String url);

    void onError(String errorCode, String errorMsg);

    void onProgress(long progress, long total, String url);
}
