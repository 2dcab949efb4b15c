/*
 * Runs a one-argument callback whose kind, fixed at construction, decides what the target and the
 * argument are cast to and which screen gets updated. The kinds open a tag detail page, animate
 * the QA add button, apply moment limits, store a chosen sentence, call a plain function, handle
 * back, merge loaded session data into a list, or lay out view statistics. Every branch casts with
 * as, so if a kind is paired with the wrong target or argument type, a ClassCastException is
 * thrown when the callback runs.
 */
package com.cylazo.talk

import android.view.View
import android.view.animation.AnimationUtils
import com.cylazo.R
import com.cylazo.model.AiConfig
import com.cylazo.model.MomentConfig
import com.cylazo.model.TalkSession
import com.cylazo.model.TalkViewInfoModel
import com.cylazo.me.adapter.TabPagerAdapter
import com.cylazo.talk.adapter.ViewsInfoHintAdapter
import com.cylazo.util.TemplateTextUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ui.ViewUtils
import util.DensityUtils

class TalkActionCallback(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when(kind) {
            0 -> {
                // The argument is cast to a non-null String, so a null tag name throws here.
                val tagName = t as String
                (target as MomentTagListActivity).apply {
                    ViewUtils.startActivity(this, "tagName", tagName, MomentTagDetailActivity::class.java)
                }
            }
            1 -> {
                val config = t as AiConfig
                (target as QAListActivity).apply {
                    val qaAddView = binding.qaAddView
                    // Only "1" shows the button; any other value, including null, hides it. The
                    // visibility checks make the animation play only when the state actually
                    // changes.
                    if (config.show_wenda == "1") {
                        if (qaAddView.visibility != View.VISIBLE) {
                            qaAddView.animation = AnimationUtils.loadAnimation(qaAddView.context, com.jalvemex.library.R.anim.bottom_enter)
                            ViewUtils.visible(qaAddView)
                        }
                    } else {
                        if (qaAddView.visibility == View.VISIBLE) {
                            qaAddView.animation = AnimationUtils.loadAnimation(qaAddView.context, com.jalvemex.library.R.anim.bottom_out)
                            ViewUtils.gone(qaAddView)
                        }
                    }
                }
            }
            2 -> {
                val config = t as MomentConfig
                (target as QAPushAnswerActivity).apply {
                    // The global hashtag regex is replaced only when the config supplies a
                    // non-empty one; otherwise the earlier regex stays in use.
                    if (!config.android_tag_regex.isNullOrEmpty()) {
                        TemplateTextUtil.hashtagRegex = config.android_tag_regex ?: ""
                    }
                    // A missing limit falls back to 200, and the count display is refreshed so
                    // that it uses the new limit.
                    characterMax = config.content_max_character ?: 200
                    updateCharacterCount()
                }
            }
            3 -> {
                // A null index is accepted, and the top-right action is shown in either case.
                val sentence = t as Int?
                (target as QASelectSentenceActivity).apply {
                    selectSentenceIndex = sentence
                    ViewUtils.visible(layout.topRightAction)
                }
            }
            // The target is a zero-argument function, and the argument is ignored.
            4 -> {
                (target as Function0<*>).invoke()
            }
            5 -> {
                (target as TalkRoomBaseActivity).apply {
                    handleBack()
                }
            }
            6 -> {
                // A null list updates no items, but the adapter is still refreshed and the loading
                // state is still cleared below.
                val sessionList = t as ArrayList<TalkSession>?
                (target as TalkSessionActivity).apply {
                    layout.talkSessionRecyclerView.adapter = adapter
                    // Copy session id and unread count from the loaded sessions onto the matching types
                    adapter.sessionItems.forEach { type ->
                        sessionList?.find { it.type == type.type }?.apply {
                            type.session_id = session_id
                            type.unread_num = unread_num
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // The refresh spinner, the isLoading flag and the loading dialog are all reset
                    // after each load.
                    layout.talkSessionRefreshLayout.isRefreshing = false
                    isLoading = false
                    dismissLoadingDialog()
                }
            }
            else -> {
                // A null model returns before any view is touched.
                val data = t as TalkViewInfoModel? ?: return
                (target as ViewsInfoActivity).apply {
                    // Hint data takes priority; the tab pager is built only when data is null or
                    // empty and types is not null.
                    if (data.data.isNullOrEmpty().not()) {
                        ViewUtils.visible(layout.contentHintLayout)
                        data.data?.let {
                            layout.contentHintRecyclerView.adapter = ViewsInfoHintAdapter(it)
                        }
                        // A missing or non-numeric visit_num counts as 0.
                        val views = (data.visit_num?.toIntOrNull() ?: 0)
                        // At 10000 or more the count is shown in thousands, rounded down to one
                        // decimal: 12345 gives 12.345, which formats to "12.3k". 9999 stays
                        // "9999".
                        val viewsNum = if (views >= 10000) {
                            val df = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).apply {
                                roundingMode = RoundingMode.FLOOR
                            }
                            "${df.format(views / 1000f)}k"
                        } else {
                            "$views"
                        }
                        layout.contentHintNumView.text = "${getString(R.string.views_num)} $viewsNum"
                        // The plus view gets a TalkClickListener of kind 9 on this activity.
                        layout.contentHintPlusView.setOnClickListener(
                            TalkClickListener(
                                this,
                                9
                            )
                        )
                    }
                    else if (data.types != null) {
                        // This branch runs only when there are no hint items but a types list is
                        // present.
                        ViewUtils.visible(layout.contentListLayout)
                        layout.contentListViewPager.adapter = TabPagerAdapter(
                            supportFragmentManager,
                            data.types!!,
                            3
                        )
                        layout.contentListSlidingTabLayout.setCustomTabView(
                            R.layout.tab_indicator,
                            R.id.tab_indicator_value
                        )
                        layout.contentListSlidingTabLayout.setTabTextColors(
                            R.color.dy_txt_l1,
                            R.color.dy_txt_l3
                        )
                        layout.contentListSlidingTabLayout.setTextSize(13f, 13f)
                        layout.contentListSlidingTabLayout.setSelectedIndicatorHeight(3)
                        layout.contentListSlidingTabLayout.setSelectedLineWidth(DensityUtils.dp2px(this, 12))
                        // The pager is attached after the tab view, colours, text size and
                        // indicator have been set.
                        layout.contentListSlidingTabLayout.setViewPager(layout.contentListViewPager)
                    }
                }
            }
        }
    }
}
