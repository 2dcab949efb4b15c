/*
 * Handles taps on the task detail screen: index 0 closes it, and any other index opens
 * MedalActivity with the cached uid under the key "tid" and then closes the detail screen.
 */
package com.cylazo.task

import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.medal.MedalActivity
import com.cylazo.util.AppSettings as AppPrefs
import ui.openActivity as startActivity
import com.cylazo.ext.startActivityWithExtra as startActivity
import com.cylazo.ext.startActivityWithBundle as startActivity

/**
 * View.OnClickListener 简化归一：
 *   0     关闭页面
 *   其他  跳转 MedalActivity 后关闭页面
 */
class TaskDetailClickListener(
    val activity: TaskDetailActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }
            else -> {
                // 缓存的 uid 为空时从本地存储读取
                if (AppPrefs.cachedUid.isEmpty()) {
                    // A null result from the stored read becomes an empty string, so cachedUid is
                    // never set to null.
                    AppPrefs.cachedUid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                }
                activity.startActivity("tid", AppPrefs.cachedUid, MedalActivity::class.java)
                activity.finish()
            }
        }
    }
}
