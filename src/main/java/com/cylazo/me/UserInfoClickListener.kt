/*
 * Dispatches taps on the account settings screen by action code. Most branches log an analytics
 * event and then open a picker, an edit dialog, another screen or a confirmation dialog on
 * UserInfoActivity. A few branches are gated by state. Gender choices are fetched first when none
 * are loaded, and nationality opens only while a stored preference is not "1". The invite field
 * opens only when isInviteEditable is set. The logout and photo dialogs report back through a
 * CourseTemplate with code 16 and a CallbackDispatcher with code 10.
 */
package com.cylazo.me

import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.R
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.course.template.CourseTemplate
import com.cylazo.follow.FollowActivity
import com.cylazo.me.vip.PurchaseHistoryActivity
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import com.cylazo.ext.startBindAccount as startBindRegister
import ui.ViewUtils

class UserInfoClickListener(val activity: UserInfoActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AnalyticsTracker.logEvent(activity, "account_gender")
                if (activity.genders.size == 0) {
                    // With no genders loaded yet, the tap fetches them instead of showing an empty
                    // picker.
                    activity.loadGenders(true)
                } else {
                    activity.showGenderPicker()
                }
            }
            1 -> {
                //国籍只能修改一次 否则不能修改
                if((com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "nationality_modifications", "") ?: "") != "1") {
                    AnalyticsTracker.logEvent(activity, "account_nationality")
                    // showRegionPicker receives 2 for nationality here and 3 for location in
                    // action 2.
                    activity.showRegionPicker(2)
                }
            }
            2 -> {
                AnalyticsTracker.logEvent(activity, "account_location")
                activity.showRegionPicker(3)
            }
            // startBindAccount is called through its import alias startBindRegister.
            3 -> activity.startBindRegister()
            4 -> activity.finish()
            5 ->{
                AnalyticsTracker.logEvent(activity, "历史订单")
                ViewUtils.launch(activity,PurchaseHistoryActivity::class.java,false)
            }
            6 ->{
                ViewUtils.launch(activity,PrivacySettingsActivity::class.java,false)
            }
            7 -> {
                AnalyticsTracker.logEvent(activity, "account_logout")
                // The dialog's button labels are cancel and ok, and its result goes to
                // CourseTemplate code 16.
                DialogUtil.showTwoButtonMessageDialog(activity, CourseTemplate(activity, 16), activity.getString(R.string.exit_message), activity.getString(R.string.cancel), activity.getString(R.string.ok))
            }
            8 -> {
                AnalyticsTracker.logEvent(activity, "account_photo")
                DialogUtil.showPhotoOptionDialog(activity, CallbackDispatcher(activity, 10))
            }
            9 -> {
                AnalyticsTracker.logEvent(activity, "account_name")
                // The nickname editor uses field type 1 with a limit of 20 and starts from the
                // nickname currently shown.
                activity.showEditDialog(1, 20, activity.getString(R.string.nickname), ViewUtils.textOf(activity.binding().nickNameValue))
            }
            10 -> {
                AnalyticsTracker.logEvent(activity, "account_introduce")
                // The introduction editor uses type 3 with introduceMaxLength and starts from the
                // stored text, or empty when null.
                activity.showEditDialog(3, activity.introduceMaxLength, activity.getString(R.string.introduce), activity.userInfo.introduce?:"")
            }
            11 -> {
                if (activity.isInviteEditable) {
                    AnalyticsTracker.logEvent(activity, "account_invite")
                    // The invite editor uses type 2 with a limit of 20 and always starts empty.
                    activity.showEditDialog(2, 20, activity.getString(R.string.invite_name), "")
                }
            }
            else -> {
                AnalyticsTracker.logEvent(activity, "account_follow")
                // As in UserDataClickListener, the signed-in uid is read from preferences only
                // while the cache is empty, then passed to FollowActivity.
                if(AppSettings.cachedUid.isEmpty())
                    AppSettings.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                ViewUtils.launchWithExtra(activity,"uid", AppSettings.cachedUid,FollowActivity::class.java)
            }
        }

    }
}
