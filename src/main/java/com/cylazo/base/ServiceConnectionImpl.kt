/*
 * Service connection that acts on kind. With kind 0, it starts a billing client connection for a
 * CylaZoBaseActivity when the service connects. With kind 1, it hands the bound talk service to a
 * TalkTopicActivity and sets the service's callback to the activity's serviceCallback.
 * Disconnection does nothing for either kind.
 */
package com.cylazo.base

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.cylazo.me.MultiModeHandler
import com.my.tracker.obfuscated.ActionDispatcher
import com.cylazo.talk.TalkTopicActivity
import com.cylazo.util.BillingClientUtil
import zalbetro.TalkServiceBinder

// kind selects which of the three connections this instance serves
class ServiceConnectionImpl(
    val target: Any,
    val kind: Int
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (kind) {
            0 -> {
                // Kind 0 expects the target to be a CylaZoBaseActivity; any other target
                // throws ClassCastException here.
                val activity = target as CylaZoBaseActivity
                val billingClient = BillingClientUtil.billingClient
                // An exception from startConnection is printed and swallowed, so the call after
                // this block still runs.
                try {
                    billingClient.startConnection(MultiModeHandler(9, ActionDispatcher(7), DataResetAction(activity, 1)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                org.jetbrains.anko.c_2.a(BillingClientUtil, ActionDispatcher(6))
            }

            1 -> {
                val activity = target as TalkTopicActivity
                // If the binder is not a TalkServiceBinder, service is null. The activity's
                // windowService is then set to null and no callback is set.
                val service = (binder as? TalkServiceBinder)?.service
                activity.windowService = service
                service?.callback = activity.serviceCallback
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0, 1 -> Unit
        }
    }
}
