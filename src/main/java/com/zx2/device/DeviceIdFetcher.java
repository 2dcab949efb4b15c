/*
 * Reads the device unique id synchronously by running DeviceUniqueIdTask on a new thread and
 * waiting for its callback.
 */
package com.zx2.device;

import com.zx2.module.base.Callback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeviceIdFetcher {

    public static final String getDeviceUniqueId() {
        // A single-element array lets the anonymous callback hand the result back from the worker
        // thread.
        final String[] result = {""};
        try {
            CountDownLatch latch = new CountDownLatch(1);
            Callback callback = new Callback() {
                @Override
                public void callback(String deviceUniqueId) {
                    try {
                        result[0] = deviceUniqueId;
                        latch.countDown();
                    } catch (Throwable ignored) {
                    }
                }
            };
            Thread deviceUniqueIdThread = new Thread(new DeviceUniqueIdTask(callback));
            deviceUniqueIdThread.setUncaughtExceptionHandler(new CrashHandler());
            deviceUniqueIdThread.start();
            // Waits at most one second; on timeout, interruption or any other throwable the method
            // returns the initial empty string.
            latch.await(1, TimeUnit.SECONDS);
        } catch (Throwable ignored) {
        }
        return result[0];
    }

}
