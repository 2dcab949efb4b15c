/*
 * Keeps the clock widgets on the home screen current. The system's update passes every widget id,
 * one by one, to ClockAppWidgetUtil. refresh lets app code start that same path by broadcasting
 * the standard update action to this provider.
 */
package com.cylazo.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.cylazo.widget.util.ClockAppWidgetUtil

/** The study clock home-screen widget: today's check-in state and greeting, tapping opens the app. */
class ClockAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each widget is redrawn separately, with null as the extra argument.
        appWidgetIds.forEach { ClockAppWidgetUtil.updateAppWidgetById(context, appWidgetManager, it, null) }
    }

    companion object {
        /** Asks every placed clock widget to update itself. */
        @JvmStatic
        fun refresh(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            // Finds every instance of this provider that is placed on a home screen.
            val ids = manager.getAppWidgetIds(ComponentName(context, ClockAppWidget::class.java))
            // With no widget placed, no broadcast is sent.
            if (ids.isEmpty()) return
            // The explicit intent reaches only this provider, whose onUpdate then receives exactly
            // these ids.
            context.sendBroadcast(
                Intent(context, ClockAppWidget::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
