/*
 * Fans a log record out to each registered LogListener that reports itself loggable for the level;
 * isLoggable and log both receive null as the tag.
 */
package com.zx2.device;

import java.util.ArrayList;
import java.util.List;

public class ListenerDispatcher {

    public final List<LogListener> listeners = new ArrayList<>();

    public void dispatch(int level, String tag, String message, Throwable throwable) {
        for (LogListener listener : listeners) {
            // Each listener is guarded so that one throwing listener does not stop delivery to the
            // rest.
            try {
                if (listener.isLoggable(level, null)) {
                    listener.log(level, null, message, throwable);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void addListener(LogListener listener) {
        listeners.add(listener);
    }
}
