/*
 * Callbacks for when a network connection becomes available or is lost.
 */
package com.ralrato.listener;

public interface OnNetworkListener {
    void onAvailable();
    void onLost();
}
