/*
 * Turns BaseRequest outcomes into a single DownloadCallback result. Each failure, whether it
 * arrives as a status code or as an exception, delivers null. A success with a body delivers a map
 * that holds the response headers under HEADER_KEY and the decoded text under DATA_KEY. Exceptions
 * from the callback are logged rather than rethrown.
 */
package com.getui.gtc.extension.distribution.gbd.plugin.impl;

import com.getui.gtc.extension.distribution.gbd.plugin.BaseRequest;
import com.getui.gtc.extension.distribution.gbd.plugin.DownloadCallback;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultHttpPlugin extends BaseRequest {

    private static final String   LOG_TAG = "GBD_DefaultHttpPlugin";

    public DefaultHttpPlugin(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * The status code is ignored, so the callback cannot tell a failed status from a thrown error:
     * both arrive as null.
     */
    @Override
    public final void onFailure(int code) {
        if (callback != null) {
            try {
                callback.onResult(null);
            } catch (Throwable e) {
                GBDLog.e(e);
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        if (callback != null) {
            try {
                callback.onResult(null);
            } catch (Throwable e) {
                GBDLog.e(e);
            }
        }
    }


    @Override
    public final void onSuccess(Map<String, List<String>> respHeader, byte[] body) {
        // An exception thrown by the callback ends up here and is only logged.
        try {
            if (callback != null) {
                // A success without a body is reported the same way as a failure, as null, and no
                // map is built.
                if (body == null) {
                    callback.onResult(null);
                    return;
                }
                Map<String,Object> returnedData = new HashMap<>();
                returnedData.put(HEADER_KEY,respHeader);
                // The body is decoded as UTF-8 whatever charset the headers declare. The header
                // map is stored as the same reference that was received.
                returnedData.put(DATA_KEY,new String(body,"utf-8"));
                callback.onResult(returnedData);
            }
        } catch (Throwable e) {
            GBDLog.e(e);
        }
    }

    /**
     * These are the keys the callback uses to read the headers and the body text from the map it
     * gets on success.
     */
    public static final String HEADER_KEY = "header";
    public static final String  DATA_KEY = "data";
}
