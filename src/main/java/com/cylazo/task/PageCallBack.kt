/*
 * Fills one of several screens from a network response, with the branch picked by kind: 0 is the
 * card-set gallery, 1 the task center, 2 the card list, 3 the limited card list and 4 the star
 * exchange history. The one-argument success fills kinds 0 and 1. The paged success(any, isMore,
 * size) fills kinds 2 to 4, adding or replacing rows based on the host's loading flag. end then
 * closes the loading dialog or stops the refresh spinner. Each branch casts both the response and
 * screen to the types for its kind, so a mismatched kind throws ClassCastException. State carried
 * between calls lives on the host activity: refreshing, loading, requesting and countdownTimer.
 */
package com.cylazo.task

import app.adapter.LambdaBindingAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.binding2.TaskCenterItemBinding
import app.binding2.TaskTabBinding
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.template.ClickDispatcher
import com.cylazo.ext.loadImage
import com.cylazo.model.CardSet
import com.cylazo.model.CardSetModel
import com.cylazo.model.QuestHomeIndex
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.AccurateCountdown
import ui.hide
import ui.makeInvisible as invisible
import ui.isTablet as isPad
import app.ui3.setTextColorRes
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import util.DensityUtils

/**
 * kind must match both the activity type passed as screen and the model type the request returns,
 * because every branch casts both without checking.
 */
class PageCallBack(val screen: CylaZoBaseActivity, val kind: Int) : HttpCallBack<Any?>() {

