/*
 * Handles three click actions on the lesson guide screen, picked by kind: closing the guide,
 * skipping it, and flipping night mode. Close and skip first log an analytics event whose name
 * depends on whether the guide is template-based and, if it is, on the concrete type of
 * templateView; a templateView matching none of the listed types logs nothing. Skip also reports
 * to GuideApi and may open GuideLevelActivity before finishing. The theme branch writes the
 * inverted mode to AppPrefs, then refreshes and applies it.
 */
package com.cylazo.course

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.cylazo.ai.adapter.AppDataHttpCallBack
import com.cylazo.api.GuideApi
import com.cylazo.course.template.guide.GuessingGuideView
import com.cylazo.course.template.guide.GuideOverlayHelper
import com.cylazo.course.template.guide.GuideVideoView
import com.cylazo.course.template.guide.LayoutLessonGuideAi
import com.cylazo.course.template.guide.RecordGuideView
import com.cylazo.guide.GuideLevelActivity
import com.cylazo.util.AppSettings as AppPrefs
import ui.openActivity as openActivityForResult

class GuideClickListener(val activity: LessonGuideActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (!activity.isTemplateGuide) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guideClass_click_close")
                } else {
                    when (activity.templateView) {
                        is GuideVideoView -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_video_close_click", "source", activity.getSource())
                        is GuideOverlayHelper -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_scene_close_click", "source", activity.getSource())
                        is GuessingGuideView -> {
                            // The event name embeds lessonGuide's code, so a null lessonGuide puts
                            // the text null into the name.
                            androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_guessing_${activity.lessonGuide?.code}_close_click", "source", activity.getSource())
                        }
                        is LayoutLessonGuideAi -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_aidialogue_close_click", "source", activity.getSource())
                    }
                }
                // closeGuide runs after logging in every close case, template or not.
                activity.closeGuide()
            }
            1 -> {
                // The skip is reported twice under the same tag, once through recordGuide and once
                // through submitGuideLesson with its callback.
                GuideApi.recordGuide("skip_guide_lesson")
                GuideApi.submitGuideLesson("skip_guide_lesson", AppDataHttpCallBack(8))
                if (!activity.isTemplateGuide) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guideClass_click_skip")
                } else {
                    when (activity.templateView) {
                        is GuideVideoView -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_video_skip_click", "source", activity.getSource())
                        is GuideOverlayHelper -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_scene_skip_click", "source", activity.getSource())
                        is GuessingGuideView -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_guessing_${activity.lessonGuide?.code}_skip_click", "source", activity.getSource())
                        is RecordGuideView -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_record_skip_click", "source", activity.getSource())
                        is LayoutLessonGuideAi -> androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "guide_aidialogue_skip_click", "source", activity.getSource())
                    }
                }
                // The redirect happens only when the guide came from the level test and the stored
                // ab_test string equals A. A missing value falls back to an empty string and so
                // never matches.
                if (activity.fromLevelTest && (com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "ab_test", "") ?: "") == "A") {
                    val bundle = Bundle()
                    // Copying the current intent's extras forwards the same launch arguments to
                    // GuideLevelActivity, which is opened with request code 12.
                    bundle.putAll(activity.intent.extras)
                    activity.openActivityForResult(GuideLevelActivity::class.java, bundle, 12)
                    activity.recordLeave("leave_page", "skip")
                }
                // finish runs on every skip, whether or not the redirect was started.
                activity.finish()
            }
            else -> {
                // The new mode is the inverse of the current one. For example, if isNightMode()
                // returns false, the cache and nightSwitch become true and MODE_NIGHT_YES is
                // applied.
                val isNightMode = AppPrefs.isNightMode()
                AppPrefs.nightModeCache = !isNightMode
                AppPrefs.putBooleanPref("nightSwitch", !isNightMode)
                // refreshTheme is called after both prefs are written and before AppCompatDelegate
                // applies the new mode.
                activity.refreshTheme()
                if (!isNightMode) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }
}
