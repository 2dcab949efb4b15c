/*
 * Holds two feedback code strings and a log tag; init has an empty body and does nothing.
 */
package com.getui.gtc.extension.distribution.gbd.utils;

public final class FeedbackUtils {

    private static String TAG = "GBD-FeedbackUtils";

    public static final String CODE_FEEDBACK = "20010";
    public static final String CODE_FEEDBACK_ERROR = "20011";

    public static void init() {

    }
}
