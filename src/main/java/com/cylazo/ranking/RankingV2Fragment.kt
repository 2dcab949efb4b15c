/*
 * Builds the challenge ranking screen. initView wires the header icon, pull-to-refresh, the
 * load-more footer and the reward button, then calls loadGuideAndRewardInfo, which fires the guide
 * and reward requests and RankingHelper.refresh; onHiddenChanged repeats that load each time the
 * fragment is shown again. createUserView returns ranked user rows for the caller to place, while
 * setRankIcon inflates zone headers and adds them to contentLayout itself. The reward countdown
 * runs on an Rx seconds timer whose subscriber is kept in timeSubscription, and the suspend
 * extensions in the sibling files read and write this fragment's fields such as remainingSeconds.
 */
package com.cylazo.ranking

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding2.AdapterRankingItemV2Binding
import app.binding2.AdapterRankingTypeV2Binding
import app.binding2.RankingV2Binding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseBindingFragment
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.AppUtils
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.medal.adapter.ActionClickListener
import com.cylazo.medal.view.MedalView
import com.cylazo.model.RankingUserInfoModel
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.RxTimerUtil
import util.DensityUtils
import ui.hide
import ui.makeInvisible
import ui.show
import ui.textColorRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Runs on MainScope, so launched coroutines use the main thread; onDestroyView cancels the scope's coroutines.
 */
class RankingV2Fragment : BaseBindingFragment<RankingV2Binding>(RankingV2Binding::inflate), CoroutineScope {

    /**
     * The scope belongs to the fragment instance rather than its view, so one scope serves every
     * view the fragment creates.
     */
    private val scope = MainScope()
    /**
     * Delegating to scope means launch calls made inside the fragment run in MainScope's context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    var myUserInfo: RankingUserInfoModel? = null
    /**
     * Zero-based row indices below this value get a promotion colour in createUserView, so with 10
     * the rows shown as 4 to 10 are coloured.
     */
    var upValue = 10 //挑战赛多少人升级
    private var userPageSize = 20//用户分页
    private var searchKeyword = ""
    /**
     * Holds the live countdown subscriber so that setRewardCountdown and onDestroyView can
     * unsubscribe it before replacing it or when the view goes away.
     */
    var timeSubscription: RankingCountdownSubscriber? = null
    var levelJob: Job? = null

    //倒计时剩余秒数
    var remainingSeconds = -1

    /** The cycle's end (epoch seconds, -1 without a cycle), the next level's name, the stay cutoff, the top level. */
    var expireAt = -1
    var levelName = ""
    var flatValue = 25
    var isTopLevel = false

    /**
     * The lazy value is computed once on first read; if that read happens without a context, it
     * stays at 64 raw pixels instead of 64 dp.
     */
    private val bigItemSize by lazy {
        context?.let { DensityUtils.dpToPx(it, 64) } ?: 64
    }
    private val smallItemSize by lazy {
        context?.let { DensityUtils.dpToPx(it, 49) } ?: 49
    }
    /**
     * Chooses between the two promotion colours for numbered rows in createUserView.
     */
    private var isSelfHighlighted = false

    override fun initView(view: View) {
        // The icon is looked up by id instead of through the binding, so this block runs only when
        // the inflated layout contains it.
        view.findViewById<ImageView>(R.id.iconRight)?.let { iconRight ->
            (iconRight.layoutParams as? RelativeLayout.LayoutParams)?.setMargins(0,0,context?.let { DensityUtils.dpToPx(it, 20) } ?: 0,0)
            iconRight.setPadding(0, 0, 0, 0)
            iconRight.setImageResource(R.mipmap.icon_ranking_super_small)
            iconRight.setOnClickListener {
                val rankingInvitedDialog = RankingInvitedDialog()
                // When the dialog invokes its callback, the guide, reward and ranking data are
                // reloaded.
                rankingInvitedDialog.callback = {
                    loadGuideAndRewardInfo()
                }
                rankingInvitedDialog.show(childFragmentManager)
                androidx.datastore.preferences.AnalyticsTracker.logEvent(iconRight.context, "ranking_super_into")
            }
        }
        // Uses the cached setting if one is set, and otherwise reads the stored preference, which
        // defaults to false; night mode hides the top background.
        val nightSwitch = AppPrefs.nightSwitch ?: AppPrefs.getBoolean("nightSwitch", false)
        if (nightSwitch) {
            binding.topBgView.hide()
        }
        // Clears the pull-to-refresh spinner because the first load shows the activity's loading
        // dialog instead.
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.setOnRefreshListener {
            loadGuideAndRewardInfo()
        }

        binding.refreshLayout2.setEnableRefresh(false)
        binding.refreshLayout2.setEnableLoadMore(true)
        binding.refreshLayout2.x()
        binding.refreshLayout2.r1 = 1.0f
        // The listener finishes load-more at once, so the footer appears and clears without a page
        // fetch here.
        binding.refreshLayout2.setOnLoadMoreListener {
            it.finishLoadMore()
        }
        // Stays invisible until the mode observer registered in loadGuideAndRewardInfo sees mode
        // 3.
        binding.line.makeInvisible()
        // Load-more fires once the scroll offset reaches the content height minus the viewport
        // height; with 2000 px of content and an 800 px viewport, that happens at y of 1200 or
        // more.
        binding.itemScroll.setOnScrollChangeListener { _, _, y, _, _ ->
            if (y >= binding.contentLayout.height - binding.itemScroll.height) {
                binding.refreshLayout2.autoLoadMore()
            }
        }

        (context as? CylaZoBaseActivity)?.showLoadingDialog()
        loadGuideAndRewardInfo()
        val radius = context?.let { DensityUtils.dpToPx(it, 12) } ?: 12
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#FEAC2B"))
        drawable.cornerRadius = radius.toFloat()
        binding.rankingRewardReceiveView.background = drawable

        // Users RankingHelper marks as rewarded see the received dialog; everyone else gets the
        // reward dialog, whose callback hides this button.
        binding.rankingRewardReceiveView.setOnClickListener {
            if (RankingHelper.rewardUser){
                RewardReceivedDialog().show(childFragmentManager)
            }else{
                val rankingRewardDialog = RankingRewardDialog()
                rankingRewardDialog.callback = {
                    binding.rankingRewardReceiveView.visibility = View.GONE
                }
                rankingRewardDialog.show(childFragmentManager)
            }
        }
    }