    /**
     * Only kinds 0 and 1 are handled here; with no else branch, any other kind leaves the screen
     * untouched.
     */
    override fun success(any: Any?) {
        when (kind) {
            0 -> {
                val data = any as CardSetModel
                val host = screen as CardSetActivity
                // Corner radii go in GradientDrawable order, as x and y pairs for top-left,
                // top-right, bottom-right and bottom-left. RTL rounds the two left corners and LTR
                // the two right ones. If dpToPx returns 42, RTL gives 42,42,0,0,0,0,42,42.
                val r = DensityUtils.dpToPx(host, 14).toFloat()
                val isRtl = AppPrefs.isRtlLocale()
                val cornersRadii = if (isRtl) {
                    floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
                } else {
                    floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
                }
                // The dark color (#B3 alpha, about 70% opaque) and the transparent one swap ends
                // between RTL and LTR, mirroring along with the corner radii.
                val startColor = if (isRtl) Color.parseColor("#00000000") else Color.parseColor("#B3000000")
                val endColor = if (isRtl) Color.parseColor("#B3000000") else Color.parseColor("#00000000")
                val binder = CardSetBinder(startColor, endColor, cornersRadii, host)
                // The item-binding lambda forwards to the one binder built above, so all items
                // share the same colors and radii.
                val adapter = LambdaBindingAdapter(CardSetItemInflater, { b, item -> binder(b, item) }) {}
                host.binding.recyclerView.adapter = adapter
                // A null items list leaves the new adapter empty.
                data.items?.let {
                    adapter.replaceItems(it)
                }

                // The banner is hidden when the response has none or when the launching intent
                // sets hideBanner to true.
                if (data.bottom_banner == null || host.intent.getBooleanExtra("hideBanner", false)) {
                    host.binding.btnView.hide()
                } else {
                    val banner = data.bottom_banner
                    // On tablets the banner height follows its width at 58:800, with no width cap
                    // here, unlike kind 1. For width 1000 the height is 58000/800 = 72 after
                    // integer division.
                    if (host.isPad()) {
                        val width = App.screenWidth - DensityUtils.dpToPx(host, 38)
                        val height = 58 * width / 800
                        host.binding.btnView.layoutParams.height = height
                        host.binding.btnView.requestLayout()
                        // pad_image is used when present, otherwise the phone image.
                        host.binding.btnBgView.loadImage(banner!!.pad_image ?: banner.image, 0, 0)
                    } else {
                        host.binding.btnBgView.loadImage(banner!!.image, 0, 0)
                    }
                    host.binding.btnTextView.text = banner.title ?: ""
                    host.binding.btnView.setOnClickListener(
                        TaskClickListener(
                            2,
                            banner,
                            host
                        )
                    )
                    host.binding.btnView.show()
                }
            }

            1 -> {
                val data = any as QuestHomeIndex
                val host = screen as TaskCenterActivity
                host.binding.scrollView.show()

                // Without month_quest, the header views, the card and the quest box keep whatever
                // they showed before.
                val monthQuest = data.month_quest
                if (monthQuest != null) {
                    host.binding.topBgView.loadImage(monthQuest.background_image, 0, 0)
                    val titleBackground = GradientDrawable()
                    titleBackground.setColor(Color.parseColor("#66000000"))
                    titleBackground.cornerRadius = DensityUtils.dpToPx(host, 6).toFloat()
                    host.binding.titleView.background = titleBackground
                    host.binding.titleView.text = monthQuest.title ?: ""
                    host.binding.rewardTitleView.text = monthQuest.reward_title ?: ""
                    host.binding.timeView.text = monthQuest.remaining_days ?: ""
                    // One formatted message, with the user quest title and the reward title, is
                    // shared by the card click (mode 0) and the box click (mode 1). Missing titles
                    // become empty strings.
                    val text = host.getString(R.string.card_toast_format)
                    val userQuest = monthQuest.user_quest
                    val msg = text.format(
                        userQuest?.title ?: "",
                        monthQuest.reward_title ?: ""
                    )
                    host.binding.cardView.setOnClickListener(TaskCenterClickListener(host, msg, 0))
                    host.binding.taskCenterItemView.boxLayout.setOnClickListener(
                        TaskCenterClickListener(
                            host,
                            msg,
                            1
                        )
                    )
                    // The tips button, box title, box styling, card image and progress bar are
                    // only filled when a user quest exists.
                    if (userQuest != null) {
                        host.binding.taskCenterItemView.boxTipsView.show()
                        host.binding.taskCenterItemView.boxTipsView.setOnClickListener(
                            TaskClickListener(
                                6,
                                host,
                                monthQuest
                            )
                        )
                        host.binding.taskCenterItemView.boxTitleView.text =
                            userQuest.title ?: ""
                        // Cached night mode flag, falling back to the stored preference
                        val nightSwitch = AppPrefs.nightSwitch
                            ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)
                        // The box background is dark grey in night mode and white otherwise, with
                        // rounded corners, replacing any earlier background.
                        val boxColor = if (nightSwitch) {
                            "#303132"
                        } else {
                            "#FFFFFF"
                        }
                        val boxBackground = GradientDrawable()
                        boxBackground.setColor(Color.parseColor(boxColor))
                        boxBackground.cornerRadius = DensityUtils.dpToPx(host, 13).toFloat()
                        host.binding.taskCenterItemView.boxLayout.background = boxBackground

                        host.binding.cardView.loadImage(monthQuest.card?.image, 0, 0)
                        // The callback ignores a null resource. A non-null one goes to
                        // TaskCenterResultFunction in mode 0.
                        CardThemeHolder.getResource(monthQuest.card?.rarity_label) { resource ->
                            resource?.let { TaskCenterResultFunction(host, 0).invoke(it) }
                        }

                        host.binding.taskCenterItemView.boxView.loadImage(userQuest.icon, 0, 0)
                        // The seek bar is disabled so it only shows progress and can't be dragged.
                        host.binding.taskCenterItemView.seekBar.isEnabled = false
                        // Missing counts count as 0.
                        val totalNum = userQuest.total_num ?: 0
                        val finishedNum = userQuest.finished_num ?: 0
                        // A total of 0 skips the division and leaves the previous progress and
                        // text in place. finished is clamped to total: 3 of 8 gives 300/8 = 37 and
                        // "3/8", while 7 of 5 gives 100 and "5/5".
                        if (totalNum > 0) {
                            host.binding.taskCenterItemView.seekBar.progress =
                                Math.min(finishedNum, totalNum) * 100 / totalNum
                            host.binding.taskCenterItemView.percentView.text =
                                Math.min(finishedNum, totalNum).toString() + "/" + totalNum
                        }
                    }
                }

                // A new adapter is made for each response and starts empty until the first tab's
                // items are loaded.
                val adapter = LambdaBindingAdapter(TaskCenterItemBinding::inflate, TaskListItemBinder(host, 0)) {}
                host.binding.recyclerView.adapter = adapter

                // Old tabs are removed first so a repeated response doesn't append a second row of
                // tabs.
                host.binding.tabLayout.removeAllViews()
                // The same drawable serves as the underline for every tab.
                val lineDrawable = GradientDrawable()
                lineDrawable.setColor(Color.parseColor("#FEAC2B"))
                lineDrawable.cornerRadius = 100f
                // A null quest_groups gives no tabs and leaves the list empty.
                data.quest_groups?.forEachIndexed { index, it ->
                    val tabLayout = host.binding.tabLayout
                    val inflater = LayoutInflater.from(tabLayout.context)
                    // Inflate the tab binding through its generated static inflate method
                    val inflate = TaskTabBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The call targets a static method, so the receiver is null. A null result
                    // throws here instead of failing later at the cast.
                    val tabView = (inflate.invoke(null, inflater, tabLayout, false)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.TaskTabBinding")) as TaskTabBinding
                    tabLayout.addView(tabView.root)
                    tabView.tabLabelView.text = it.type_label ?: ""
                    tabView.tabLineView.background = lineDrawable
                    // The first group starts selected: strong label color, visible underline and
                    // its items in the adapter, with null items giving an empty list. The other
                    // tabs get the weaker color and an invisible underline.
                    if (index == 0) {
                        tabView.tabLabelView.setTextColorRes(R.color.dy_txt_l1)
                        tabView.tabLineView.show()
                        adapter.replaceItems(it.items ?: arrayListOf())
                    } else {
                        tabView.tabLabelView.setTextColorRes(R.color.dy_txt_l3)
                        tabView.tabLineView.invisible()
                    }
                    // Each tab's dispatcher carries its own index and group, together with the
                    // shared adapter.
                    tabView.tabLayout.setOnClickListener(
                        ClickDispatcher(
                            host,
                            index, adapter, it, 6
                        )
                    )
                }

                // countdown is a number of seconds, counted down in milliseconds. For example, 90
                // becomes 90000.
                val countdown = data.countdown ?: 0L
                // Any running countdown job is cancelled before the field is replaced, so two
                // timers never both update the screen. The new one runs in the activity's
                // lifecycleScope.
                if (countdown > 0L) {
                    host.countdownTimer?.job?.cancel()
                    host.countdownTimer = AccurateCountdown(
                        countdown * 1000L,
                        TaskCenterResultFunction(host, 1)
                    ) { TaskLazyProvider(host, 5).invoke() }
                    // countdownTimer was assigned on the line above, so the !! refers to that new
                    // instance.
                    host.countdownTimer!!.start(host.lifecycleScope)
                } else {
                    // A zero, negative or missing countdown hides both time views and stops any
                    // timer left from an earlier response.
                    host.binding.timeItemView.hide()
                    host.binding.timeItemIconView.hide()
                    host.countdownTimer?.job?.cancel()
                }

                // Unlike kind 0, there is no hideBanner check here. A null banner leaves btnView's
                // visibility as it was instead of hiding it.
                val banner = data.bottom_banner
                if (banner != null) {
                    if (host.isPad()) {
                        // Tablet width is capped at 760 dp. If the screen gives 1500 and 760 dp is
                        // more, the width is 1500 and the height is 58*1500/800 = 108.
                        val width = Math.min(
                            App.screenWidth - DensityUtils.dpToPx(host, 38),
                            DensityUtils.dpToPx(host, 760)
                        )
                        val height = 58 * width / 800
                        host.binding.btnView.layoutParams.width = width
                        host.binding.btnView.layoutParams.height = height
                        host.binding.btnView.requestLayout()
                        host.binding.btnBgView.loadImage(banner.pad_image ?: banner.image, 0, 0)
                    } else {
                        host.binding.btnBgView.loadImage(banner.image, 0, 0)
                    }
                    host.binding.btnTextView.text = banner.title ?: ""
                    host.binding.btnView.setOnClickListener(
                        TaskClickListener(
                            5, banner, host
                        )
                    )
                    host.binding.btnView.show()
                }
            }
        }
    }

