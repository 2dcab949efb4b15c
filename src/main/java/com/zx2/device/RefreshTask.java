/*
 * Asks the manager implementation to refresh, passing on the force flag, and logs any failure's
 * message for debugging.
 */
package com.zx2.device;

public class RefreshTask implements Runnable {
    private final boolean forceUpdate;

    public RefreshTask(final ZXManager manager, final boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        try {
            ZXManager.getImpl().refresh(forceUpdate);
        } catch (Throwable e) {
            DebugLog.debugLog(e.getMessage());
        }
    }
}
