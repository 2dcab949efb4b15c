/*
 * Routes the HTTP results of several sparring screens through one callback. The integer type picks
 * which activity the shared CylaZoBaseActivity is cast to: 0 is the chat result screen, 1 the
 * search list, 2 the scene detail, and the rest the history list. end() clears each screen's
 * loading state. The paged success() appends or replaces list items based on the activity's
 * hasMore flag, and the single-object success() fills the report or detail views. A type that does
 * not match the real activity makes the casts throw ClassCastException.
 */
package com.cylazo.sparring

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.SwitchCallback
import com.cylazo.ext.loadImage
import com.cylazo.ext.nextAction
import com.cylazo.main.util.UserInfoData as UserSync
import com.cylazo.model.TalkSessionScenesHistory
import com.cylazo.model.ChatMainListModel
import com.cylazo.model.TalkSessionReport
import com.cylazo.model.TalkSessionScenes
import com.cylazo.ranking.RankingHelper
import com.cylazo.util.AppSettings
import app.binding2.SparringTopicBinding as LayoutSparringTopicBinding
import app.config.DurationManager
import tasks.AsyncTaskHelper
import util.DensityUtils
import ui.hide
import ui.show
import app.ui3.setTextOrHide as textOrGone

import kotlinx.coroutines.launch

/**
 * The type must match the concrete class of activity, because every branch casts it without a
 * check.
 */
