package androidx.camera.camera2.adapter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import app.binding2.DialogLytScoreBinding
import com.cylazo.R
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.MomentEvent
import com.cylazo.ext.postEventFromView
import com.cylazo.ext.startActivityWithBundle
import com.cylazo.me.ActionPlanActivity
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.model.ClockModel
import com.cylazo.model.ExchangeItemModel
import com.cylazo.model.ExchangeModel
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.model.User
import com.cylazo.model.UserAppConfig
import com.cylazo.talk.adapter.MomentCommentAdapter
import com.cylazo.talk.util.TalkDialogs
import com.cylazo.talk.view.MomentView
import com.cylazo.talk.util.TalkHelper
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * The project's own callbacks (not a CameraX class), chosen by [kind]; [target] is the screen or
 * view they act for, [first] and [second] what the caller hands along.
 * 2: the VIP screen picked for the CHAO task's end dialog opens with the bundle [first]; the
 *    dialog [second] closes.
 * 4: the action plan's app config: the days of this week before today whose study time reached
 *    the plan's goal are added to the checked count [second] (of the days [first]).
 * 5: the coin exchange dialog closed; when it was confirmed (1) the item [second] is redeemed,
 *    if the coins of [first] suffice.
 * 7: the comment delete answered (a list, null when it failed): the loading closes; on success the
 *    comment [second] leaves the comment list [first].
 * 8: the follow list's user loaded: the user's card opens, the loading dialog closes.
 * 9 / 10: the block confirm dialog's answer: on confirm (1) the user [first] is blocked; the
 *    server's answer goes to [second] (9 from the view [target], 10 from the context).
 * 11: the moment delete answered (null when it failed): the loading closes; on success the moment
 *    [second] of the view [first] is announced deleted (MomentEvent), so its list drops it.
 * 14: the record guide's score dialog: continue logs the source [first] and closes [second].
 */
class i_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Unit, () -> Unit {

    override fun invoke() {
        invoke(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val context = target as Context
                context.startActivityWithBundle(value as Class<*>, first as Bundle)
                (second as Dialog).dismiss()
            }
            4 -> {
                val activity = target as ActionPlanActivity
                val datas = first as ArrayList<ClockModel>
                val checkCount = second as Ref.IntRef
                val config = value as UserAppConfig?
                val time = config?.plan?.time ?: (60 * 30)
                val today = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val weekStart = (today.clone() as Calendar).apply {
                    firstDayOfWeek = Calendar.MONDAY
                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    if (after(today)) add(Calendar.DAY_OF_YEAR, -7)
                }
                val days = HashSet<String>()
                datas.forEach {
                    val millis = it.timestamp * 1000
                    if (millis >= weekStart.timeInMillis && millis < today.timeInMillis
                        && (it.duration.toIntOrNull() ?: 0) >= time
                    ) {
                        days.add(activity.dayFormat.format(millis))
                    }
                }
                checkCount.element = activity.todayCheckCount + days.size
                activity.binding().weekMessage.text = Html.fromHtml(
                    String.format(activity.getString(R.string.action_plan_checked), checkCount.element)
                )
            }
            5 -> {
                val fragment = target as CoinFragment
                val model = first as ExchangeModel
                val item = second as ExchangeItemModel
                if (value != 1) return
                val context = fragment.context ?: return
                if (model.coin < item.coin) {
                    ViewUtils.toast(context, R.string.no_coin)
                    return
                }
                val back = SwitchedHttpCallBack(25, fragment, item.day)
                val params = ApiClient.buildAuthParams(true)
                params["id"] = item.id
                back.setApi("/v1/exchange/txn")
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().submitExchangeTxn(params))
            }
            7 -> {
                (target as CylaZoBaseActivity).dismissLoadingDialog()
                if (value != null) {
                    (first as MomentCommentAdapter).removeComment(second as MomentComment)
                }
            }
            8 -> {
                val view = target as View
                val user = value as User?
                if (user != null) {
                    TalkDialogs.showUserInfoDialogDefault(view.context, user, "", false, null, 40)
                }
                (view.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            }
            9, 10 -> {
                if (value != 1) return
                val context = if (kind == 9) (target as View).context else target as Context
                val back = second as (Any?) -> Any?
                TalkHelper.report(context, first as String, kind == 10) { back(it) }
            }
            11 -> {
                val context = target as CylaZoBaseActivity
                context.dismissLoadingDialog()
                if (value != null) {
                    val moment = second as MomentModel
                    (first as MomentView).postEventFromView(MomentEvent(moment.id ?: "", true, moment.visible ?: 2))
                }
            }
            14 -> {
                val binding = target as DialogLytScoreBinding
                androidx.datastore.preferences.AnalyticsTracker.logEvent(binding.root, "guide_record_rp_continue_click", "source", first as String?)
                (second as Dialog).dismiss()
            }
        }
    }
}
