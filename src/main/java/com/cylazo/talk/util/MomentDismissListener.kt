/*
 * Implements one dialog dismiss listener for two cases, chosen by the constructor: type 0 ends an
 * audio recording in MomentEditActivity, and type 1 runs an optional callback and then passes an
 * ad item and parameters to a TalkFragmentDataHandler. The fields keep the constructor arguments
 * without their specific types. onDismiss casts them back according to type, so each field must
 * hold what the matching constructor stored.
 */
package com.cylazo.talk.util

import android.content.DialogInterface
import com.cylazo.model.AdInfoItem
import com.cylazo.talk.MomentEditActivity
import com.cylazo.talk.fragment.TalkFragmentDataHandler
import com.cylazo.util.BaseSubscriber
import java.io.Serializable
import kotlin.jvm.internal.Ref

class MomentDismissListener : DialogInterface.OnDismissListener {
    /**
     * 0 selects the recording cleanup path; any other value takes the handler path.
     */
    @JvmField
    val type: Int
    @JvmField
    val target: Any?
    @JvmField
    val holder: Ref.ObjectRef<*>
    @JvmField
    val argument: Serializable?
    @JvmField
    val extra: Serializable?

    constructor(activity: MomentEditActivity, holder: Ref.ObjectRef<*>, argument: Ref.ObjectRef<*>, extra: Ref.ObjectRef<*>) {
        type = 0
        target = activity
        this.holder = holder
        this.argument = argument
        this.extra = extra
    }

    constructor(holder: Ref.ObjectRef<*>, handler: TalkFragmentDataHandler, adInfo: AdInfoItem, params: HashMap<String, Any>) {
        type = 1
        this.holder = holder
        target = handler
        argument = adInfo
        extra = params
    }

    override fun onDismiss(di: DialogInterface?) {
        when (type) {
            0 -> {
                val activity = target as MomentEditActivity
                // In the type 0 case, argument and extra hold Ref.ObjectRef instances, so these
                // casts reverse what the first constructor stored.
                val argumentRef = argument as Ref.ObjectRef<*>
                val extraRef = extra as Ref.ObjectRef<*>
                activity.stopAudio()
                MomentRecordHelper.cancelRecording(argumentRef, extraRef, activity, false)
                // The holder element may be null if no subscription was stored, and then nothing
                // is unsubscribed.
                val subscriber = holder.element as BaseSubscriber<*>?
                if (subscriber != null) {
                    subscriber.unsubscribe()
                }
            }
            else -> {
                val handler = target as TalkFragmentDataHandler
                val adInfo = argument as AdInfoItem
                val params = extra as HashMap<String, Any>
                // The optional callback runs before handler.invoke, so its effects are in place
                // when the ad item and params are handled.
                val callback = holder.element as (() -> Any?)?
                if (callback != null) {
                    callback.invoke()
                }
                handler.invoke(adInfo, params)
            }
        }
    }
}
