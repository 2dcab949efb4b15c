/*
 * A one-argument callback whose branch is chosen by type: type 0 takes a ClockInfo and, when the
 * widget tip applies, hands a pin-widget action to c_2.e; any other type closes the encourage
 * screen.
 */
package com.cylazo.encourage

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.azure.core.util.serializer.c_2
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.model.ClockInfo
import com.cylazo.widget.ClockAppWidget

class MiddleActivityCallback(
    val activity: EncourageMiddleActivity,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                // This cast throws for any input that is not a ClockInfo, null included.
                val item: ClockInfo = input as ClockInfo
                val needShow = item.show_widget == 1
                // The tip needs show_widget equal to 1 and a true result from reading the
                // clockWidgetTips preference.
                if (needShow && PrefsHelper.getBoolean(0, "CylaZo", "clockWidgetTips", true)) {
                    val manager = AppWidgetManager.getInstance(activity)
                    val widgets = manager.getAppWidgetIds(ComponentName(activity, ClockAppWidget::class.java))
                    // 尚未添加小组件时才提示
                    if (widgets.isEmpty()) {
                        c_2.e(activity, MiddleActivityAction(activity, 2))
                    }
                }
            }
            else -> {
                activity.closeEncourage()
            }
        }
    }
}
