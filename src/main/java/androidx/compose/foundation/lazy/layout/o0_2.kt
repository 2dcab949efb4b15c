package androidx.compose.foundation.lazy.layout

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.media.AudioManager
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.talk.adapter.StrokeLengthInitializer
import com.cylazo.util.ProfileServiceListener

/**
 * The recording screen's bluetooth headset helper: `b_3` is the headset state (1 connected, 0
 * disconnected, -1 not known yet), `h(on)` routes the recording through the headset (SCO) or back.
 */
class o0_2(@JvmField val c: SpeechBaseActivity) {
    @JvmField
    var b_3: Int = -1

    val audioManager: AudioManager by lazy { StrokeLengthInitializer(this, 6).invoke() as AudioManager }

    init {
        BluetoothAdapter.getDefaultAdapter()?.getProfileProxy(c, ProfileServiceListener(this), BluetoothProfile.HEADSET)
    }

    fun h(on: Boolean) {
        val manager = audioManager
        if (on) {
            manager.mode = AudioManager.MODE_IN_COMMUNICATION
            manager.startBluetoothSco()
            manager.isBluetoothScoOn = true
        } else {
            manager.isBluetoothScoOn = false
            manager.stopBluetoothSco()
            manager.mode = AudioManager.MODE_NORMAL
        }
    }
}
