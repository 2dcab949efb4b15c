package androidx.compose.foundation.lazy.layout

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.media.AudioManager
import com.cylazo.api.ClockApi
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.me.ActionPlanActivity
import com.cylazo.me.ActionPlanCallBack
import com.cylazo.talk.adapter.StrokeLengthInitializer
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.ProfileServiceListener

/**
 * The recording screen's bluetooth headset helper: `headsetState` is the headset state (1 connected, 0
 * disconnected, -1 not known yet), `routeThroughHeadset(on)` routes the recording through the headset (SCO) or back.
 * Made with an action plan screen instead, it is the follow-up of its check-in dialog, chosen by kind:
 * 11: the streak repair was confirmed: the day ([date]) is mended with its study [duration] and the plan reloads.
 */
class BluetoothHeadsetHelper : DialogResultCallback {
    @JvmField
    var speechActivity: SpeechBaseActivity? = null

    @JvmField
    var headsetState: Int = -1

    private var plan: ActionPlanActivity? = null
    private var date: String? = null
    private var duration = 0
    private var kind = -1

    constructor(speechActivity: SpeechBaseActivity) {
        this.speechActivity = speechActivity
        BluetoothAdapter.getDefaultAdapter()?.getProfileProxy(speechActivity, ProfileServiceListener(this), BluetoothProfile.HEADSET)
    }

    constructor(activity: ActionPlanActivity, date: String?, duration: Int, kind: Int) {
        this.plan = activity
        this.date = date
        this.duration = duration
        this.kind = kind
    }

    val audioManager: AudioManager by lazy { StrokeLengthInitializer(this, 6).invoke() as AudioManager }

    fun routeThroughHeadset(on: Boolean) {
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

    override fun onSelected(dialog: Dialog, index: Int) {
        when (kind) {
            11 -> {
                val activity = plan ?: return
                ClockApi.mendClock(date ?: "", duration.toString(), ActionPlanCallBack(activity, 3))
            }
        }
    }
}
