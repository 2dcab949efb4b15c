package com.zx2.device;

public class RefreshTask implements Runnable {
    public RefreshTask(final ZXManager manager, final boolean forceUpdate) {

    }

    @Override
    public void run() {
        try {
            ZXManager.getImpl().refresh(false);
        } catch (Throwable e) {
            DebugLog.debugLog(e.getMessage());
        }
    }
}