    /**
     * Big icons get plain ViewGroup params, while small icons get LinearLayout params centred
     * vertically, so small icons need a LinearLayout parent for the gravity to apply; both use 5
     * dp padding and FIT_XY stretching.
     */
    fun createLevelView(url: String, isBig: Boolean): ImageView {
        return if (isBig) {
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(bigItemSize, bigItemSize)
                val padding = this@RankingV2Fragment.context?.let { DensityUtils.dpToPx(it, 5) } ?: 0
                setPadding(padding, padding, padding, padding)
                scaleType = ImageView.ScaleType.FIT_XY
                loadImage(url, 0, 0)
            }
        } else {
            ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(smallItemSize, smallItemSize).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                val padding = this@RankingV2Fragment.context?.let { DensityUtils.dpToPx(it, 5) } ?: 0
                setPadding(padding, padding, padding, padding)
                scaleType = ImageView.ScaleType.FIT_XY
                loadImage(url, 0, 0)
            }
        }
    }

    /**
     * The type is the zero-based rank index; the row is inflated against contentLayout but not
     * attached, so the caller must add the returned view.
     */
    fun createUserView(type: Int, model: RankingUserInfoModel) : LinearLayout {
        // 通过反射调用绑定类的 inflate
        val item = AdapterRankingItemV2Binding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(binding.contentLayout.context), binding.contentLayout, false) as AdapterRankingItemV2Binding
        // Indices 0 to 2 show the three rank images, and any other index shows the number type +
        // 1.
        when(type){
            0 -> {
                item.levelImg.show()
                item.levelNum.hide()
                item.levelImg.setImageResource(R.mipmap.ranking_1)
            }
            1 -> {
                item.levelImg.show()
                item.levelNum.hide()
                item.levelImg.setImageResource(R.mipmap.ranking_2)
            }
            2 -> {
                item.levelImg.show()
                item.levelNum.hide()
                item.levelImg.setImageResource(R.mipmap.ranking_3)
            }
            else -> {
                item.levelNum.show()
                item.levelNum.text = "${type + 1}"
                // The font is loaded from assets again for every numbered row.
                item.levelNum.typeface = Typeface.createFromAsset(context?.assets, "fonts/RankingNum.ttf")
                item.levelImg.hide()
                // For example, type 9 shows "10" and gets a promotion colour when upValue is 10,
                // while type 10 shows "11" in the plain colour.
                if (type < upValue) {
                    if (isSelfHighlighted) {
                        item.levelNum.textColorRes = R.color.dy_theme
                    } else {
                        item.levelNum.textColorRes = R.color.bg_box_success
                    }
                } else {
                    item.levelNum.textColorRes = R.color.dy_txt_l1
                }
            }
        }
        item.name.text = model.user?.nickname
        item.avatar.loadUserAvatar(model.user?.avatar)
        // The nationality flag is shown only when the image URL is neither null nor empty;
        // otherwise it is hidden.
        if (!model.user?.nationality_image.isNullOrEmpty()) {
            item.nationality.show()
            item.nationality.loadImage(model.user?.nationality_image, 0, 0)
        } else {
            item.nationality.hide()
        }
        item.expNum.text = model.exp
        item.expIcon.setImageResource(R.mipmap.icon_ranking_exp)
        item.root.setOnClickListener(ActionClickListener(3, this, model))
        // The is_chao badge takes precedence over vip, so a user with both flags shows only the
        // chao badge.
        when {
            model.user?.is_chao == 1 -> {
                item.chaoView.show()
                item.vip.hide()
            }
            else -> {
                if (model.user?.vip == 1) {
                    item.vip.show()
                    item.chaoView.hide()
                }else{
                    item.vip.hide()
                    item.chaoView.hide()
                }
            }
        }
        item.medalView.showMedals(model.user?.uid ?: "", model.user?.medals, width = 20)
        return item.root
    }

    /**
     * Unlike createUserView, this adds its row to contentLayout itself. Types other than 1–3 are
     * still added but keep the layout defaults.
     */
    fun setRankIcon(type: Int){
        // 通过反射调用绑定类的 inflate
        val item = AdapterRankingTypeV2Binding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(binding.contentLayout.context), binding.contentLayout, false) as AdapterRankingTypeV2Binding
        // The row is attached before it is styled, so even types outside 1 to 3 appear with the
        // layout defaults.
        binding.contentLayout.addView(item.root)
        when(type){
            1 -> {
                item.iconLeft.setImageResource(R.mipmap.icon_ranking_up)
                item.iconRight.setImageResource(R.mipmap.icon_ranking_up)
                item.title.text = getString(R.string.ranking_level_up)
                item.title.textColorRes = R.color.bg_box_success
            }
            2 -> {
                item.iconLeft.setImageResource(R.mipmap.icon_ranking_down)
                item.iconRight.setImageResource(R.mipmap.icon_ranking_down)
                item.title.text = getString(R.string.ranking_level_down)
                item.title.textColorRes = R.color.bg_box_error
            }
            3 -> {
                item.iconLeft.setImageResource(R.mipmap.icon_ranking_up_super)
                item.iconRight.setImageResource(R.mipmap.icon_ranking_up_super)
                item.title.text = getString(R.string.ranking_level_up_super)
                item.title.textColorRes = R.color.dy_theme
            }
        }
    }

    /**
     * 加载挑战赛信息
     */
    private fun loadGuideAndRewardInfo(){
        //加载挑战赛信息
        RankingHelper.mode
        // The observer shows the divider line only in mode 3 and keeps it invisible otherwise.
        RankingHelper.setModeObserver {
            if (RankingHelper.mode == 3) {
                binding.line.show()
            } else {
                binding.line.makeInvisible()
            }
        }
        //引导使用
        if (AppPrefs.getBoolean("GuideUtil_guideRankingActivity", true)){
            // The guide request is made only while the preference is true, which it is by default;
            // the callback index is 0 here and 1 for the reward request.
            val guideCall = RankingFragmentCallback(this, 0)
            val guideParams = ApiClient.buildAuthParams(true)
            guideCall.setApi("/v2/rank/guide")
            // Params are signed before they are logged and subscribed, so the logged and sent map
            // is the signed one.
            ApiClient.signParams(guideParams)
            guideCall.setParamsLog(guideParams)
            ApiClient.subscribeObservable(guideCall, ApiClient.getApiInterface().getRankGuide(guideParams))
        }
        //加载挑战赛奖励信息
        val rewardCall = RankingFragmentCallback(this, 1)
        val rewardParams = ApiClient.buildAuthParams(true)
        rewardCall.setApi("/v2/rank/reward/info")
        ApiClient.signParams(rewardParams)
        rewardCall.setParamsLog(rewardParams)
        ApiClient.subscribeObservable(rewardCall, ApiClient.getApiInterface().getRankRewardInfo(rewardParams))
        // The ranking refresh is requested on every load, after both requests have been
        // subscribed.
        RankingHelper.refresh(RankingV2FragmentAction(this, 0))
    }

    /** The level strip's item widths (RankingV2FragmentAction 1 and 2). */
    fun currentLevelWidth() = RankingV2FragmentAction(this, 1).invoke() as Int
    /**
     * The cast throws if the action returns anything other than an Int.
     */
    fun normalLevelWidth() = RankingV2FragmentAction(this, 2).invoke() as Int

    /**
     * A shared LongRef is handed to the subscriber, so the first formatted text and the timer
     * start from the same value; the old subscription is dropped first so only one timer updates
     * the view, and a time of 0 or less hides the label.
     */
    fun setRewardCountdown(time: Long) {
        val remaining = Ref.LongRef()
        remaining.element = time
        if (time > 0L) {
            binding.rankingRewardInfoTimeView.text = AppUtils.formatDuration(remaining.element)
            timeSubscription?.unsubscribe()
            val subscriber = RankingCountdownSubscriber(remaining, this)
            RxTimerUtil.startSecondsTimer(1L, subscriber)
            timeSubscription = subscriber
            binding.rankingRewardInfoTimeView.show()
        }else{
            binding.rankingRewardInfoTimeView.hide()
        }
    }

    /**
     * Stopping the timer and cancelling the scope's coroutines ends the countdown and scroll coroutines before
     * they touch a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timeSubscription?.unsubscribe()
        // cancelChildren stops running jobs but leaves the scope itself active, so a recreated
        // view can launch new coroutines from it.
        coroutineContext.cancelChildren()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible it shows the loading dialog and reloads
        // everything, just as initView does.
        if (!hidden){
            (context as? CylaZoBaseActivity)?.showLoadingDialog()
            loadGuideAndRewardInfo()
        }
    }

}
