/*
 * Dispatches the taps on the "me" screen, with type naming the entry that was tapped. Most types
 * open one activity. Type 1 goes through the login-gated launcher, type 2 opens the QR scanner
 * only once camera permission is granted, and type 3 closes the screen. Any type not listed,
 * including negative ones, opens FollowUSActivity.
 */
package com.cylazo.me

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.course.TextBookActivity
import com.cylazo.ext.AppUtils
import com.cylazo.ext.startActivityAfterLogin
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.message.MessageActivity
import com.cylazo.qr_scanner.QrScanActivity
import com.cylazo.review.KnowledgeMainActivity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.setting.FollowUSActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.util.AppSettings as AppPrefs
import androidx.core.app.ActivityCompat as PermissionRequester
import ui.ViewUtils

class MeClickListener(val activity: MeActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                ViewUtils.openActivity(activity, KnowledgeMainActivity::class.java, false)
            }
            1 -> {
                activity.startActivityAfterLogin(ActionPlanActivity::class.java)
            }
            2 -> {
                // Open the scanner only once the camera permission is granted
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    val intent = Intent(activity, QrScanActivity::class.java)
                    activity.qrScanLauncher.launch(intent, null)
                } else {
                    // When permission is missing, the tap only requests it, with request code
                    // 1002, and opens no scanner.
                    PermissionRequester.requestPermissions(activity, arrayOf("android.permission.CAMERA"), 1002)
                }
            }
            3 -> {
                activity.finish()
            }
            4 -> {
                // An empty cached uid is reloaded from the "CylaZo" preferences and written back.
                // If that stored value is missing too, an empty string is passed as "tid".
                if (AppPrefs.uid.length == 0) {
                    val s = PrefsHelper.getString(0, "CylaZo", "uid", "")
                    AppPrefs.uid = s ?: ""
                }
                ViewUtils.openActivityWithExtra(activity, "tid", AppPrefs.uid, UserDataActivity::class.java)
            }
            5 -> {
                ViewUtils.openActivity(activity, UserInfoActivity::class.java, false)
            }
            6 -> {
                ViewUtils.openActivity(activity, TextBookActivity::class.java, false)
            }
            7 -> {
                ViewUtils.openActivity(activity, CertificatesActivity::class.java, false)
            }
            8 -> {
                ViewUtils.openActivity(activity, SettingActivity::class.java, false)
            }
            9 -> {
                ViewUtils.openActivity(activity, ChineseTargetActivity::class.java, false)
            }
            10 -> {
                ViewUtils.openActivity(activity, CollectListActivity::class.java, false)
            }
            11 -> {
                // This opens the pay page with two labels and a numeric argument instead of
                // starting an activity class directly.
                AppUtils.openPayPage(activity, "\u6211\u7684", "\u6211\u7684", 8)
            }
            12 -> {
                ViewUtils.openActivity(activity, MessageActivity::class.java, false)
            }
            13 -> {
                // The feedback screen gets the extra "tag" with the value "0".
                ViewUtils.openActivityWithExtra(activity, "tag", "0", FeedBackActivity::class.java)
            }
            14 -> {
                ViewUtils.openActivity(activity, LotteryShareActivity::class.java, false)
            }
            else -> {
                ViewUtils.openActivity(activity, FollowUSActivity::class.java, false)
            }
        }
    }
}
