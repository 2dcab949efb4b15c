/*
 * Extends download callbacks with an ETag notification sent by the file plugin.
 */
package com.getui.gtc.extension.distribution.gbd.plugin;

public interface ETagCallback extends DownloadCallback {

    void onEtag(String eTag);
}
