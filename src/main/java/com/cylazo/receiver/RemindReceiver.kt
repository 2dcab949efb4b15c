/*
 * Brings the app forward on a reminder broadcast by relaunching the class of the last activity in
 * ActivityStack, or MainActivity when that list is null or empty.
 */
package com.cylazo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import stack.ActivityStack
import com.cylazo.main.MainActivity

class RemindReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationIntent: Intent;
        if ((ActivityStack.activities?.size ?: 0) > 0) {
            val activityInstance = ActivityStack.activities?.get((ActivityStack.activities?.size ?: 0) - 1)
            notificationIntent = Intent(context,
                activityInstance?.javaClass!!
            );
        } else {
            notificationIntent = Intent(context,
                MainActivity::class.java
            );
        }
        // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP closes
        // activities above an existing instance of the target.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(notificationIntent)
    }
}
