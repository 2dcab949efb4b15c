/*
 * Routes one View.OnClickListener to one of four click behaviours chosen by kind, and each
 * behaviour reads its captured objects back out of the four untyped fields by casting them.
 * Callers such as AiLessonInitAction2 use the primary constructor directly. The secondary
 * constructor fixes kind to 1 and maps the review-page arguments into those fields. Every branch
 * casts target, holder, boundView and extra to concrete types, so a caller must pass objects that
 * match the kind it chooses, or onClick throws ClassCastException.
 */
package com.cylazo.ailesson

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.AppUtils
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.model.MomentSortTypeModel
import com.cylazo.review.adapter.ReviewDetailCallback
import com.cylazo.review.model.ReviewChildModel
import com.cylazo.review.model.ReviewParentModel
import com.cylazo.review.model.ReviewUtil
import com.cylazo.talk.MomentTagDetailActivity
import com.cylazo.talk.fragment.MomentListFragment
import com.cylazo.view.VideoView
import com.jalvemex.library.base.CallbackAdapter
import app.binding2.AdapterReviewTitleBinding
import app.binding2.TabMomentBinding
import app.binding2.WeekDayBinding
import kotlin.jvm.internal.Ref
import ui.ViewUtils

/**
 * 按 kind 分发的点击回调, 捕获的外部状态存为字段.
 *
 * @param kind 类型分发码
 *   - 0: 跳过课文按钮点击
 *   - 1: 复习页语法点点击
 *   - 2: 动态排序 tab 切换
 *   - 其他: 学习提醒星期选中/取消
 */
