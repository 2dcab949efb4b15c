package com.cylazo.ext;

import com.cylazo.util.AliyunLogger;

/**
 * Lottie failure listener that reports the failing URL with the throwable's message.
 */
public final class LottieErrorLogger implements com.airbnb.lottie.LottieListener {
    public final String url;

    public LottieErrorLogger(String url) {
        this.url = url;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object result) {
        // The result is cast without a check, so only Throwable results may reach here.
        Throwable error = (Throwable) result;
        AliyunLogger logger = AliyunLogger.INSTANCE;
        String message = error.getMessage();
        // The message may be null and is then joined as text.
        logger.logError("LottieError", androidx.camera.camera2.pipe.a_2.n("url:", this.url, " ", message));
    }
}
