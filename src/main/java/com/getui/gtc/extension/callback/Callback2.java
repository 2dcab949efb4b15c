/*
 * Receives a single boolean result from an asynchronous operation when it completes.
 */
package com.getui.gtc.extension.callback;

public interface Callback2 {
    void onResult(boolean b);
}