class AiLessonClickHandler(
    val position: Int,
    val kind: Int,
    val target: Any, // 各变体捕获的主目标
    val holder: Any,
    val boundView: Any, // 各变体捕获的次要目标
    val extra: Any,  // 各变体捕获的附加参数
) : View.OnClickListener {

    /**
     * Builds the kind 1 handler. child goes to target, binding to holder, anchorView to boundView
     * and parent to extra, which is the order branch 1 casts them back in.
     */
    constructor(
        child: LessonWordGrammarEntity,
        binding: AdapterReviewTitleBinding,
        anchorView: View,
        parent: ReviewParentModel,
        position: Int,
    ) : this(position, 1, child, binding, anchorView, parent)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // 变体 0: 跳过课文
                val videoView = target as VideoView
                val activity = holder as AiLessonReportActivity
                val anchorView = boundView as View
                val index = position
                val message = extra as ChatMessageModel
                val context = activity
                val DEFAULT_INDEX = AiLessonReportActivity.DEFAULT_INDEX
                // Replaces the video's progress callback, so that each progress value is passed to
                // a new CallbackAdapter(6) instead of the sentence tracker.
                videoView.setProgressUpdate { CallbackAdapter(6)(it) }
                ViewUtils.show(context.binding.aiLessonSkipKeWenView)
                ViewUtils.show(context.binding.aiLessonKeWenTextLayout)
                ViewUtils.show(context.binding.aiLessonKeWenTrView)
                // Expands the anchor into the video view, using index as the position and false as
                // the flag, and passes an AiLessonEventAction built from the activity, the video
                // and the message.
                AiLessonReportActivity.animateViewExpand(videoView, anchorView, videoView, index, false, AiLessonEventAction(context, videoView, message, 1))
            }
            1 -> {
                // 变体 1: 复习页语法点点击 -> 购买页/选择/请求详情
                val child = target as LessonWordGrammarEntity
                val binding = holder as AdapterReviewTitleBinding
                val anchorView = boundView as View
                val parent = extra as ReviewParentModel
                val index = position
                // VIP-only items never open details. The pay page is routed with isBack set to
                // true, and the click ends here.
                if (child.vipOnly) {
                    val bundle = Bundle().apply { putBoolean("isBack", true) }
                    AppUtils.routeUri(binding.root.context, "cylazo://pay", "复习页-列表", "复习页-列表", bundle)
                    return
                }
                // In choice mode the click goes to the row's checkbox instead. The tag is written
                // first, so it is already set when performClick runs the checkbox's listener.
                if (ReviewUtil.isChoice) {
                    anchorView.findViewById<CheckBox>(R.id.checkbox).tag = "tag"
                    anchorView.findViewById<CheckBox>(R.id.checkbox).performClick()
                    return
                }
                val candidates = ArrayList<ReviewChildModel>()
                for ((cIndex, c) in parent.children.withIndex()) {
                    if (c.vipOnly) continue
                    candidates.add(c)
                }
                // Joins the ids of all children, VIP-only ones included, with commas between them;
                // for example, ids 3, 7 and 9 give "3,7,9".
                val ids = StringBuilder()
                parent.children.forEachIndexed { tIndex, c ->
                    if (tIndex != 0) ids.append(",")
                    ids.append("${c.id}")
                }
                (view.context as? CylaZoBaseActivity)?.showLoadingDialog()
                // The response is handled by ReviewDetailCallback, which receives the clicked
                // position, the context and this view.
                val callback = ReviewDetailCallback(index, 0, view.context, view)
                val params = ApiClient.buildAuthParams(true)
                params["ids"] = ids.toString()
                callback.setApi("/v5/knowl/grammar-detail")
                // Signing runs after ids is added, so ids is already in the map when it is signed.
                // The same map is then logged and sent.
                ApiClient.signParams(params)
                callback.setParamsLog(params)
                ApiClient.subscribeObservable(callback, ApiClient.getApiInterface().getKnowlGrammarDetail(params))
            }
            2 -> {
                // 变体 2: MomentTagDetailActivity 排序切换
                val prevSelectedTab = target as Ref.ObjectRef<TextView?>
                val binding = holder as TabMomentBinding
                val activity = boundView as MomentTagDetailActivity
                val index = position
                val sortTypeModel = extra as MomentSortTypeModel
                // 上次选中的 tab 改用 dy_txt_l3 颜色
                prevSelectedTab.element?.let {
                    ViewUtils.setTextColorRes(it, R.color.dy_txt_l3)
                }
                // The clicked tab becomes the remembered one and turns dy_txt_l1. Clicking the
                // same tab twice therefore sets it to l3 and then back to l1 within one call.
                prevSelectedTab.element = binding.tabMomentValue
                binding.tabMomentValue.let {
                    ViewUtils.setTextColorRes(it, R.color.dy_txt_l1)
                }

                val adapter = activity.pagerAdapter
                // With no pager adapter there is nothing to notify, and a null fragment slot is
                // skipped as well.
                if (adapter != null) {
                    // index must be within the fragments range, or this line throws.
                    val fragment = adapter.fragments[index] as MomentListFragment?
                    fragment?.changeSortType(sortTypeModel)
                }
            }
            else -> {
                // 变体 3: 学习提醒星期选中/取消
                val binding = target as WeekDayBinding
                val SP_NAME = holder as String
                val remindWeek = boundView as List<String>
                val position = position
                val context = extra as Context
                // The image's tag holds the selected state. 1 means on, and anything else,
                // including no tag yet, counts as off, so the first click selects the day.
                if (binding.checked.tag == 1) {
                    // Deselecting stores an empty string under SP_NAME and shows the unselected
                    // icon, and it sends no analytics event.
                    com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", SP_NAME, "")
                    binding.checked.tag = 0
                    binding.checked.setImageResource(R.mipmap.remind_week_n)
                } else {
                    binding.checked.tag = 1
                    // Selecting stores the second element of remindWeek, so the list must have at
                    // least two entries.
                    val time: String = remindWeek[1]
                    com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", SP_NAME, time)
                    binding.checked.setImageResource(R.mipmap.remind_week_y)
                    // Positions 0 to 6 map to Mon to Sun for the event name; for example, position
                    // 2 logs studyRemind_reminderDate_Wed. Any other position gives an empty
                    // suffix.
                    val s = when (position) {
                        0 -> "Mon"
                        1 -> "Tue"
                        2 -> "Wed"
                        3 -> "Thu"
                        4 -> "Fri"
                        5 -> "Sat"
                        6 -> "Sun"
                        else -> ""
                    }
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "studyRemind_reminderDate_$s")
                }
            }
        }
    }
}
