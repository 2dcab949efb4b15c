/*
 * Runnable that resolves an identifier for the callback. It loads the id JSON from the shared
 * AppContext cache and asks the Dispatcher2 id provider only when the cache is empty or "{}". It
 * then reports either device property "62" or the cached openid. A loading failure reports code
 * 10000 and stops, and an openid of OPENID_CLOSED reports 10001.
 */
package com.zx2.device;

import android.content.Context;
import android.text.TextUtils;

import com.zx2.sdk.api.Callback;

import org.json.JSONObject;

public class OpenIdTask implements Runnable {

  public final Context context;
  public final Callback callback;

  public OpenIdTask(ZXManager defaultManager, Context context, com.zx2.sdk.api.Callback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void run() {
    String cachedId;
    try {
      Context context = this.context;
      // The fetched value is stored back in the cache, so later runs skip the provider.
      if (TextUtils.isEmpty(AppContext.cachedId) || "{}".equals(AppContext.cachedId)) {
        AppContext.context = context.getApplicationContext();
        Dispatcher2 dispatcher = Dispatcher2.Holder.instance;
        AppContext.setIdProvider(dispatcher.idProvider);
        cachedId = dispatcher.idProvider.getId(16);
        AppContext.cachedId = cachedId;
      } else {
        cachedId = AppContext.cachedId;
      }
    } catch (Throwable t) {
      if (callback != null) {
        callback.onFailed(10000, t.getMessage());
      }
      ErrorReporter.report(t, MessageBuilder.start("ZXManager.getZXID(zxidListener) failed: "));
      return;
    }
    try {
      // With no cached id, the device property is sent even if empty, and a value marked in
      // invalidSerials is replaced by an empty string.
      if (TextUtils.isEmpty(cachedId)) {
        String serial = DeviceInfo.getDeviceProperty("62");
        if (DeviceInfo.invalidSerials.get(serial) == Boolean.TRUE) {
          serial = "";
        }
        callback.onSuccess(serial);
      } else {
        // optString gives "" when openid is absent, and a malformed cache throws into the catch
        // below, which reports code 10000.
        String openId = new JSONObject(cachedId).optString("openid");
        if ("OPENID_CLOSED".equals(openId)) {
          callback.onFailed(10001, "未开通");
        } else {
          String serial = DeviceInfo.getDeviceProperty("62");
          // fall back to the open id when the serial is marked invalid
          if (DeviceInfo.invalidSerials.get(serial) != Boolean.TRUE) {
            openId = serial;
          }
          callback.onSuccess(openId);
        }
      }
    } catch (Throwable t) {
      try {
        // If reporting the failure throws, a second onFailed is tried and that error is reported.
        callback.onFailed(10000, t.getMessage());
      } catch (Throwable t2) {
        if (callback != null) {
          callback.onFailed(10000, t2.getMessage());
        }
        ErrorReporter.report(t2, MessageBuilder.start("ZXManager.getZXID(zxidListener) failed: "));
      }
    }

  }
}
