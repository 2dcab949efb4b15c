/*
 * Runnable that calls getZXID on the ZXManager singleton with the stored zxid and listener; if
 * that throws, the listener gets code 10000 with the message and the error is reported.
 */
package com.zx2.device;

import com.zx2.sdk.api.ZXIDListener;

public class ZXIDTask implements Runnable {

    public final String zxid;
    public final ZXIDListener listener;

    public ZXIDTask(ZXManager sdkManager, String zxid, ZXIDListener listener) {
        this.zxid = zxid;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ZXManager.getInstance().getZXID(zxid, listener);
        } catch (Throwable e) {
            if (listener != null) {
                listener.onFailed(10000, e.getMessage());
            }
            ErrorReporter.report(e, MessageBuilder.start("ZXManager.getZXID(zxidListener) failed: "));
        }
    }

}
