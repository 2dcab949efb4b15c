// Stand-in for the GeeTest captcha SDK's client (com.geetest.captcha, not served by Maven Central).
// It shows no captcha: a verification always fails, so no captcha token is ever handed out.
package com.geetest.captcha;

import android.content.Context;

public class GTCaptcha4Client {
    public interface OnSuccessListener {
        void onSuccess(boolean isValid, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    public interface OnWebViewShowListener {
        void onWebViewShow();
    }

    private OnFailureListener failureListener;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnWebViewShowListener(OnWebViewShowListener listener) {
        return this;
    }

    /** No captcha service here: the failure listener hears so at once. */
    public void verifyWithCaptcha() {
        if (failureListener != null) {
            failureListener.onFailure("captcha service unavailable");
        }
    }

    public void destroy() {
        failureListener = null;
    }
}
