/*
 * Runnable that marks the shared id provider as authorized (state 1), initializes the ZXManager
 * singleton and then notifies the permission callback; any other throwable is reported and the
 * callback is skipped.
 */
package com.zx2.device;

import com.zx2.sdk.api.PermissionCallback;

public class AuthorizeTask implements Runnable {

    public final PermissionCallback callback;

    public AuthorizeTask(ZXManager zXManager, PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }

    @Override
    public void run() {
        try {
            Dispatcher2.Holder.instance.idProvider.setState(1);
            DebugLog.log("用户已授权获取卓信ID");
            // Init is caught on its own, so a failed init is only logged and onAuthorized still
            // runs.
            try {
                ZXManager.getInstance().init(AppContext.context);
            } catch (Exception e) {
                DebugLog.debugLog(e.getMessage());
            }
            callback.onAuthorized();
        } catch (Throwable t) {
            ErrorReporter.report(t, MessageBuilder.start("卓信ID授权失败 error: "));
        }
    }

}