    /**
     * Paged responses for kinds 2 to 4. isMore says whether another page can be loaded. Other
     * kinds go to the superclass.
     */
    override fun success(any: Any?, isMore: Boolean, size: Int) {
        when (kind) {
            2 -> {
                val data = any as CardSet
                val host = screen as CardListActivity
                // The header is filled only while refreshing is false. This branch sets it to
                // true, so later pages leave the header alone until refreshing is false again.
                if (!host.refreshing) {
                    host.refreshing = true
                    host.binding.cardListBgView.loadImage(data.image, 0, 0)
                    host.binding.cardNameView.text = data.name ?: ""
                    host.binding.currentNumView.text = "" + (data.user_card_num ?: 0)
                    host.binding.totalNumView.text = " / " + (data.card_num ?: 0)
                    // A card_num of 0 or missing skips the percent, avoiding division by zero. For
                    // 12 owned of 40 the percent is 1200/40 = 30.
                    if ((data.card_num ?: 0) > 0) {
                        val currentPercent = (data.user_card_num ?: 0) * 100 / (data.card_num ?: 0)
                        host.binding.seekBar.progress = currentPercent
                        val layoutParams = host.binding.seekBarTagView.layoutParams as?
                                FrameLayout.LayoutParams
                        if (layoutParams != null) {
                            // The tag's start margin is the track width (136 dp) times the
                            // percent, minus 6 dp, floored at 0. With 408 and 18 px and 30%, that
                            // is 122.4 - 18 = 104. At 0% it would be -18, which becomes 0.
                            layoutParams.marginStart =
                                Math.max(
                                    0, (
                                            (DensityUtils.dpToPx(host, 136)
                                                .toDouble() * currentPercent / 100) -
                                                    DensityUtils.dpToPx(host, 6)
                                            ).toInt()
                                )
                            // Layout params are assigned back so the view picks up the new margin.
                            host.binding.seekBarTagView.layoutParams = layoutParams
                        }
                    }
                }
                // Load-more first follows isMore. A first page with no cards then turns it off.
                host.loadMoreWrapper.setLoadMoreEnabled(isMore)
                // loading true means this response is a further page to append. Otherwise the list
                // is replaced.
                if (host.loading) {
                    data.cards?.let {
                        host.adapter.addItems(it)
                    }
                } else {
                    if (data.cards.isNullOrEmpty()) {
                        host.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    data.cards?.let {
                        host.adapter.replaceItems(it)
                    }
                }
                // loading becomes isMore, so the next response appends only while more pages
                // exist.
                host.loading = isMore
                // The spinner and requesting are cleared here on success. Kinds 2 and 3 rely on
                // end only for the loading dialog.
                host.binding.listRefreshLayout.isRefreshing = false
                host.requesting = false
            }

            3 -> {
                val data = any as CardSet
                val host = screen as CardListLimitedActivity
                if (!host.refreshing) {
                    host.refreshing = true
                    host.binding.cardListBgView.loadImage(data.image, 0, 0)
                    host.binding.cardNameView.text = data.name ?: ""
                    // Unlike kind 2, this screen shows a label but no owned and total counts.
                    host.binding.labelView.text = data.label ?: ""
                    if ((data.card_num ?: 0) > 0) {
                        val currentPercent = (data.user_card_num ?: 0) * 100 / (data.card_num ?: 0)
                        host.binding.seekBar.progress = currentPercent
                        val layoutParams = host.binding.seekBarTagView.layoutParams as?
                                FrameLayout.LayoutParams
                        if (layoutParams != null) {
                            layoutParams.marginStart =
                                Math.max(
                                    0, (
                                            (DensityUtils.dpToPx(host, 136)
                                                .toDouble() * currentPercent / 100) -
                                                    DensityUtils.dpToPx(host, 6)
                                            ).toInt()
                                )
                            host.binding.seekBarTagView.layoutParams = layoutParams
                        }
                    }
                }
                host.loadMoreWrapper.setLoadMoreEnabled(isMore)
                if (host.loading) {
                    // Rows come from card_year instead of cards.
                    data.card_year?.let {
                        host.adapter.addItems(it)
                    }
                } else {
                    if (data.card_year.isNullOrEmpty()) {
                        host.loadMoreWrapper.setLoadMoreEnabled(false)
                    }
                    data.card_year?.let {
                        host.adapter.replaceItems(it)
                    }
                }
                host.loading = isMore
                host.binding.listRefreshLayout.isRefreshing = false
                host.requesting = false
                // The empty view follows the adapter's contents after the merge, so an empty first
                // page shows it.
                host.binding.cardEmptyView.setVisible(host.adapter.items.isEmpty())
            }

            4 -> {
                // The cast checks only for ArrayList, not the element type. The items go to the
                // adapter as they are.
                val data = any as ArrayList<*>
                val host = screen as StarExchangeHistoryActivity
                host.loadMoreWrapper.setLoadMoreEnabled(isMore)
                if (host.loading) {
                    // When appending, the empty layout is hidden even if the new page is empty.
                    host.binding.emptyLayout.hide()
                    host.adapter.addItems(data)
                } else {
                    // On a first load an empty list shows the empty layout and turns off
                    // load-more.
                    if (data.isEmpty()) {
                        host.binding.emptyLayout.show()
                        host.loadMoreWrapper.setLoadMoreEnabled(false)
                    } else {
                        host.binding.emptyLayout.hide()
                    }
                    host.adapter.replaceItems(data)
                }
                // The spinner and requesting are not cleared here. For kind 4 that happens in end.
                host.loading = isMore
            }

            else -> {
                // Kinds 0 and 1, or any unknown kind, get the superclass behaviour.
                super.success(any, isMore, size)
            }
        }
    }

    /**
     * Kinds 1 to 3 close the loading dialog. Kind 4 stops the refresh spinner and clears
     * requesting. Kind 0 and any other kind go to the superclass.
     */
    override fun end() {
        when (kind) {
            1 -> {
                val host = screen as TaskCenterActivity
                host.dismissLoadingDialog()
            }

            2 -> {
                val host = screen as CardListActivity
                host.dismissLoadingDialog()
            }

            3 -> {
                val host = screen as CardListLimitedActivity
                host.dismissLoadingDialog()
            }

            4 -> {
                val host = screen as StarExchangeHistoryActivity
                host.binding.listRefreshLayout.isRefreshing = false
                host.requesting = false
            }

            else -> {
                super.end()
            }
        }
    }

}
