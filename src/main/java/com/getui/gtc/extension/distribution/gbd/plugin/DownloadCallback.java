/*
 * Receives a download's outcome; the plugins shown pass null on failure.
 */
package com.getui.gtc.extension.distribution.gbd.plugin;

import java.text.ParseException;

public interface DownloadCallback {

    void onResult(Object resp) throws ParseException;
}
