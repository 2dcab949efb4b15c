/*
 * Stateless ActionRunnable whose run only calls HttpUtil$ai$2$1.onComplete.
 */
package com.cylazo.api;

import callbacks.ActionRunnable;

public final class HttpFlushTask implements ActionRunnable {
    @Override
    public final void run() {
        HttpUtil$ai$2$1.onComplete();
    }
}
