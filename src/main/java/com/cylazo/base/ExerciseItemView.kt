package com.cylazo.base

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * App's configuration listener: a change of orientation or display size measures the screen
 * again, so App's screen sizes follow the display.
 */
class ExerciseItemView(private val app: App) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        app.initScreenSize()
    }

    override fun onLowMemory() {
    }
}
