/*
 * Runnable that starts the shared ProcessRecord and then bootstraps the SDK, which must already be
 * initialized; a failure is sent to the listener as a MESSAGE_ON_ZXID_RECEIVED error JSON with
 * code 10000.
 */
package com.zx2.device;

import com.zx2.module.base.Listener;

public class StartTask implements Runnable {

    public final ZXSdkImpl sdkImpl;

    public StartTask(ZXSdkImpl sdkImpl) {
        this.sdkImpl = sdkImpl;
    }

    @Override
    public void run() {
        try {
            ProcessRecord.Holder.instance.start();
            if (!sdkImpl.initialized.get()) {
                throw new IllegalStateException("ZXSdkImpl not init, should init firstly");
            }
            ZXSdkImpl.bootstrap(sdkImpl);
        } catch (Throwable t) {
            Listener listener = sdkImpl.listener;
            // Both the notification and the error report happen only when a listener is set.
            if (listener != null) {
                listener.onMessage("MESSAGE_ON_ZXID_RECEIVED", JsonUtils.buildErrorJson(10000, t.getMessage()));
                ErrorReporter.report(t, new StringBuilder("ZXCore start failed: "));
            }
        }
    }
}
