// Stand-in for the GeeTest captcha SDK's configuration (com.geetest.captcha, not served by Maven Central).
package com.geetest.captcha;

public class GTCaptcha4Config {
    private GTCaptcha4Config() {
    }

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config();
        }
    }
}
