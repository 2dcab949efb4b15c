/*
 * Saves a downloaded body to filePath, then hands the raw bytes to the callback. Failures, failed
 * writes and missing bodies all deliver null instead. After a successful write, the first
 * non-empty ETag response header goes to the callback before the bytes do. A 304 response also
 * reports null, and it sends an empty ETag when the local file no longer exists. ETags are
 * delivered only when the callback implements ETagCallback.
 */
package com.getui.gtc.extension.distribution.gbd.plugin.impl;

import android.text.TextUtils;

import com.getui.gtc.extension.distribution.gbd.plugin.BaseRequest;
import com.getui.gtc.extension.distribution.gbd.plugin.DownloadCallback;
import com.getui.gtc.extension.distribution.gbd.plugin.ETagCallback;
import com.getui.gtc.extension.distribution.gbd.utils.FileUtils;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class FileDownloadPlugin extends BaseRequest {

    private static final String LOG_TAG = "GBD_GFEHP";

    /**
     * The URL appears only in log messages here. filePath is both the write target and the file
     * checked after a 304.
     */
    private final String url;
    private final String filePath;

    public FileDownloadPlugin(String url,String filePath,DownloadCallback callback) {
        this.callback = callback;
        this.url = url;
        this.filePath =filePath;
    }

    @Override
    public final void onFailure(int code) {
        GBDLog.d(LOG_TAG, url + " dl failed. " + code);

        // The null result is delivered before the 304 check, so for a missing file the empty ETag
        // arrives after onResult.
        if (callback != null) {
            try {
                callback.onResult(null);
            } catch (Throwable e) {
                GBDLog.e(e);
            }

            if(code == 304){
                GBDLog.d(LOG_TAG, url + " file exists not need down, code = " + code);
                // not modified, but the local copy is gone: reset the stored ETag
                if (!new File(filePath).exists()) {
                    notifyEtag("");
                }
            }else {
                GBDLog.d(LOG_TAG, url + " dl failed. " + code);
            }
        }
    }

    /**
     * Callbacks that are plain DownloadCallbacks receive no tag; the call does nothing for them.
     */
    private void notifyEtag(String etag) {
        if (callback instanceof ETagCallback) {
            ((ETagCallback)callback).onEtag(etag);
        }
    }

    @Override
    public final void onFailure(Throwable th)  {
        GBDLog.d(LOG_TAG, url + " dl failed.");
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
        GBDLog.d(LOG_TAG, url + " dl success");

        try {
            if (callback != null) {
                if(null == body){
                    callback.onResult(null);
                }else {
                    // A failed write reports null and returns before any ETag is sent, so a tag is
                    // never announced for a file that was not saved.
                    if (!FileUtils.writeBytes(body,filePath)) {
                        callback.onResult(null);
                        return;
                    }
                    GBDLog.d(LOG_TAG, url + " dl s, save to file with code = 200");
                    // 下载成功，读取ETag回调
                    if (respHeader.size() > 0) {
                        // The header is looked up under the key spelled exactly "ETag". Only its
                        // first value is used, and an empty value sends nothing.
                        List<String> etags = respHeader.get("ETag");
                        if (etags != null && etags.size() > 0) {
                            final String eTag = etags.get(0);
                            if (!TextUtils.isEmpty(eTag)) {
                                notifyEtag(eTag);
                            }
                        }
                    }

                    // Unlike DefaultHttpPlugin, a success here passes the raw bytes rather than a
                    // map of headers and text.
                    callback.onResult(body);
                }
            }
        } catch (Throwable e) {
            GBDLog.e(e);
        }
    }
}
