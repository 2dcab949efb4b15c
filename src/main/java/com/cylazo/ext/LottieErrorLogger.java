/*
 * Reports Lottie animation failures to AliyunLogger, tagging each one with the animation URL and
 * the throwable's message, which is written as "null" when the throwable has none.
 */
package com.cylazo.ext;

import com.cylazo.util.AliyunLogger;

public final class LottieErrorLogger implements com.airbnb.lottie.LottieListener<Throwable> {
    public final String url;

    public LottieErrorLogger(String url) {
        this.url = url;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Throwable result) {
        Throwable error = result;
        AliyunLogger logger = AliyunLogger.INSTANCE;
        String message = error.getMessage();
        logger.logError("LottieError", "url:" + this.url + " " + message);
    }
}
