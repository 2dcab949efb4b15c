/*
 * A no-argument action whose branch is fixed by type. Type 0 logs an event and starts the medal
 * animation coroutine. Type 1 posts an open-treasure event and plays the unopened box and a
 * pointing hand until the box is tapped. Any other value asks to pin the clock widget. It is
 * passed on as a callback, so the chosen branch runs later.
 */
package com.cylazo.encourage

import androidx.datastore.preferences.AnalyticsTracker
import app.clockwidget.ClockWidgetUpdater
import com.cylazo.event.OpenTreasureEvent
import com.cylazo.ext.postEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.show as visible

class MiddleActivityAction(val activity: EncourageMiddleActivity, val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            // 打开卡片
            0 -> {
                AnalyticsTracker.logEvent(activity, "treasureChestRewards")
                activity.launch(Dispatchers.Main, block = activity.beginShowMedalAnim())
            }
            1 -> {
                activity.postEvent(OpenTreasureEvent())
                // The type 0 listener hides pathAnimIma when the box animation starts.
                activity.middleBinding().boxSVGA.addAnimatorListener(MultiModeAnimatorListener(activity, 0))
                activity.middleBinding().boxSVGA.setAnimation("svga_json/encourage_box_unopen.json")
                activity.middleBinding().boxSVGA.playAnimation()

                // 显示手
                activity.middleBinding().handSVGA.visible()
                activity.middleBinding().handSVGA.setAnimation("svga_json/encourage_hand.json")
                activity.middleBinding().handSVGA.playAnimation()

                activity.launch(Dispatchers.Main, block = activity.beginBoxClickAnim())
                // Type 0 of the click listener removes this listener again, so one setup opens the
                // box once.
                activity.middleBinding().boxSVGA.setOnClickListener(MiddleActivityClickListener(activity, 0))
            }

            else -> {
                ClockWidgetUpdater.requestPinWidget(activity)
            }
        }
    }
}
