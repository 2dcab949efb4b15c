/*
 * Dispatches a click to one of fifteen actions, chosen by the integer kind fixed at construction.
 * The host and data objects are stored untyped and cast inside onClick to whatever that kind
 * expects, so a listener built with a kind that doesn't match its objects throws
 * ClassCastException on the first click. Each action is one of four things: it launches a screen,
 * shows a dialog, routes an item's action string through AppUtils, or starts an API request. Any
 * kind not listed, including negative numbers and numbers above 14, falls through to the
 * lesson-opening else branch.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import analytics.DialogHelper
import cache.ClearCacheListener
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.ecnu.ECNUStartActivity
import com.cylazo.ecnu.ECNUUnitActivity
import com.cylazo.ecnu.view.ECNUMainLayout
import com.cylazo.ext.AppUtils
import com.cylazo.guide.SwitchLanguageActivity
import com.cylazo.main.LevelListActivity
import com.cylazo.main.MainActivity
import com.cylazo.main.view.MainV2Layout
import com.cylazo.me.UserDataActivity
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.me.vip.VipPlanActivity
import com.cylazo.model.BaseLesson
import com.cylazo.model.DiscoverLesson
import com.cylazo.model.FAQ
import com.cylazo.model.LevelIndex
import com.cylazo.model.MedalModel
import com.cylazo.model.ProductItem
import com.cylazo.model.User
import com.cylazo.model.UserSetting
import com.cylazo.model.VipDetailLesson
import com.cylazo.model.VipDetailRuleModel
import com.cylazo.setting.HelpCenterActivity
import com.cylazo.setting.SettingActivity
import com.cylazo.setting.DebugActivity
import com.cylazo.task.CardActionFunction
import com.cylazo.util.DialogUtil
import app.binding.PayActivityBase
import app.binding.VipRuleCallback
import app.binding2.SplitEvaluationDialogBinding
import app.callback.DispatchFunction1
import com.cylazo.medal.util.MedalApi
import ui.ViewUtils
import java.io.File
import kotlin.jvm.internal.Ref

class ClickHandler(
    id: Int,
    host: Any?,
    data: Any?
) : View.OnClickListener {

    /**
     * Only this value selects the branch, so one listener class can back many unrelated buttons;
     * host and data have no meaning until a branch casts them.
     */
    val kind = id
    val host = host
    val data = data

    /**
     * Every cast uses as, so a null host throws; only branches 9 and 1 cast data to a nullable
     * type and can take a null data.
     */
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val callback = host as CardActionFunction
                val dialog = data as Dialog
                // The callback runs before the dialog is dismissed, so it still sees the dialog
                // open.
                callback.invoke()
                dialog.dismiss()
            }
            13 -> {
                val activity = host as SettingActivity
                val file = data as File
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "settings_clear")
                // The click itself deletes nothing; the cache file is handed to
                // ClearCacheListener, which the confirmation dialog with cancel and ok buttons is
                // given.
                DialogUtil.showMessageBtnDialog(
                    activity,
                    ClearCacheListener(activity, file),
                    activity.getString(R.string.msg_cache),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.ok)
                )
            }
            11 -> {
                val item = host as FAQ
                val activity = data as HelpCenterActivity
                AppUtils.routeUriDefaultFrom(
                    item.action,
                    activity,
                    "\u5e2e\u52a9\u4e2d\u5fc3",
                    "\u5e2e\u52a9\u4e2d\u5fc3",
                    16
                )
            }
            9 -> {
                val binding = host as SplitEvaluationDialogBinding
                val activity = data as SpeechBaseActivity?
                ViewUtils.hide(binding.panelClickView)
                // If the activity is null, the panel is still hidden and nothing else happens.
                activity?.onPanelClick()
            }
            12 -> {
                val role = host as Array<String>
                val activity = data as SettingActivity
                // preselect the language that is currently saved
                var index = 0
                // Each entry is split on "|" and the part before the first bar is compared with
                // the saved language; for entries ["en|English", "fr|French"] and a saved "fr",
                // index becomes 1. If several entries match, the last one wins, and if none match,
                // index stays 0.
                role.forEachIndexed { i, s ->
                    val item = s.split("|")[0]
                    val lang = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "lang", "") ?: ""
                    if (item == lang) {
                        index = i
                    }
                }
                val bundle = Bundle()
                bundle.putInt("index", index)
                bundle.putBoolean("isGuide", false)
                // This uses request code 12, the same code that kind 14 uses for the debug screen.
                ViewUtils.launchForResult(activity, SwitchLanguageActivity::class.java, bundle, 12)
            }
            10 -> {
                val item = host as MedalModel
                val dialog = data as Dialog
                MedalApi.updateWearStatus(
                    item.medal_id.toString(),
                    "1",
                    item.type.toString(),
                    DispatchFunction1(3)
                )
                // The dialog closes right after the request is issued, without waiting for its
                // reply.
                dialog.dismiss()
            }
            8 -> {
                val ref = host as Ref.ObjectRef<VipDetailRuleModel?>
                val activity = data as VipPlanActivity
                // A rule already held in the Ref is shown at once with no network call; only an
                // empty Ref leads to the request below, which gets the same Ref through
                // VipRuleCallback.
                if (ref.element != null) {
                    DialogUtil.showTuitionBackRuleDialog(activity)
                    return
                }
                val back = VipRuleCallback(ref, activity)
                val params = ApiClient.buildAuthParams(true)
                back.setApi("/v1/tuition-back/rule")
                // The return value of signParams is not used, so any signing has to change params
                // itself; it is called before the map is logged and subscribed.
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(
                    back,
                    ApiClient.getApiInterface().getTuitionBackRule(
                        params
                    )
                )
            }
            7 -> {
                val activity = host as VipDetail2Activity
                val item = data as VipDetailLesson
                // Kind 7 and kind 4 differ only in the host activity and in this last flag, false
                // here and true there.
                DialogUtil.showVipPrivilegeDialog(activity, item, false)
            }
            6 -> {
                val page = host as PayActivityBase
                val item = data as User
                // The user's uid is passed under the extra key "tid".
                ViewUtils.launchWithExtra(page, "tid", item.uid, UserDataActivity::class.java)
            }
            5 -> {
                val activity = host as BuyChao2Activity
                val item = data as ProductItem
                // A null remind text is shown as an empty message rather than skipped.
                DialogHelper.showChaoMessage(activity, item.remind ?: "")
            }
            4 -> {
                val activity = host as BuyChao2Activity
                val item = data as VipDetailLesson
                DialogUtil.showVipPrivilegeDialog(activity, item, true)
            }
            3 -> {
                val layout = host as MainV2Layout
                val item = data as BaseLesson
                layout.openLesson(item, false)
            }
            0 -> {
                val activity = host as LevelListActivity
                val item = data as LevelIndex
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "allLevel_click_banner")
                // Kinds 0 and 1 log the same event and route with the same arguments; they differ
                // only in the host activity.
                AppUtils.routeUriDefaultFrom(
                    item.action,
                    activity,
                    "\u7b49\u7ea7\u5217\u8868",
                    "\u7b49\u7ea7\u5217\u8868",
                    16
                )
            }
            1 -> {
                val activity = host as MainActivity
                val item = data as LevelIndex?
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "allLevel_click_banner")
                // This branch accepts a null LevelIndex and then routes an empty action string.
                AppUtils.routeUriDefaultFrom(
                    item?.action ?: "",
                    activity,
                    "\u7b49\u7ea7\u5217\u8868",
                    "\u7b49\u7ea7\u5217\u8868",
                    16
                )
            }
            14 -> {
                val setting = host as UserSetting
                val activity = data as SettingActivity
                // The debug screen opens only when the stored openDebug flag is true; otherwise
                // the click does nothing.
                if (com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "openDebug", false)) {
                    val bundle = Bundle()
                    bundle.putSerializable("model", setting)
                    ViewUtils.launchForResult(activity, DebugActivity::class.java, bundle, 12)
                }
            }
            else -> {
                val lesson = host as DiscoverLesson
                val layout = data as ECNUMainLayout
                val context: Context? = layout.context
                // A null count counts as 0. For example, a count of 3 opens ECNUUnitActivity,
                // while a count of 1, 0 or null opens ECNUStartActivity. In both cases the key is
                // "lid" and a null id is sent as an empty string.
                if ((lesson.count ?: 0) > 1) {
                    // If the layout has no context, neither screen is launched.
                    context?.let {
                        ViewUtils.launchWithExtra(
                            it,
                            "lid",
                            lesson.id ?: "",
                            ECNUUnitActivity::class.java
                        )
                    }
                } else {
                    context?.let {
                        ViewUtils.launchWithExtra(
                            it,
                            "lid",
                            lesson.id ?: "",
                            ECNUStartActivity::class.java
                        )
                    }
                }
            }
        }
    }
}
