/*
 * Dispatches clicks on the main settings screen by index. Most indexes log an analytics event and
 * open a settings screen. Index 0 opens LotteryShareActivity in image-only mode with request code
 * 12, index 3 flips the night switch, and index 4 builds a bottom sheet for choosing the launcher
 * icon. The sheet's rows share one Dialog, the object from kotlinx.coroutines.sync.b, and a
 * BooleanRef filled through UserSync.
 */
package app.callback2

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.binding2.LauncherIconDialogBinding
import com.cylazo.R
import com.cylazo.ai.util.DialogActionListener
import com.cylazo.base.App
import com.cylazo.course.template.SwitchCallback
import com.cylazo.download.DownloadActivity
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.main.util.UserSync
import com.cylazo.setting.AboutActivity
import com.cylazo.setting.AccountSettingActivity
import com.cylazo.setting.HelpCenterActivity
import com.cylazo.setting.MessageSettingActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.setting.StudyLangActivity
import com.cylazo.setting.StudySettingActivity
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.util.DialogUtil
import com.cylazo.util.LauncherIconSelectListener
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class SettingItemClickListener(val activity: SettingActivity, val index: Int):View.OnClickListener {
    override fun onClick(p0: View?) {
        when(index) {
            0 -> {
                // Each navigating row passes its own "settings_" key to AnalyticsTracker.logEvent before opening a
                // screen.
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_share")
                val bundle = Bundle()
                bundle.putBoolean("onlyImage", true)
                ViewUtils.launchActivity(activity, LotteryShareActivity::class.java, bundle, 12)
            }
            1 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_offlineManagement")
                ViewUtils.startActivity(activity, DownloadActivity::class.java, false)
            }
            2 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_studyLang")
                ViewUtils.startActivity(activity, StudyLangActivity::class.java, false)
            }
            3 -> {
                // Flips the switch in place instead of acting directly; no preference is written
                // here.
                activity.mBinding.nightItemSwitchButton.isChecked = !activity.mBinding.nightItemSwitchButton.isChecked
            }
            4 -> {
                val operation = kotlinx.coroutines.sync.b(activity, 19)
                val dialogView = LauncherIconDialogBinding.inflate(LayoutInflater.from(activity), null, false)
                val dialog: Dialog = Dialog(activity)
                // The buy view is wired with action code 1 and the same Dialog instance as the
                // icon rows.
                dialogView.iconLauncherSelectChaoBuyView.setOnClickListener(DialogActionListener(1, dialog, activity))
                // Mark the currently stored launcher icon
                val value = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "launcherIcon")
                // The stored value defaults to 0 when unset, so the first icon is marked; a value
                // outside 0 to 2 leaves every row unmarked.
                when (value) {
                    0 -> ViewUtils.show(dialogView.iconLauncherSelect1View)
                    1 -> ViewUtils.show(dialogView.iconLauncherSelect2View)
                    2 -> ViewUtils.show(dialogView.iconLauncherSelect3View)
                }
                // The first icon row uses TalkClickListener with code 11 and, unlike the other two
                // rows, does not take hasChaoMember.
                dialogView.iconLauncherSelect1Layout.setOnClickListener(TalkClickListener(dialog, operation, 11))
                // One BooleanRef is shared by the callback and both listeners below. Each click
                // therefore reads whatever SwitchCallback has stored by then, not a value copied
                // at setup.
                val hasChaoMember = Ref.BooleanRef()
                UserSync.withUser(SwitchCallback(hasChaoMember, 23)::invoke)
                // The last argument, 0 or 1, is the only difference between the second and third
                // rows.
                dialogView.iconLauncherSelect2Layout.setOnClickListener(LauncherIconSelectListener(hasChaoMember, operation, dialog, dialogView, activity, 0))
                dialogView.iconLauncherSelect3Layout.setOnClickListener(LauncherIconSelectListener(hasChaoMember, operation, dialog, dialogView, activity, 1))
                // Sizes the sheet to App.screenWidth and anchors it at the bottom with the
                // anim_bottom style before it is shown.
                DialogUtil.setupDialogWindow(activity, dialog, dialogView.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM, true)
                // Showing a dialog on a finishing or destroyed activity can throw
                // WindowManager.BadTokenException, so the sheet is skipped in that case.
                if (!activity.isFinishing && !activity.isDestroyed)dialog.show()
            }
            5 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_study")
                ViewUtils.startActivity(activity, StudySettingActivity::class.java, false)
            }
            6 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_message")
                ViewUtils.startActivity(activity, MessageSettingActivity::class.java, false)
            }
            7 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_account")
                ViewUtils.startActivity(activity, AccountSettingActivity::class.java, false)
            }
            8 -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_feedback")
                ViewUtils.startActivity(activity, HelpCenterActivity::class.java, false)
            }
            else -> {
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_about")
                ViewUtils.startActivity(activity, AboutActivity::class.java, false)
            }
        }
    }
}
