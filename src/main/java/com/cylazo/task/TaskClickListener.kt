/*
 * Handles taps for the task and card screens, choosing the action by kind and casting model and
 * host to the types that action expects. Kinds 0 and 1 open CardDetailActivity for owned cards,
 * and kinds 2 and 5 route a banner's action. Kind 3 opens the normal or limited card list of a
 * set, kind 4 shares a reward card, and any other kind shows a month quest's rule in a bottom
 * dialog. For kind 4 and the last branch the roles are swapped, so model is the activity and host
 * is the data.
 */
package com.cylazo.task

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.AppUtils
import com.cylazo.model.CardDetail
import com.cylazo.model.CardSet
import com.cylazo.model.MonthQuest
import com.cylazo.model.QuestBanner
import com.cylazo.model.QuestUserComplete
import com.cylazo.util.AppSettings
import com.cylazo.util.DialogUtil
import app.binding2.TaskTipsMonthDialogBinding
import ui.ViewUtils

class TaskClickListener(private val kind: Int, private val model: Any, private val host: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val item = model as CardDetail
                val activity = host as CardListActivity
                // Taps on unowned cards do nothing, and a null card_id is sent as an empty string.
                if (item.have == 1) {
                    val bundle = Bundle()
                    bundle.putString("card_id", item.card_id ?: "")
                    ViewUtils.launchWithBundle(activity, CardDetailActivity::class.java, bundle, 12)
                }
            }
            1 -> {
                val item = model as CardDetail
                val activity = host as CardListLimitedActivity
                if (item.have == 1) {
                    val bundle = Bundle()
                    bundle.putString("card_id", item.card_id ?: "")
                    ViewUtils.launchWithBundle(activity, CardDetailActivity::class.java, bundle, 12)
                }
            }
            2 -> {
                val item = model as QuestBanner
                val activity = host as CardSetActivity
                // After routing the banner action the set screen is closed. Kind 5 routes the same
                // way but leaves the task center open.
                AppUtils.routeUriDefaultFrom(item.action ?: "", activity, "", null, 24)
                activity.finish()
            }
            3 -> {
                val item = model as CardSet
                val activity = host as CardSetActivity
                // limited is compared as the string "1", so any other value, including null, opens
                // the plain CardListActivity.
                if (item.limited == "1") {
                    ViewUtils.launchWithExtra(activity, "type_id", item.type_id ?: "", CardListLimitedActivity::class.java)
                } else {
                    ViewUtils.launchWithExtra(activity, "type_id", item.type_id ?: "", CardListActivity::class.java)
                }
            }
            4 -> {
                val activity = model as TaskAcceptanceActivity
                val complete = host as QuestUserComplete
                val card = complete.reward?.card
                // Nothing is shared when the completion carries no reward card.
                if (card != null) {
                    val shareUrl = card.share_url ?: ""
                    val name = card.name ?: ""
                    activity.shareText(shareUrl, name)
                }
            }
            5 -> {
                val item = model as QuestBanner
                val activity = host as TaskCenterActivity
                AppUtils.routeUriDefaultFrom(item.action ?: "", activity, "", null, 24)
            }
            else -> {
                val activity = model as TaskCenterActivity
                val item = host as MonthQuest
                val rule = item.rule
                // A null or empty rule opens no dialog.
                if (rule != null && rule.isNotEmpty()) {
                    val inflater = LayoutInflater.from(activity)
                    val dialogBinding = TaskTipsMonthDialogBinding.inflate(inflater, null, false)
                    // Cached night mode flag, falling back to the stored preference
                    val nightMode = AppSettings.nightModeCache
                        ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                    // The drag handle tint is light in night mode and dark otherwise. The cached
                    // flag takes precedence over the stored preference whenever it is set.
                    val color = if (nightMode) "#33FFFFFF" else "#33000000"
                    val drawable = PrefsHelper.createDrawable(color, "color")
                    PrefsHelper.setRoundBackground(color, drawable, 100, dialogBinding.dragView, drawable)
                    dialogBinding.tipsMessageView.text = rule
                    val dialog = Dialog(activity)
                    DialogUtil.setupDialogWindow(activity, dialog, dialogBinding.root, R.style.anim_bottom, App.screenWidth, 0, 81, true)
                    // The dialog is shown only while the activity is neither finishing nor
                    // destroyed, because Android throws when a window is added for a dead
                    // activity.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dialog.show()
                    }
                }
            }
        }
    }
}
