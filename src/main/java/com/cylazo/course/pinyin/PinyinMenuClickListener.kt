/*
 * A click listener whose behaviour is fixed by the mode given at construction. Mode 0 logs an exit
 * event, clears a stored flag and finishes the activity. Mode 1 opens the pinyin chart. Every
 * other mode launches PinyinActivity in test mode.
 */
package com.cylazo.course.pinyin

import android.os.Bundle
import android.view.View
import com.cylazo.base.AppContextHolder
import ui.ViewUtils

class PinyinMenuClickListener(private val activity: MainPinyinActivity, private val mode: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        // Mode never changes for an instance, so each menu entry needs its own listener.
        when(mode) {
            0 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "pinyin_exit")
                // Mode 0 clears studyPinyinLast in the CylaZo preferences before closing the
                // activity.
                val sharedPreferences = AppContextHolder.getContext().getSharedPreferences("CylaZo", 0)
                val editor = sharedPreferences.edit()
                editor.putBoolean("studyPinyinLast", false)
                editor.apply()
                // apply() writes in the background, so finish() here does not wait for the write
                // to land.
                activity.finish()
            }
            1 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "pinyin_pinyinChart")
                ViewUtils.openActivity(activity, PinyinTableActivity::class.java, false)
            }
            else -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "pinyin_pinyinTest")
                val bundle = Bundle()
                bundle.putBoolean("isTest", true)
                // Uses the same isTest flag and request code 12 as PinyinTestReadyActivity.jump.
                ViewUtils.launchActivity(activity, PinyinActivity::class.java, bundle, 12)
            }
        }
    }

}
