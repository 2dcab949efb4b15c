/*
 * Static logging helpers: log always forwards the message to ZXLogger at info level, while
 * debugLog writes to the Android error log only when the debug flag is set.
 */
package com.zx2.device;

import android.util.Log;

public class DebugLog {

    public static boolean debug;

    public static void log(String msg) {
        if(debug) {
            // the decorated text is built but not used
            MessageBuilder.start("--- ").append(msg == null ? "null" : msg).append(" ---");
        }
        ZXLogger.info(msg == null ? "null" : msg);
    }

    public static void debugLog(String msg) {
        if(debug) {
            msg = "--- " + (msg == null ? "null" : msg) + " ---";
            Log.e("zx2-DebugMode", msg);
        }
    }

}
