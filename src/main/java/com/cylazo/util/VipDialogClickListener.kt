/*
 * Two click listeners for a VIP dialog, both dismissing it on every click. While step isn't 3, the
 * first hands off to GiftSender.checkIn at step 3 when nextPage exists and the vipNextPage
 * preference is false. Otherwise the first logs an event and reports choice 0 to the callback. At
 * any step but 3, the second runs the buy action and navigates, using the entity's action URI when
 * it is non-empty. At step 3, the second returns to GiftSender.checkIn at step 2.
 */
package com.cylazo.util

import androidx.datastore.preferences.AnalyticsTracker
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.AppUtils
import com.cylazo.ext.ExtBundleCallback
import com.cylazo.model.VipEntity
import navigation.bundle2Activity
import com.huawei.hms.adapter.PrefsHelper

class VipDialogClickListener(
    private val step: Int,
    private val vipEntity: VipEntity?,
    private val context: Context,
    private val fromFlag: Boolean,
    private val callback: DialogResultCallback?,
    private val onPerformBuyAction: () -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The preference is only read here. While it is false and nextPage is set, every click at
        // a step other than 3 goes to checkIn instead of the callback.
        if (step != 3 && vipEntity?.nextPage != null && !PrefsHelper.getBoolean(0, "CylaZo", "vipNextPage", false)) {
            GiftSender.checkIn(context, fromFlag, 3, vipEntity, callback,onPerformBuyAction)
            dialog.dismiss()
            return
        }
        // Step 3 logs the give-up confirmation event; any other step logs the trial guide event.
        if (step != 3) {
            AnalyticsTracker.track(context, "tryLearnGuideBuy_click_continueLimited")
        } else {
            AnalyticsTracker.track(context, "confirmGiveUp_click_confirm")
        }
        // The callback receives index 0 before the dialog closes.
        callback?.onSelected(dialog, 0)
        dialog.dismiss()
    }
}

class VipDialogClickListener2(
    private val step: Int,
    private val context: Context,
    private val onPerformBuyAction: () -> Unit,
    private val vipEntity: VipEntity?,
    private val fromFlag: Boolean,
    private val callback: DialogResultCallback?,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (step != 3) {
            AnalyticsTracker.track(context, "tryLearnGuideBuy_click_upgradeVIP")
            // The buy action runs before the navigation below.
            onPerformBuyAction()
            val bundle = Bundle()
            bundle.putString("pageFrom", "试学引导弹窗")
            bundle.putString("from", "试学引导弹窗")
            // A null or empty action uses bundle2Activity with the bundle. A context that isn't a
            // CylaZoBaseActivity is passed as null.
            if (vipEntity?.action?.isNotEmpty() != true) {
                bundle2Activity(
                    bundle,
                    context as? CylaZoBaseActivity,
                    ExtBundleCallback(context, bundle, 6)
                )
            } else {
                AppUtils.routeUriDefaultFrom(vipEntity?.action ?: "", context, "试学引导弹窗","试学引导弹窗")
            }
        } else {
            AnalyticsTracker.track(context, "confirmGiveUp_click_thinkAgain")
            // Step 3 leads back to checkIn with step 2.
            GiftSender.checkIn(context, fromFlag, 2, vipEntity, callback,onPerformBuyAction)
        }
        dialog.dismiss()
    }
}
