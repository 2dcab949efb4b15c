/*
 * Counts a task's remaining time down once per timer tick, using a shared LongRef as the counter.
 * A positive value is written into the time label; zero or below hides the countdown and greys the
 * button.
 */
package com.cylazo.task

import android.graphics.Color
import com.cylazo.ext.AppUtils
import com.cylazo.util.SilentSubscriber
import kotlin.jvm.internal.Ref
import ui.hide

/**
 * 任务剩余时间倒计时，每次回调后剩余时间减 1：
 *   剩余时间大于 0：刷新 timeLeftView
 *   否则：隐藏 timeLeftLayout 并将 btnView 置灰
 */
class CountdownTimerAction (
    val remainingRef: Ref.LongRef,
    val activity: TaskDetailActivity
) : SilentSubscriber() {
    override fun onNext(t: Any?) {
        (t as Number).toLong()
        when {
            remainingRef.element <= 0L -> {
                activity.binding.timeLeftLayout.hide()
                activity.binding.btnView.setColors(Color.parseColor("#AFAFAF"), "#E5E5E5")
            }
            else -> {
                activity.binding.timeLeftView.text =
                    AppUtils.formatDuration(remainingRef.element)
            }
        }
        // Decrements after displaying, so a start of 3 shows 3, 2, 1 and hides the countdown on
        // the fourth tick.
        remainingRef.element--
    }
}
