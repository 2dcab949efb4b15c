/*
 * Listener wrapper that clears the SDK's zxidPending flag when an id event arrives, then forwards
 * each event to the wrapped listener.
 */
package com.zx2.device;

import com.zx2.module.base.Listener;

public class ListenerWrapper implements Listener {

    public final ZXSdkImpl sdkImpl;
    public final Listener listener;

    public ListenerWrapper(ZXSdkImpl sdkImpl, Listener listener) {
        this.sdkImpl = sdkImpl;
        this.listener = listener;
    }

    @Override
    public void onMessage(String eventName, String body) {
        try {
            // Both names count as an id arrival; a null eventName throws, and the throw is
            // swallowed, so that event is dropped.
            if(eventName.equals("zxid") || eventName.equals("MESSAGE_ON_ZXID_RECEIVED")) {
                sdkImpl.zxidPending.set(false);
            }
            listener.onMessage(eventName, body);
        } catch (Throwable ignored) {}
    }

}
