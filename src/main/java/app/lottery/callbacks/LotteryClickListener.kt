/*
 * Handles taps on the lottery screen, choosing what each tap does from the action number given at
 * construction. Some actions act on the activity at once: closing it, highlighting a tab, copying
 * the invite code or opening the share screen. Others build signed, authenticated parameters and
 * send a request through ApiClient, with a LotteryActivityCallback that receives the response. The
 * default action builds a bottom dialog that loads prize history page by page. State such as
 * isDrawing, lotteryInfo, lotteryRule and inviteCode lives on the activity and is shared with the
 * callbacks.
 */
package app.lottery.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.datastore.preferences.AnalyticsTracker
import app.binding2.DialogLotteryHistoryBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.lottery.LotteryActivity
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.lottery.adapter.LotteryHistoryAdapter
import com.cylazo.model.LotteryRule
import com.cylazo.talk.util.TalkLoadCallback
import com.cylazo.util.CloseDialogClickListener
import com.cylazo.util.DialogUtil
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import widget.LoadMoreWrapper

class LotteryClickListener(val activity: LotteryActivity, val action: Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0->{
                activity.finish()
            }
            1->{
                // The flag is set before the count check so a second tap during a draw does
                // nothing; it stays set once the request is sent, so further taps are ignored
                // until something clears it.
                if(!activity.isDrawing) {
                    activity.isDrawing = true
                    // A missing lotteryInfo or prize_count counts as 0, so for example a count of
                    // 0 shows the toast, clears the flag and sends no request.
                    if ((activity.lotteryInfo?.prize_count ?: 0) <= 0) {
                        ViewUtils.showToast(activity, R.string.lottery_no_number)
                        activity.isDrawing = false
                        return
                    }
                    AnalyticsTracker.logEvent(activity,"lottery_start")
                    activity.showLoading()
                    val back = LotteryActivityCallback(activity,2,false)
                    val params = ApiClient.buildAuthParams(true)
                    back.api = "/v2/invite/prize"
                    // Signing comes after every parameter is added, matching the other actions
                    // where extra keys are put in before this call.
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().receiveInvitePrize(params))
                }
            }
            2->{
                AnalyticsTracker.logEvent(activity,"lottery_my_invite")
                // The tapped tab gets the lottery_y colour and the other tab gets lottery_n;
                // action 3 does the reverse.
                ViewUtils.setTextColorRes(activity.getBinding().lotteryInvite, R.color.lottery_y)
                ViewUtils.setTextColorRes(activity.getBinding().lotteryMy, R.color.lottery_n)
                activity.loadInvites()
            }
            3->{
                AnalyticsTracker.logEvent(activity,"lottery_my_prize")
                ViewUtils.setTextColorRes(activity.getBinding().lotteryMy, R.color.lottery_y)
                ViewUtils.setTextColorRes(activity.getBinding().lotteryInvite, R.color.lottery_n)
                val back = LotteryActivityCallback(activity,3)
                val params = ApiClient.buildAuthParams(true)
                params["isMy"] = "1"
                // Only the first page is asked for, with up to 500 entries in it.
                params["page"] = "${1}"
                params["per-page"] = "500"
                back.api = "/v2/invite/prizes"
                ApiClient.signParams(params)
                back.setParamsLog(params)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getInvitePrizes(params))
            }
            4->{
                AnalyticsTracker.logEvent(activity,"lottery_rule")
                // A rule already stored on the activity is shown straight away; otherwise it is
                // fetched with the loading indicator shown.
                val rule: LotteryRule? = activity.lotteryRule
                if(rule != null){
                    DialogUtil.showLotteryRuleDialog(rule,activity)
                }else {
                    activity.showLoading()
                    val back = LotteryActivityCallback(activity,4,false)
                    val params = ApiClient.buildAuthParams(true)
                    back.api = "/v2/invite/rule"
                    ApiClient.signParams(params)
                    back.setParamsLog(params)
                    ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getInviteRule(params))
                }
            }
            5->{
                AnalyticsTracker.logEvent(activity,"lottery_copy")
                // With an empty invite code nothing is copied and no toast appears.
                if(activity.inviteCode.isNotEmpty()){
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(null,activity.inviteCode)
                    )
                    ViewUtils.showToast(activity, R.string.lottery_code_copy)
                }
            }
            6->{
                AnalyticsTracker.logEvent(activity,"lottery_invite")
                ViewUtils.openActivity(activity, LotteryShareActivity::class.java,false)
            }
            else->{
                val context: Activity = activity
                AnalyticsTracker.logEvent(context,"lottery_prize_history")
                // Bottom dialog listing past prizes, loaded page by page
                val inflater = LayoutInflater.from(context)
                val binding = DialogLotteryHistoryBinding.inflate(inflater, null, false)
                val dialog = Dialog(context)
                // Page, loading and noMore are mutable holders, so TalkLoadCallback and
                // requestInvitePrizes read and update the same paging state; paging starts at page
                // 1.
                val page = Ref.IntRef()
                page.element = 1
                val loading = Ref.BooleanRef()
                val noMore = Ref.BooleanRef()
                val adapter = LotteryHistoryAdapter(context)
                binding.lotteryHistoryRecyclerView.adapter = adapter
                // The wrapper adds load-more handling to the adapter, and loadCallback is set as
                // its listener before it is attached to the list.
                val loadMore = LoadMoreWrapper.with(adapter)
                val loadCallback = TalkLoadCallback(loading, noMore, page, context, loadMore, adapter, 1)
                loadMore.loadMoreAdapter.listener = loadCallback
                loadMore.attachTo(binding.lotteryHistoryRecyclerView)
                // Both the close button and the empty view close the dialog, each with its own
                // code.
                binding.lotteryHistoryClose.setOnClickListener(CloseDialogClickListener(dialog, 5))
                binding.lotteryHistoryEmpty.setOnClickListener(CloseDialogClickListener(dialog, 6))
                val root: LinearLayout = binding.root
                DialogUtil.setupDialogWindow(context, dialog, root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                // The dialog is shown only while the activity is alive, since showing a window for
                // a finishing or destroyed activity can throw.
                if (!context.isFinishing && !context.isDestroyed) {
                    dialog.show()
                }
                // The first page request runs after the show step whether or not the dialog was
                // shown.
                DialogUtil.requestInvitePrizes(page, context, loadMore, loading, adapter, noMore)
            }
        }
    }
}
