/*
 * Acts as a single-argument callback bound to MainActivity, where kind decides how the incoming
 * value is cast and applied. Depending on the kind, it updates the activity's views or user data,
 * stores a config flag in preferences, handles a back press, or moves the activity's popup
 * sequence on through continuePopups.
 */
package app.dialog

import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import app.checkout.TaggedDelegate
import com.cylazo.R
import com.cylazo.course.template.MultiActionFunction
import com.cylazo.main.MainActivity
import com.cylazo.model.AdInfo
import com.cylazo.model.AiConfig
import com.cylazo.model.LevelIndex
import com.cylazo.model.TalkUserNews
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingHelper
import com.cylazo.util.AdPopupManager
import com.cylazo.util.DialogUtil
import ui.ViewUtils
import java.util.ArrayList

class MainActivityCallback(
    activity: MainActivity,
    id: Int
) : (Any?)-> Unit {

    val kind = id
    val activity = activity

    override fun invoke(value: Any?) {
        when (kind) {
            11 -> {
                val model = value as UserAppConfig?
                if (model?.show_talk != "1") {
                    activity.hideTalkEntry()
                    return
                }
                val uid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                // The key contains the user id, so each uid keeps its own stored group id; for
                // example, uid "42" reads key "rankingGroupId42".
                val key = "rankingGroupId$uid"
                val rid = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", key)
                RankingHelper.loadGroup(MultiActionFunction(uid, rid, activity, 4))
            }
            7 -> {
                val info = value as TalkUserNews?
                val count = info?.unreadNum ?: 0
                activity.updateTalkUnread(count)
            }
            1 -> {
                val info = value as User
                // This is seconds since registration, and a null register_at counts as 0. For
                // example, registering 90000 seconds ago meets the 86400-second limit and shows
                // the dialog, while 3600 seconds does not.
                val second = (System.currentTimeMillis() / 1000L) - (info.register_at ?: 0L)
                if (second >= 24 * 60 * 60) {
                    DialogUtil.showMessageDialog(
                        activity,
                        TaggedDelegate(activity, 21),
                        activity.getString(R.string.visitor_dialog_title),
                        activity.getString(R.string.visitor_dialog_content2),
                        activity.getString(R.string.visitor_dialog_register)
                    )
                }
            }
            4 -> {
                val info = value as AdInfo
                // The remaining count drops by the current size of the popup list before the ad is
                // tried; kind 2 tries the ad without this decrement.
                AdPopupManager.remainingCount -= activity.popupList.size
                // When showAd returns false, the popup sequence continues here instead.
                if (!AdPopupManager.showAd(activity, null)) {
                    activity.continuePopups()
                }
            }
            9 -> {
                val callback = value as OnBackPressedCallback
                val drawer = activity.binding.drawerLayout
                // The first back press closes an open drawer; otherwise the task goes to the
                // background instead of the activity finishing.
                if (drawer.isDrawerOpen(3)) {
                    activity.binding.drawerLayout.closeDrawer(3)
                } else {
                    activity.moveTaskToBack(true)
                }
            }
            0 -> {
                val model = value as AiConfig
                ViewUtils.setVisible(activity.binding.sparringLayout, model.show_scene_ai == "1")
                // Visibility and the stored value come from the same field, and a null value is
                // stored as an empty string.
                com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "show_scene_ai", model.show_scene_ai ?: "")
            }
            8 -> {
                val user = value as User
                activity.updateUser(user)
            }
            5 -> {
                val load = value as Boolean
                // Kinds 5 and 3 behave the same: the popup sequence continues only on true.
                if (load) {
                    activity.continuePopups()
                }
            }
            3 -> {
                val load = value as Boolean
                if (load) {
                    activity.continuePopups()
                }
            }
            6 -> {
                val list = value as ArrayList<User>?
                if (list != null) {
                    activity.onListLoaded(list)
                }
            }
            2 -> {
                val info = value as AdInfo
                if (!AdPopupManager.showAd(activity, null)) {
                    activity.continuePopups()
                }
            }
            10 -> {
                val data = value as LevelIndex
                activity.updateLevelIndex(data)
            }
            else -> {
                // This mirrors kind 0 for the talk layout, but a null model changes neither the
                // view nor the stored flag.
                val model = value as UserAppConfig?
                if (model != null) {
                    ViewUtils.setVisible(activity.binding.talkLayout, model.show_talk == "1")
                    com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "show_talk", model.show_talk ?: "")
                }
            }
        }
    }
}
