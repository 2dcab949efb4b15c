/*
 * Handles clicks on the knowledge screen. Each listener is built with a fixed action code, and on
 * click it changes KnowledgeActivity's state (topMastery, sort, type, filter, isAIRviewShow) and
 * its views. Filter-panel actions only record choices. Action 11 commits them by posting a
 * KnowledgeFilterEvent and reloading, either the grammar types (grammar tab sorted by type) or the
 * knowledge list. Tab actions 7 and 8 first leave AI review mode, and they close an open filter
 * panel instead of switching tabs. Action 13 starts a review, and any code not matched, such as
 * 18, selects mastery level 1.
 */
package com.cylazo.review

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.R
import com.cylazo.event.KnowledgeFilterEvent
import com.cylazo.ext.VocabularyCache
import com.cylazo.ext.logMessage
import com.cylazo.ext.postEvent
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.review.model.ReviewUtil
import ui.hide as gone
import ui.openActivity as launchForResult
import app.ui3.setTextColorRes
import ui.show as visible

class KnowledgeClickListener(
    private val activity: KnowledgeActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            when(action) {
                // mastery filter: level 2
                0 -> {
                    // The mastery actions 0, 1, 17 and the else branch set topMastery to 2, 3,
                    // null (all) and 1. Each call passes the chosen item's view and text view
                    // first, then the other three items in the same order.
                    topMastery = 2
                    KnowledgeActivity.selectMasteryItem(
                        binding().masteryItem2View,
                        binding().masteryItemAllView,
                        binding().masteryItem1View,
                        binding().masteryItem3View,
                        binding().masteryItem2TextView,
                        binding().masteryItemAllTextView,
                        binding().masteryItem1TextView,
                        binding().masteryItem3TextView
                    )
                }
                // mastery filter: level 3
                1 -> {
                    topMastery = 3
                    KnowledgeActivity.selectMasteryItem(
                        binding().masteryItem3View,
                        binding().masteryItemAllView,
                        binding().masteryItem2View,
                        binding().masteryItem1View,
                        binding().masteryItem3TextView,
                        binding().masteryItemAllTextView,
                        binding().masteryItem2TextView,
                        binding().masteryItem1TextView
                    )
                }
                // sort by level
                2 -> {
                    binding().apply {
                        // sort 1 is by level and 2 is by type. Only sort 2 changes what is loaded,
                        // and only on the grammar tab (type 1), where loadGrammarTypes replaces
                        // loadKnowledge. The chosen button gets filter_item and dy_txt_l1, and the
                        // other gets filter_box and dy_txt_l3.
                        sort = 1
                        sortLevelView.setBackgroundResource(R.drawable.filter_item)
                        sortLevelView.setTextColorRes(R.color.dy_txt_l1)
                        sortTypeView.setBackgroundResource(R.drawable.filter_box)
                        sortTypeView.setTextColorRes(R.color.dy_txt_l3)
                    }
                }
                // sort by type
                3 -> {
                    binding().apply {
                        sort = 2
                        sortTypeView.setBackgroundResource(R.drawable.filter_item)
                        sortTypeView.setTextColorRes(R.color.dy_txt_l1)
                        sortLevelView.setBackgroundResource(R.drawable.filter_box)
                        sortLevelView.setTextColorRes(R.color.dy_txt_l3)
                    }
                }
                // Actions 4 and 16 close the panel. Actions 6 and 15 open it only when it is GONE,
                // so any other visibility, including INVISIBLE, closes it.
                4 -> {
                    showFilterOptions(false)
                }
                5 -> {
                    finish()
                }
                6 -> {
                    showFilterOptions(binding().filterOptionsLayout.visibility == View.GONE)
                }
                // word tab
                7 -> {
                    // Any tab click drops AI review mode before anything else.
                    if (isAIRviewShow) {
                        isAIRviewShow = false
                        refreshAiReviewMode()
                    }
                    // While the filter panel is open, the click only closes it and the tab does
                    // not switch, so a second click is needed.
                    if (binding().filterOptionsLayout.visibility == View.VISIBLE) {
                        showFilterOptions(false)
                    } else {
                        // The list reloads only on an actual switch. Clicking the active tab just
                        // shows selectView and bottomLayout again; action 8 hides these for
                        // ecnu_1000.
                        if (type != 0) {
                            binding().tab1TitleView.setTextColorRes(R.color.dy_txt_l1)
                            binding().tab2TitleView.setTextColorRes(R.color.dy_txt_l3)
                            type = 0
                            refreshFilterOptions()
                            loadKnowledge()
                        }
                        binding().selectView.visible()
                        binding().bottomLayout.visible()
                    }
                }
                // grammar / sentence tab
                8 -> {
                    if (isAIRviewShow) {
                        isAIRviewShow = false
                        refreshAiReviewMode()
                    }
                    if (binding().filterOptionsLayout.visibility == View.VISIBLE) {
                        showFilterOptions(false)
                    } else {
                        if (type != 1) {
                            binding().tab2TitleView.setTextColorRes(R.color.dy_txt_l1)
                            binding().tab1TitleView.setTextColorRes(R.color.dy_txt_l3)
                            type = 1
                            refreshFilterOptions()
                            // On the grammar tab, the type sort (2) loads grammar types instead of
                            // the knowledge list, the same choice action 11 makes.
                            if (sort == 2) loadGrammarTypes() else loadKnowledge()
                        }
                        // This runs even when the tab is already active, so selectView and
                        // bottomLayout stay hidden on the second tab for ecnu_1000.
                        if (knowlType == "ecnu_1000") {
                            binding().selectView.gone()
                            binding().bottomLayout.gone()
                        }
                    }
                }
                9 -> {
                    isAIRviewShow = false
                    refreshAiReviewMode()
                }
                10 -> {
                    AnalyticsTracker.logEvent(activity, "knowledgeBank_search")
                    val bundle = Bundle()
                    bundle.putInt("type", type)
                    bundle.putString("knowl_type", knowlType)
                    // The current filter list is passed as a Serializable, and the search screen
                    // is started with request code 12, the same code used for the review launches.
                    bundle.putSerializable("filter", list)
                    activity.launchForResult(KnowledgeSearchActivity::class.java, bundle, 12)
                }
                // confirm filter options
                11 -> {
                    showFilterOptions(false)
                    // The event carries 1 when filter is on and -1 when it is off, plus
                    // topMastery, which is null for all levels.
                    activity.postEvent(KnowledgeFilterEvent(if (filter) 1 else -1, topMastery))
                    if (type == 1 && sort == 2) {
                        loadGrammarTypes()
                    } else {
                        loadKnowledge()
                    }
                    // The loading dialog is shown after the load has been started.
                    // KnowledgeCallback.end() dismisses it for callback types 1 and 3.
                    showLoadingDialog()
                }
                12 -> {
                    // Only the flag and its icon change here. The flag takes effect when action 11
                    // posts it.
                    filter = !filter
                    binding().collectView.setImageResource(if (filter) R.mipmap.select_y else R.mipmap.select_n)
                }
                13 -> {
                    logMessage("点击开始复习:${binding().aiReviewView.tag}")
                    // Tag 2 selects the filtered review path. Any other tag starts a review with
                    // VocabularyCache.reviewList emptied.
                    if (binding().aiReviewView.tag == 2) {
                        //筛选后开始复习
                        val adapter = knowledgeAdapter()
                        val data = arrayListOf<LessonWordGrammarEntity>()
                        // Items from every fragment's adapter are gathered, skipping ids already
                        // added, so an item shown in several fragments counts once. For example,
                        // fragments holding ids [1,2] and [2,3] give 3 items.
                        adapter.fragments.keys.forEach {
                            adapter.fragments[it]?.adapter?.allItems?.forEach { item ->
                                if (data.count { d -> d.id == item.id } <=0) {
                                    data.add(item)
                                }
                            }
                        }
                        VocabularyCache.reviewList.clear()
                        VocabularyCache.reviewList.addAll(data)
                        //是否满足开始复习
                        val isStartReview =
                            if (type == 0) wordReviewMin <= VocabularyCache.reviewList.size && VocabularyCache.reviewList.size <= wordReviewMax else grammarReviewMin <= VocabularyCache.reviewList.size && VocabularyCache.reviewList.size <= grammarReviewMax
                        logMessage("开始选择复习:$isStartReview")
                        if (isStartReview) {
                            val bundle = Bundle()
                            bundle.putString("knowl_type", knowlType)
                            // The type extra is ReviewUtil's word or grammar type string, not the
                            // tab index.
                            bundle.putString("type", if (type == 0) ReviewUtil.wordType else ReviewUtil.grammarType)
                            launchForResult(ReviewCourseActivity::class.java, bundle, 12)
                            // AI review mode is left only after the review screen has been
                            // launched.
                            isAIRviewShow = false
                            refreshAiReviewMode()
                        }
                    } else {
                        logMessage("开始智能复习:$isAIRviewShow")
                        // The shared list is cleared so that no items from an earlier filtered
                        // selection reach ReviewCourseActivity.
                        VocabularyCache.reviewList.clear()
                        val bundle = Bundle()
                        bundle.putString("knowl_type", knowlType)
                        bundle.putString("type", if (type == 0) ReviewUtil.wordType else ReviewUtil.grammarType)
                        launchForResult(ReviewCourseActivity::class.java, bundle, 12)
                    }
                }
                14 -> {
                    // Action 14 enters AI review mode, and action 9 leaves it.
                    isAIRviewShow = true
                    refreshAiReviewMode()
                }
                15 -> {
                    showFilterOptions(binding().filterOptionsLayout.visibility == View.GONE)
                }
                16 -> {
                    showFilterOptions(false)
                }
                // mastery filter: all
                17 -> {
                    topMastery = null
                    KnowledgeActivity.selectMasteryItem(
                        binding().masteryItemAllView, binding().masteryItem1View, binding().masteryItem2View, binding().masteryItem3View,
                        binding().masteryItemAllTextView, binding().masteryItem1TextView, binding().masteryItem2TextView, binding().masteryItem3TextView
                    )
                }
                // mastery filter: level 1
                else -> {
                    topMastery = 1
                    KnowledgeActivity.selectMasteryItem(
                        binding().masteryItem1View,
                        binding().masteryItemAllView,
                        binding().masteryItem2View,
                        binding().masteryItem3View,
                        binding().masteryItem1TextView,
                        binding().masteryItemAllTextView,
                        binding().masteryItem2TextView,
                        binding().masteryItem3TextView
                    )
                }
            }
        }
    }
}
