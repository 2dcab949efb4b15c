/*
 * Stops the rx Subscription held in a Ref when its dialog is dismissed. Both mode values do the
 * same thing, and a null element is skipped. The Ref is read at dismiss time, so a subscription
 * stored after this listener was made is still the one that gets stopped.
 */
package com.cylazo.util

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import rx.Subscription

class DismissUnsubscribeListener(
    val subscriptionRef: Ref.ObjectRef<*>,
    val mode: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        when (mode) {
            0 -> {
                (subscriptionRef.element as Subscription?)?.unsubscribe()
            }
            else -> {
                (subscriptionRef.element as Subscription?)?.unsubscribe()
            }
        }
    }
}
