/*
 * Lazy singleton logger whose static methods send messages straight to the Logger's listener
 * dispatcher, at level 2 for info and level 5 for warn, error and exception. Each method swallows
 * any failure, so logging never throws to callers.
 */
package com.zx2.device;

import android.content.Context;

public class ZXLogger {

    /**
     * The holder class delays building the instance until a static method first touches it.
     */
    public static class Holder {
        public static final ZXLogger instance = new ZXLogger();
    }

    public final Logger logger;

    public ZXLogger() {
        Context context = AppContext.context;
        logger = new Logger();
        logger.setTag("zx2_tag");
        logger.setEnabled(false);
        logger.setLevel(1);
    }


    public static void info(String msg) {
        try {
            Holder.instance.logger.dispatcher.dispatch(2, null, msg, null);
        } catch (Throwable ignored) {}
    }

    public static void warn(String msg) {
        try {
            Holder.instance.logger.dispatcher.dispatch(5, null, msg, null);
        } catch (Throwable ignored) {}
    }

    public static void error(String msg, Throwable throwable) {
        try {
            Holder.instance.logger.dispatcher.dispatch(5, null, msg, throwable);
        } catch (Throwable ignored) {}
    }

    public static void exception(Throwable throwable) {
        try {
            Holder.instance.logger.dispatcher.dispatch(5, null, null, throwable);
        } catch (Throwable ignored) {}
    }

}
