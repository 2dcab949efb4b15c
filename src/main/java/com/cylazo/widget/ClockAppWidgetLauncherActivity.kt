package com.cylazo.widget

import android.app.Activity
import android.os.Bundle

/** Opened from the clock widget: starts the app as its launcher icon would, then goes away. */
class ClockAppWidgetLauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
