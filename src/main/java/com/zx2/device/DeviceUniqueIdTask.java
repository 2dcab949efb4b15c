/*
 * Runnable that opens a MediaDrm for the scheme in WIDEVINE_UUID, reads its deviceUniqueId byte
 * property and passes it to the callback Base64-encoded without line breaks.
 */
package com.zx2.device;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.zx2.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUniqueIdTask implements Runnable {

    public final Callback callback;

    public DeviceUniqueIdTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaDrm mediaDrm = null;
        String result = "";
        try {
            UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] b = mediaDrm.getPropertyByteArray("deviceUniqueId");
            result = new String(Base64.encode(b, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            ZXLogger.exception(e);
            // Any failure yields an empty string, so the callback receives "" rather than an
            // exception.
            result = "";
        } finally {
            try {
                if (Build.VERSION.SDK_INT >= 28) {
                    if (mediaDrm != null) mediaDrm.release();
                } else {
                    if (mediaDrm != null) mediaDrm.release();
                }
                // Runs in finally after the release, so the callback fires on both the success and
                // the failure path unless release itself throws.
                callback.callback(result);
            } catch (Throwable ignored) {
            }
        }
    }

}
