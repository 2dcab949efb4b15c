/*
 * Maps each numbered entry of the me page menu to its action. Most entries log an analytics event
 * and then open one screen through ViewUtils; a few pass a bundle and request code 12. Some
 * entries do extra work: caching the uid, clearing an invite flag, checking nickName2's
 * visibility, or checking the camera permission. Entries 12 and 13 hand their bundle and a
 * StartActivityFunction to c_2, and that function opens the screen class it is given. Any menuId
 * outside 0 to 19 falls through to the final branch.
 */
package com.cylazo.main.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.jalvemex.library.base.BaseActivity
import com.cylazo.course.TextBookActivity
import com.cylazo.ext.startBindAccount as startBindRegister
import com.cylazo.guide.GuideLevelActivity
import com.cylazo.guide.GuideStartActivity
import com.cylazo.lottery.LotteryActivity
import com.cylazo.me.CertificatesActivity
import com.cylazo.me.CollectMainActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.me.UserInfoActivity
import com.cylazo.me.vip.WalletActivity
import com.cylazo.message.MessageActivity
import com.cylazo.qr_scanner.QrScanActivity
import com.cylazo.review.KnowledgeMainActivity
import com.cylazo.setting.EduApplyActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.talk.QAMeActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.task.CardSetActivity
import com.cylazo.util.AppSettings
import ui.ViewUtils
import androidx.core.os.bundleOf
import androidx.core.app.ActivityCompat as PermissionRequester

/**
 * Click handler for one entry of the "me" page menu, chosen by menuId. Most branches call AnalyticsTracker.logEvent
 * only while the fragment still has a context, then open a screen only while it still has an
 * activity, so a click on a detached fragment does nothing.
 */
class MeMenuClickListener(
    private val fragment: MeFragment,
    private val menuId: Int
) : View.OnClickListener {
    /**
     * The clicked view v is ignored. The action depends only on the menuId fixed when the listener
     * is built, so one listener is created for each menu entry.
     */
    override fun onClick(v: View?) {
        when(menuId) {
            // Opens WalletActivity with index 1 in its bundle and request code 12. Branch 1 opens
            // the same screen with no bundle and no request code.
            0 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_redeem")
                }
                val bundle = bundleOf("index" to 1)
                fragment.activity?.let {
                    ViewUtils.startActivityForResult(it, WalletActivity::class.java, bundle, 12)
                }
            }
            1 -> {
                fragment.activity?.let {
                    ViewUtils.startActivity(it, WalletActivity::class.java, false)
                }
            }
            2 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "business_enter")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, EduApplyActivity::class.java, false)
                }
            }
            3 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "My_click_InvitationWithPrize")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, LotteryActivity::class.java, false)
                }
                // This write runs even when the fragment has no activity and the screen was not
                // opened, so the flag is set to false on every click of this entry.
                com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "invitePointShowlocal_uuid", false)
            }
            4 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_data")
                }
                fragment.activity?.apply {
                    // The uid is read from preferences only while the cached value is empty. A
                    // missing or null preference leaves it as an empty string, and that string is
                    // still passed as the tid extra.
                    if(AppSettings.cachedUid.isEmpty()) {
                        AppSettings.cachedUid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                    }
                    ViewUtils.startActivityWithKey(this, "tid", AppSettings.cachedUid, UserDataActivity::class.java)
                }
            }
            5 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_photo")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, UserInfoActivity::class.java, false)
                }
            }
            6 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "我的-“个人信息”")
                }
                // nickName2's visibility chooses the route. If it is visible, the account binding
                // flow starts from the context; otherwise the user info screen opens. The
                // binding!! here throws if the fragment's binding is null at click time.
                if (fragment.binding!!.nickName2.visibility == View.VISIBLE) {
                    fragment.context?.startBindRegister()
                } else {
                    fragment.activity?.let {
                        ViewUtils.startActivity(it, UserInfoActivity::class.java, false)
                    }
                }
            }
            7 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_text")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, TextBookActivity::class.java, false)
                }
            }
            8 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_card_set")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, CardSetActivity::class.java, false)
                }
            }
            9 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_certificates")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, CertificatesActivity::class.java, false)
                }
            }
            10 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_settings")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, SettingActivity::class.java, false)
                }
            }
            // Unlike most branches, this one starts the screen first and calls AnalyticsTracker.logEvent after it.
            11 -> {
                fragment.activity?.let {
                    ViewUtils.startActivity(it, GuideLevelActivity::class.java, false)
                }
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_target")
                }
            }
            12 -> {
                // Branches 12 and 13 differ in the source label, in the c_2 method called, and in
                // the StartActivityFunction mode. Mode 0 starts the screen from the fragment's
                // activity, and mode 1 starts it from the fragment's context.
                val bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "我的-Chao")
                val activity = fragment.activity
                // The safe cast passes null when the fragment has no activity or when its activity
                // is not a BaseActivity.
                com.azure.core.util.serializer.c_2.y(bundle, activity as? BaseActivity,
                    StartActivityFunction(fragment, bundle, 0))
            }
            13 -> {
                val bundle = com.alibaba.fastjson.parser.Builders.stringBundle("from", "我的-终身会员")
                val activity = fragment.activity
                com.azure.core.util.serializer.c_2.x(bundle, activity as? BaseActivity,
                    StartActivityFunction(fragment, bundle, 1))
            }
            14 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_collect")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, CollectMainActivity::class.java, false)
                }
            }
            15 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_scan")
                }

                // requireActivity throws IllegalStateException on a detached fragment, unlike the
                // null-safe calls in the other branches. If the permission is granted, the scanner
                // opens through permissionLauncher. Otherwise only the camera permission request
                // is made, with request code 1001, and the scanner is not opened on this click.
                if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                    fragment.permissionLauncher.launch(Intent(fragment.activity, QrScanActivity::class.java))
                } else {
                    PermissionRequester.requestPermissions(fragment.requireActivity(),
                        arrayOf(Manifest.permission.CAMERA), 1001)
                }
            }
            16 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_message")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, MessageActivity::class.java, false)
                }
            }
            // Like branch 11, this one starts the screen before calling AnalyticsTracker.logEvent.
            17 -> {
                fragment.activity?.let {
                    ViewUtils.startActivity(it, KnowledgeMainActivity::class.java, false)
                }
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_knowledge")
                }
            }
            18 -> {
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_leveltest")
                }
                val bundle = Bundle()
                bundle.putBoolean("fromTarget", true)
                // Like branches 0 and 19, this opens its screen with request code 12, here with
                // fromTarget set to true in the bundle.
                fragment.activity?.let {
                    ViewUtils.startActivityForResult(it, GuideStartActivity::class.java, bundle, 12)
                }
            }
            // This branch calls no AnalyticsTracker.logEvent.
            19 -> {
                val bundle = Bundle()
                bundle.putBoolean("show_history", true)
                bundle.putString("type", "question")
                fragment.activity?.let {
                    ViewUtils.startActivityForResult(it, QaChatActivity::class.java, bundle, 12)
                }
            }
            else -> {
                // Handles menuId 20 and every other unmatched value, including negative ones. It
                // logs "my_wenda" and opens QAMeActivity.
                fragment.context?.apply {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(this, "my_wenda")
                }
                fragment.activity?.let {
                    ViewUtils.startActivity(it, QAMeActivity::class.java, false)
                }
            }
        }
    }
}
