/*
 * Routes a click on a home lesson item to a screen and logs an event whose name embeds the
 * lesson's level and number. Kind 0 opens the textbook detail screen, gated by the lesson's free
 * flag and a stored vip value. Kind 1 and every other kind both open the unit screen with the
 * lesson id under "lid", and differ only in the event suffix.
 */
package com.cylazo.util

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.course.TextBookDetailActivity
import com.cylazo.course.UnitActivity
import com.cylazo.ext.AppUtils
import com.cylazo.model.BaseLesson
import ui.ViewUtils

class LessonClickListener(
    val context: Context,
    val lesson: BaseLesson,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                AnalyticsTracker.logEvent(context, "home_clickCourse_Level_${lesson.level}_${lesson.num}_text")
                // A free value of 1 lets anyone through. Any other value needs the stored vip
                // value to be 1; otherwise the pay page opens and the method returns before
                // building the bundle.
                val free = lesson.free
                // Paid lessons are only opened for VIP users
                if (free != 1 && com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1) {
                    AppUtils.openPayPage(context, "首页课程-付费课本", "首页课程-付费课本", 8)
                    return
                }
                val bundle = Bundle()
                bundle.putString("id", lesson.id.toString())
                // For level 2, number 5 and title "Greetings", the title passed on is "L2-5
                // Greetings".
                bundle.putString("title", "L${lesson.level}-${lesson.num} ${lesson.title}")
                ViewUtils.startActivity(
                    context,
                    TextBookDetailActivity::class.java,
                    bundle,
                    12
                )
            }
            1 -> {
                AnalyticsTracker.logEvent(context, "home_clickCourse_Level_${lesson.level}_${lesson.num}_continue")
                ViewUtils.startActivityWithExtra(context, "lid", lesson.id.toString(), UnitActivity::class.java)
            }
            else -> {
                AnalyticsTracker.logEvent(context, "home_clickCourse_Level_${lesson.level}_${lesson.num}_review")
                ViewUtils.startActivityWithExtra(context, "lid", lesson.id.toString(), UnitActivity::class.java)
            }
        }
    }

}
