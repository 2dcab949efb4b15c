/*
 * Sends the app's analytics events through one shared FirebaseAnalytics instance that init
 * creates. Until init has succeeded, every other call does nothing, because each one reaches the
 * instance through a null-safe call. login tags later events with the user id and then logs a
 * login event. reportPurchase builds its own bundle instead of going through logEvent.
 */
package com.cylazo.main.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's own analytics events (tutorial done, sign-up, login, purchases), sent to Firebase Analytics. */
object Analytics {

    private var analytics: FirebaseAnalytics? = null

    fun init(context: Context) {
        analytics = try {
            FirebaseAnalytics.getInstance(context)
        } catch (e: Exception) {
            // If getInstance throws, the error is printed and the field becomes null, so later
            // calls are skipped instead of crashing.
            e.printStackTrace()
            null
        }
    }

    fun logEvent(event: String, value: String? = null) {
        analytics?.logEvent(event, Bundle().apply { value?.let { putString(FirebaseAnalytics.Param.VALUE, it) } })
    }

    fun login(uid: String) {
        analytics?.setUserId(uid)
        logEvent(FirebaseAnalytics.Event.LOGIN)
    }

    fun reportPurchase(uid: String, productId: String, orderNumber: String, amount: String, currency: String?) {
        analytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString("uid", uid)
            putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderNumber)
            // A non-numeric amount is sent as 0.0: "9.99" gives 9.99, but "9,99" gives 0.0.
            putDouble(FirebaseAnalytics.Param.VALUE, amount.toDoubleOrNull() ?: 0.0)
            putString(FirebaseAnalytics.Param.CURRENCY, currency ?: "")
        })
    }
}
