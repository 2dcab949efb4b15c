/*
 * Listens for Bluetooth profile proxy connect and disconnect callbacks and mirrors only the
 * headset profile's state into the target's headsetState. Events for all other profiles are
 * ignored.
 */
package com.cylazo.util

import android.bluetooth.BluetoothProfile

class ProfileServiceListener(val target: androidx.compose.foundation.lazy.layout.BluetoothHeadsetHelper) :
    BluetoothProfile.ServiceListener {
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        // Only profile 1 (BluetoothProfile.HEADSET) updates headsetState: 1 while connected, 0 after
        // disconnect.
        if (profile == 1) {
            target.headsetState = 1
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        if (profile == 1) {
            target.headsetState = 0
        }
    }
}
