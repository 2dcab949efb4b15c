/*
 * Routes call audio to a Bluetooth headset. The constructor requests the HEADSET profile proxy,
 * and the listener records connection changes in `proxyStatus` (-1 before any event, 1 connected,
 * 0 disconnected) and keeps the proxy. `applyProxyStatus` turns that status into `setScoEnabled`,
 * which switches the audio mode and picks the routing API by SDK level. `release` closes the kept
 * proxy.
 */
package com.cylazo.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

class BluetoothHelper(private val context: Context) {

    /**
     * Listener events arrive asynchronously, so the value can still be -1 right after
     * construction.
     */
    var proxyStatus = -1
    /**
     * The AudioManager is fetched on the first `setScoEnabled` call, not in the constructor.
     */
    private val audioManagerLazy: Lazy<AudioManager> = lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val audioManager: AudioManager by audioManagerLazy
    private var headsetProxy: BluetoothProfile? = null

    init {
        try {
            // `as?` yields null when the service is unavailable, and the proxy request is then
            // skipped without any log.
            val bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
            bluetoothAdapter?.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    if (profile == BluetoothProfile.HEADSET) proxyStatus = 1
                    // The proxy is stored for any profile, but only HEADSET is requested, so it is
                    // the headset proxy.
                    headsetProxy = proxy
                }

                override fun onServiceDisconnected(profile: Int) {
                    if (profile == BluetoothProfile.HEADSET) proxyStatus = 0
                }
            }, BluetoothProfile.HEADSET)
        } catch (e: Exception) {
            // Any failure is only logged, and `proxyStatus` stays -1.
            e.printStackTrace()
            AppLogger.log("bluetoothHelper", "初始化异常:${e.localizedMessage} proxyStatus:$proxyStatus")
        }
    }

    fun setScoEnabled(status: Boolean) {
        AppLogger.log("bluetoothHelper", "状态:$status proxyStatus:$proxyStatus")
        try {
            if (status) {
                // The mode is set even when no SCO device is found below.
                audioManager.mode = AudioManager.MODE_IN_CALL
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // On Android 12 and later, the first SCO device is chosen. If there is none,
                    // routing is left unchanged.
                    val bluetoothDevice = audioManager.availableCommunicationDevices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
                    if (bluetoothDevice != null) {
                        audioManager.setCommunicationDevice(bluetoothDevice)
                    }
                } else {
                    // Before Android 12, the flag is set before SCO starts; disabling reverses
                    // this order, stopping first and then clearing the flag.
                    audioManager.isBluetoothScoOn = true
                    audioManager.startBluetoothSco()
                }
                // The manufacturer match ignores case.
                if (Build.MANUFACTURER.equals("huawei", true)) {
                    audioManager.setParameters("bluetooth_enable=1")
                }
            } else {
                audioManager.mode = AudioManager.MODE_NORMAL
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    audioManager.clearCommunicationDevice()
                } else {
                    audioManager.stopBluetoothSco()
                    audioManager.isBluetoothScoOn = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Whatever mode was set before the exception stays in effect.
            AppLogger.log("bluetoothHelper", "修改状态异常:${e.localizedMessage} proxyStatus:$proxyStatus")
        }
    }



    fun applyProxyStatus() {
        // -1 or any other value leaves audio untouched.
        when (proxyStatus) {
            1 -> {
                setScoEnabled(true)
            }
            0 -> {
                setScoEnabled(false)
            }
        }
    }

    fun disableSco() {
        setScoEnabled(false)
    }

    /** Closes the headset proxy when the screen that made this helper is destroyed. */
    fun release() {
        // The adapter is looked up the same way as in `init`. Clearing the field afterwards makes
        // a second call do nothing.
        headsetProxy?.let { (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.closeProfileProxy(BluetoothProfile.HEADSET, it) }
        headsetProxy = null
    }
}