class SparringCallBack(
    val activity: CylaZoBaseActivity,
    val type: Int
) : HttpCallBack<Any?>() {

    /**
     * Resets the loading UI for the screen; the else branch catches every type other than 0, 1 and
     * 2, so any such type must come with a SparringHistoryActivity.
     */
    override fun end() {
        when (type) {
            0 -> {
                (this.activity as SparringChatResultActivity).dismissLoadingDialog()
            }
            1 -> {
                val activity = this.activity as ChaoSearchActivity
                activity.binding().chaoSearchRecyclerView.show()
                // Loading ends after each load on the search screen.
                activity.isLoading = false
                // Stops the pull-to-refresh spinner so a new refresh can be started.
                activity.binding().chaoSearchRefreshLayout.isRefreshing = false
            }
            2 -> {
                (this.activity as SparringDetailActivity).dismissLoadingDialog()
            }
            else -> {
                // History resets both its own load guard and spinner and also the loading dialog,
                // since it can show either.
                val activity = this.activity as SparringHistoryActivity
                activity.isLoading = false
                activity.binding().sparringHistoryRefreshLayout.isRefreshing = false
                activity.dismissLoadingDialog()
            }
        }
    }

    //列表数据加载成功的回调
    override fun success(any: Any?, isNextPage: Boolean, count: Int) {
        // Only types 1 and 3 handle paged lists; any other type falls through to the base class.
        when (type) {
            1 -> {
                // Unchecked cast: the element type is not verified at runtime, so a wrong list
                // type fails later when items are bound.
                val data = any as ArrayList<ChatMainListModel>
                val activity = this.activity as ChaoSearchActivity
                val wrapperAdapter = activity.wrapperAdapter
                val adapter = activity.adapter
                // The load-more footer stays on only while the server reports a next page; a null
                // wrapperAdapter skips this.
                wrapperAdapter?.setLoadMoreEnabled(isNextPage)
                // hasMore still holds the previous response's isNextPage here, so true means this
                // page continues the list. Example: the first load sees hasMore false and replaces
                // items, then sets hasMore true, so page two is appended.
                if (activity.hasMore) {
                    adapter.addItems(data)
                } else {
                    adapter.items.clear()
                    adapter.addItems(data)
                }
                // Stored last so the next call can tell an appended page from a fresh load.
                activity.hasMore = isNextPage
            }
            3 -> {
                val data = any as ArrayList<TalkSessionScenesHistory>
                val activity = this.activity as SparringHistoryActivity
                val wrapperAdapter = activity.wrapperAdapter
                val adapter = activity.adapter
                wrapperAdapter?.setLoadMoreEnabled(isNextPage)
                if (activity.hasMore) {
                    adapter.items.addAll(data)
                    // The items list is edited directly, so the whole list must be redrawn.
                    adapter.notifyDataSetChanged()
                } else {
                    val items = adapter.items
                    items.clear()
                    items.addAll(data)
                    adapter.notifyDataSetChanged()
                }
                activity.hasMore = isNextPage
            }
            else -> {
                super.success(any, isNextPage, count)
            }
        }
    }

    /**
     * Single-object results; only types 0 and 2 do anything, and other types are ignored.
     */
    override fun success(any: Any?) {
        when (type) {
            0 -> {
                val data = any as TalkSessionReport
                val activity = this.activity as SparringChatResultActivity
                // 如果是直接退出 走 3S提示框
                val session = data.session
                // Only a finished session builds the report; otherwise ChatResultAction type 4
                // runs after 3000 ms.
                if (session?.is_over == 1) {
                    RankingHelper.refresh(null)
                    AsyncTaskHelper.execute(SwitchCallback(activity, 15))
                    val messages = data.messages
                    // Counts messages sent by the current user, refilling AppSettings.uid from
                    // preferences inside the loop only while it is empty.
                    val first = messages?.count {
                        val fromUid = it.fromUser?.uid
                        // 本地缓存的uid为空时从存储中读取
                        if (AppSettings.uid.isEmpty()) {
                            AppSettings.uid = PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
                        }
                        fromUid == AppSettings.uid
                    }
                    // Floor of 1: null messages or zero matches both give 1, while 5 matching
                    // messages give 5.
                    activity.myMessageCount = Math.max(first?.toLong() ?: 1L, 1L)

                    val durationModel = DurationManager.current
                    // The session timer is cleared once the session is over, so the next session
                    // starts from zero.
                    DurationManager.resetTimer()

                    // Scene title and roles are set only when the session has a scene; otherwise
                    // the views keep their previous text.
                    data.session?.scene?.let {
                        // 情景
                        activity.binding.reportSceneTitleView.text = it.title ?: ""
                        // 角色
                        activity.binding.reportSceneContentView.text = "${activity.getString(R.string.you_role)}:${it.user_role}   ${activity.getString(R.string.ai_role)}:${it.ai_role}"
                    }
                    // Runs in the activity's lifecycleScope, so the work is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch {
                        activity.showReport(data)
                    }
                } else {
                    this.nextAction(3000L, ChatResultAction(activity, 4))
                }
            }
            2 -> {
                //渲染数据
                val data = any as TalkSessionScenes
                val activity = this.activity as SparringDetailActivity
                // Stored so SparringDetailClickListener can later read continue_session from
                // activity.scenes.
                activity.scenes = data
                //上次情景对话
                if (data.continue_session?.session_id.isNullOrEmpty()) {
                    activity.binding().sparringDetailContinueView.hide()
                } else {
                    // The continue entry gets a tinted background with a 13dp corner radius before
                    // being shown and made clickable.
                    val continueView = activity.binding().sparringDetailContinueView
                    val radius = DensityUtils.dp2px(activity, 13)
                    val drawable = PrefsHelper.createDrawable("#1A19B0F8", "color")
                    PrefsHelper.setRoundBackground("#1A19B0F8", drawable, radius, continueView, drawable)
                    activity.binding().sparringDetailContinueView.show()
                    activity.binding().sparringDetailContinueView.setOnClickListener(
                        DetailClickListener(activity, data)
                    )
                }
                activity.binding().sparringDetailHeadImageView.loadImage(data.large_image, 0, 0)
                activity.binding().sparringDetailTitleView.text = data.title ?: ""
                //限免
                if (data.charge_type == "0") {
                    val leftCount = data.charge_num ?: 0
                    val leftCountView = activity.binding().sparringDetailLeftCountView
                    val bottomLeftRadius = DensityUtils.dp2px(activity, 4).toFloat()
                    val bottomRightRadius = DensityUtils.dp2px(activity, 4).toFloat()
                    leftCountView.background = ShapeDrawable().apply {
                        // Eight radii in corner pairs; the first four zeros leave the top corners
                        // square, so only the bottom two are rounded by 4dp.
                        shape = RoundRectShape(floatArrayOf(0F, 0F, 0F, 0F, bottomLeftRadius, bottomLeftRadius, bottomRightRadius, bottomRightRadius), null, null)
                        paint.color = Color.parseColor("#1A19B0F8")
                    }
                    activity.binding().sparringDetailLeftCountView.text = activity.getString(R.string.lottery_number).format(leftCount)
                    activity.binding().sparringDetailLeftCountView.show()
                } else {
                    activity.binding().sparringDetailLeftCountView.hide()
                }
                //难度
                when(data.star) {
                    1 -> {
                        activity.binding().sparringDetailStarLayout.show()
                        activity.binding().sparringDetailStar1View.setImageResource(R.mipmap.sparring_star_y)
                        activity.binding().sparringDetailStar2View.setImageResource(R.mipmap.sparring_star_n)
                        activity.binding().sparringDetailStar3View.setImageResource(R.mipmap.sparring_star_n)
                    }
                    2 -> {
                        activity.binding().sparringDetailStarLayout.show()
                        activity.binding().sparringDetailStar1View.setImageResource(R.mipmap.sparring_star_y)
                        activity.binding().sparringDetailStar2View.setImageResource(R.mipmap.sparring_star_y)
                        activity.binding().sparringDetailStar3View.setImageResource(R.mipmap.sparring_star_n)
                    }
                    3 -> {
                        activity.binding().sparringDetailStarLayout.show()
                        activity.binding().sparringDetailStar1View.setImageResource(R.mipmap.sparring_star_y)
                        activity.binding().sparringDetailStar2View.setImageResource(R.mipmap.sparring_star_y)
                        activity.binding().sparringDetailStar3View.setImageResource(R.mipmap.sparring_star_y)
                    }
                    else -> {
                        activity.binding().sparringDetailStarLayout.hide()
                    }
                }

                // Each section is shown only when its field is non-empty; nothing here hides it
                // when the field is empty, so its visibility then comes from the layout or an
                // earlier call.
                if (!data.content.isNullOrEmpty()) {
                    activity.binding().sparringDetailContentTitleView.show()
                    //情景
                    activity.binding().sparringDetailContentView.show()
                    activity.binding().sparringDetailContentView.text = data.content ?: ""
                }
                if (!data.target.isNullOrEmpty()) {
                    activity.binding().sparringDetailTargetTitleView.show()
                    //目标
                    activity.binding().sparringDetailTargetView.show()
                    activity.binding().sparringDetailTargetView.text = data.target ?: ""
                }
                if (!data.topics.isNullOrEmpty()) {
                    //预习话题
                    activity.binding().sparringDetailTopicView.show()
                    activity.binding().sparringDetailTopicContentView.show()
                    // Clears rows from an earlier load so a repeated response does not duplicate
                    // topics.
                    activity.binding().sparringDetailTopicListView.removeAllViews()
                    data.topics?.forEach { topic ->
                        activity.binding().sparringDetailTopicListView.run {
                            val inflater = LayoutInflater.from(this.context)
                            // 通过反射调用静态 inflate 创建话题条目
                            val inflate = LayoutSparringTopicBinding::class.java.getMethod(
                                "inflate",
                                LayoutInflater::class.java,
                                ViewGroup::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            // A null receiver is used because inflate is static; attachToRoot is
                            // false, so the root is added by hand on the next line.
                            val view = inflate.invoke(null, inflater, this, false) as LayoutSparringTopicBinding
                            this.addView(view.root)
                            view.sparringTopicTranslationView.textOrGone(topic.trans?.title)
                            view.sparringTopicTitleView.textOrGone(topic.title)
                        }
                    }
                }
                if (!data.sentences.isNullOrEmpty()) {
                    activity.binding().sparringDetailSentenceView.show()
                    activity.binding().sparringDetailSentenceView.setOnClickListener(
                        DetailClickListener(data, activity)
                    )
                }
                // Runs after all views are filled, with handler type 0.
                UserSync.withUser(
                    SparringDetailUserHandler(activity, 0)
                )
            }
        }
    }
}
