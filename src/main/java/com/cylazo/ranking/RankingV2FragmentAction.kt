/*
 * Packs several fragment callbacks into one function object, and kind picks the work done on
 * invoke. Kind 0 reads the user, levels and users held by RankingHelper and rebuilds the
 * fragment's level strip and ranking list from them. The level part writes upValue, flatValue,
 * isTopLevel, levelName and expireAt into the fragment, and the list part then reads them, so the
 * level part must run first. The other kinds return a dp size converted to pixels, or 0 when the
 * fragment has no context.
 */
package com.cylazo.ranking

import android.graphics.Color
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.ViewEmptyRankingBinding
import ui.hide
import ui.show
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.RankingLevelModel
import com.cylazo.util.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.DensityUtils

/**
 * Implements () -> Any? so it can be passed where a no-argument lambda is expected; the result is
 * Unit for kind 0 and an Int for every other kind.
 */
class RankingV2FragmentAction(
    @JvmField val fragment: RankingV2Fragment,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (fragment.context as? CylaZoBaseActivity)?.dismissLoadingDialog()
            // When rankingUser or its user is null, myUserInfo keeps its earlier value.
            RankingHelper.rankingUser?.user?.let { user ->
                fragment.myUserInfo = user
            }

            RankingHelper.levels?.let { levels ->
                val binding = fragment.binding
                binding.refreshLayout.isRefreshing = false
                val cycle = levels.cycle
                // With no cycle, expireAt becomes -1, and the countdown below starts only for
                // values above 0.
                fragment.expireAt = cycle?.expireAt ?: -1
                //设置等级列表
                val levelList: MutableList<RankingLevelModel> = levels.list
                // Cleared first so that a repeated invoke does not append a second copy of the
                // strip.
                binding.levelLayout.removeAllViews()

                // Levels are matched by comparing levelId as a string with item.id, and blank ids
                // are skipped. When nothing matches, or myUserInfo is null, index 0 counts as the
                // current level.
                var currentItem = 0
                //设置当前等级
                for (entry in levelList.withIndex()) {
                    val item = entry.value
                    val index = entry.index
                    if ((item.id ?: "").isBlank()) continue
                    if ((fragment.myUserInfo?.levelId?.toString() ?: "") == item.id) {
                        currentItem = index
                        break
                    }
                }
                var leftMargin = 0
                // The leading spacer is half the screen minus half the first level's width, so the
                // first level can sit at the centre. For example, a 1080 px screen and a 300 px
                // current width give a 390 px spacer.
                if(currentItem == 0){
                    binding.levelLayout.addView(
                        View(fragment.context),
                        App.screenWidth / 2 - fragment.currentLevelWidth() / 2,
                        0
                    )
                }else {
                    binding.levelLayout.addView(
                        View(fragment.context),
                        App.screenWidth / 2 - fragment.normalLevelWidth() / 2,
                        0
                    )
                    // The scroll offset is half the width difference plus 80 dp for each level
                    // before the current one, which the loop below adds. For example, index 2 with
                    // widths 300 and 200 px and 80 dp at 200 px gives 50 + 400 = 450.
                    leftMargin =
                        (fragment.currentLevelWidth() - fragment.normalLevelWidth()) / 2
                }
                // This default stays only when no level follows the current one; otherwise the
                // loop replaces it with the next level's name.
                fragment.levelName = fragment.getString(R.string.ranking_super_name)

                for (entry in levelList.withIndex()) {
                    val item = entry.value
                    val index = entry.index
                    if (currentItem == index) {
                        binding.levelTitle.text = item.name
                        // Fallbacks of 10 and 25 apply when the level leaves up or flat unset.
                        fragment.upValue = item.up ?: 10
                        fragment.flatValue = item.flat ?: 25
                        fragment.isTopLevel = item.topLevel == 1
                        //显示当前等级
                        binding.levelLayout.addView(
                            fragment.createLevelView(
                                item.largeImage ?: "",
                                true
                            )
                        )
                    } else if (currentItem > index) {
                        // Levels before the current one use the small image, and levels after it
                        // use the grey image.
                        binding.levelLayout.addView(
                            fragment.createLevelView(
                                item.smallImage ?: "",
                                false
                            )
                        )
                    } else if (currentItem < index) {
                        if (currentItem + 1 == index) {
                            fragment.levelName = item.name ?: ""
                        }
                        binding.levelLayout.addView(
                            fragment.createLevelView(
                                item.greyImage ?: "",
                                false
                            )
                        )
                    }
                    if (index < currentItem) {
                        leftMargin += fragment.context?.let { DensityUtils.dp(it, 80) } ?: 0
                    }
                }
                // The trailing spacer mirrors the leading one, so the last level can also reach
                // the centre.
                if(currentItem == levelList.size - 1){
                    binding.levelLayout.addView(
                        View(fragment.context),
                        App.screenWidth / 2 - fragment.currentLevelWidth() / 2,
                        0
                    )
                }else {
                    binding.levelLayout.addView(
                        View(fragment.context),
                        App.screenWidth / 2 - fragment.normalLevelWidth() / 2,
                        0
                    )
                }
                // Scrolls the level strip so that the current level is centered
                fragment.launch(Dispatchers.Main) {
                    // The delay lets the new strip lay out before its parent View is scrolled. If
                    // the parent is not a View, no scroll happens.
                    delay(500)
                    (fragment.binding.levelLayout.parent as? View)?.scrollTo(leftMargin, 0)
                }
                // Only showTop == 1 shows iconRight; any other value hides it.
                if (levels.showTop == 1) {
                    fragment.view?.findViewById<ImageView>(R.id.iconRight)?.show()
                } else {
                    fragment.view?.findViewById<ImageView>(R.id.iconRight)?.hide()
                }
            }
            // The list is rebuilt only when users and its list are both non-null; otherwise the
            // old rows stay.
            RankingHelper.users?.let { users ->
                users.list?.let { list ->
                    val binding = fragment.binding
                    binding.contentLayout.removeAllViews()
                    val levelTip = TextView(fragment.context).apply {
                        textSize = 18f
                        gravity = Gravity.CENTER_HORIZONTAL
                        setTextColor(Color.parseColor("#6C7275"))
                        // Uses upValue and levelName as set above. If levels was null, they keep
                        // the values from an earlier call.
                        text = String.format(
                            fragment.getString(R.string.ranking_format_level_up),
                            fragment.upValue.toString(),
                            fragment.levelName
                        )
                    }
                    binding.contentLayout.addView(
                        levelTip,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )

                    // The text stays empty until the countdown writes to it, and the bottom
                    // padding is 30 dp.
                    val expireTip = TextView(fragment.context).apply {
                        textSize = 18f
                        gravity = Gravity.CENTER_HORIZONTAL
                        setTextColor(Color.parseColor("#FEAC2B"))
                        setPadding(0, 0, 0, fragment.context?.let { DensityUtils.dp(it, 30) } ?: 0)
                    }
                    binding.contentLayout.addView(
                        expireTip, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )

                    // The previous countdown is cancelled so that a refresh never leaves two loops
                    // writing to different tips.
                    fragment.levelJob?.cancel()
                    if (fragment.expireAt > 0) {
                        // Counts down the time left in the current cycle
                        fragment.levelJob = fragment.launch(Dispatchers.Main) {
                            while (isActive) {
                                // expireAt is in seconds. For example, 3725 seconds left shows as
                                // 1:02:05, and the loop stops at 0 while keeping the last text
                                // shown.
                                val remaining = fragment.expireAt - System.currentTimeMillis() / 1000
                                if (remaining <= 0) break
                                expireTip.text = DateUtils.formatElapsedTime(remaining)
                                delay(1000)
                            }
                        }
                    }

                    if (list.isEmpty()) {
                        val contentLayout = binding.contentLayout
                        // Inflated through the binding's static inflate method, looked up by reflection
                        val inflateMethod = ViewEmptyRankingBinding::class.java.getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        val emptyBinding = inflateMethod.invoke(
                            null,
                            LayoutInflater.from(contentLayout.context),
                            contentLayout,
                            false
                        ) as ViewEmptyRankingBinding
                        contentLayout.addView(emptyBinding.root)
                        binding.itemScroll.show()
                    } else {
                        var isMe = false
                        // When upValue is at least the list size, index upValue is never reached,
                        // so the icon is set once after the loop. For example, upValue 10 with 8
                        // users does this.
                        if (fragment.upValue > 0 && fragment.upValue >= list.size) {
                            isMe = true
                        }
                        var myView: View? = null
                        list.forEachIndexed { index, item ->
                            if (!isMe) {
                                // The icon call comes before the row at that index is added. When
                                // upValue equals flatValue, only the first branch runs.
                                if (index == fragment.upValue) {
                                    if (fragment.isTopLevel) {
                                        fragment.setRankIcon(3)
                                    } else {
                                        fragment.setRankIcon(1)
                                    }
                                } else if (index == fragment.flatValue) {
                                    fragment.setRankIcon(2)
                                }
                            }
                            // myRank is 1-based, so myRank 5 matches index 4, and myRank 0 matches
                            // no row.
                            if (index == RankingHelper.myRank - 1) {
                                myView = fragment.createUserView(index, item)?.apply {
                                    // When the AppSettings value is null, the "nightSwitch" flag
                                    // is read from the "CylaZo" preferences, defaulting to false.
                                    val nightMode = AppSettings.nightSwitch
                                        ?: App.instance.getSharedPreferences("CylaZo", 0)
                                            .getBoolean("nightSwitch", false)
                                    setBackgroundColor(
                                        Color.parseColor(
                                            if (nightMode) "#303132" else "#EFFBFF"
                                        )
                                    )
                                }
                                // If createUserView returns null, myView stays null and no scroll
                                // to it happens later.
                                binding.contentLayout.addView(myView)
                            } else {
                                binding.contentLayout.addView(fragment.createUserView(index, item))
                            }
                        }
                        if (isMe) {
                            if (fragment.isTopLevel) {
                                fragment.setRankIcon(3)
                            } else {
                                fragment.setRankIcon(1)
                            }
                        }
                        // Adds an 80 dp high, zero-width spacer at the end of the list.
                        binding.contentLayout.addView(
                            View(fragment.context),
                            LinearLayout.LayoutParams(
                                0,
                                fragment.context?.let { DensityUtils.dp(it, 80) } ?: 0)
                        )
                        binding.itemScroll.show()
                        // The scroll is posted to the row so that it runs after the new rows are
                        // laid out. myView stays null when myRank is outside the list, and then no
                        // scroll happens.
                        myView?.let { view ->
                            view.post {
                                fragment.binding.itemScroll.smoothScrollTo(0, view.top)
                            }
                        }
                    }
                }
            }
            // Unit is returned so that kind 0 yields no value.
            Unit
        }

        // Kind 1 returns 150 dp in pixels, and every other kind returns 80 dp in pixels.
        1 -> fragment.context?.let { DensityUtils.dp(it, 150) } ?: 0

        else -> fragment.context?.let { DensityUtils.dp(it, 80) } ?: 0
    }
}
