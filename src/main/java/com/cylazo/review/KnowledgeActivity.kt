/*
 * Drives the knowledge bank screen from intent extras: knowl_type and the tab type go into every
 * request, and the title goes into the top bar. initView gives nineteen views a
 * KnowledgeClickListener each, numbered 0 to 18. It then sends the practice config and count
 * requests through KnowledgeCallback kinds 0 and 2, and the level list through LevelsCallback,
 * whose success builds the pager. Grammar-type sorting swaps the pager for a recycler view filled
 * through kind 3. The selection limits and mode flags are public mutable fields, and the refresh
 * methods redraw views from their current values.
 */
package com.cylazo.review

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.KnowledgeActivityBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.character.PageChangeAdapter
import com.cylazo.course.template.ActionDispatcher
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.model.KnowlFilter
import com.cylazo.model.LessonWordGrammarEntity
import com.cylazo.review.adapter.KnowledgePagerAdapter
import ui.ViewUtils

/**
 * The knowledge bank of one material: words and grammar (or sentences for "ecnu_1000") in level
 * pages, the mastery/collect filter, the sort choice and the start of a review (KnowledgeClickListener
 * actions, KnowledgeCallback kinds).
 */
class KnowledgeActivity : CylaZoBaseActivity() {

    /**
     * ActivityBindingInflater kind 20 is the lazy initializer; binding() casts its value on every
     * call.
     */
    val bindingLazy = lazy(ActivityBindingInflater(this, 20))

    fun binding(): KnowledgeActivityBinding = bindingLazy.value as KnowledgeActivityBinding

    fun viewBinding(): KnowledgeActivityBinding = binding()

    /**
     * Set in initView from the intent and sent as knowl_type with every request.
     */
    var knowlType = ""
    /** 0 words, 1 grammar (or sentences). */
    var type = 0
    /** 1 by level, 2 by grammar type. */
    var sort = 1
    var topMastery: Int? = null
    var filter = false
    /**
     * refreshAiReviewMode reads it: true hides bottomLayout and shows aiReviewView and cancelView,
     * false does the opposite.
     */
    var isAIRviewShow = false
    var selectType = 1
    val list = arrayListOf<LessonWordGrammarEntity>()
    val dataList = arrayListOf<KnowlFilter>()
    val dataType: String get() = knowlType
    val currentIndex: Int get() = type
    /**
     * Defaults for the review selection limits: minSelectNum and maxSelectNum pick the word pair
     * for type 0 and the grammar pair for any other type, so words allow 5 to 30 and grammar 1 to
     * 5.
     */
    var wordReviewMin = 5
    var wordReviewMax = 30
    var grammarReviewMin = 1
    var grammarReviewMax = 5
    val minSelectNum: Int get() = if (type == 0) wordReviewMin else grammarReviewMin
    val maxSelectNum: Int get() = if (type == 0) wordReviewMax else grammarReviewMax

    /** The same limits for the other selection type (items picked by tapping). */
    val kClickMinSelectNum: Int get() = minSelectNum
    val kClickMaxSelectNum: Int get() = maxSelectNum

    private var fragmentAdapter: KnowledgePagerAdapter? = null

    /**
     * Throws until showLevels has run, because the adapter is only assigned there.
     */
    fun getFragmentAdapter(): KnowledgePagerAdapter = fragmentAdapter!!

    fun pagerAdapter(): KnowledgePagerAdapter = getFragmentAdapter()

    fun knowledgeAdapter(): KnowledgePagerAdapter = getFragmentAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        knowlType = ViewUtils.getStringExtra(intent, "knowl_type")
        // the review screen's materials name the tab by their type ("itemType"); every caller passes "title"
        type = if (ViewUtils.getStringExtra(intent, "itemType") == "grammar") 1 else intent.getIntExtra("type", 0)
        binding().titleView.text = ViewUtils.getStringExtra(intent, "title")
        // Every view gets its own KnowledgeClickListener instance, told apart only by its action
        // number.
        val b = binding()
        b.masteryItem2View.setOnClickListener(KnowledgeClickListener(this, 0))
        b.masteryItem3View.setOnClickListener(KnowledgeClickListener(this, 1))
        b.sortLevelView.setOnClickListener(KnowledgeClickListener(this, 2))
        b.sortTypeView.setOnClickListener(KnowledgeClickListener(this, 3))
        b.alphaView.setOnClickListener(KnowledgeClickListener(this, 4))
        b.back.setOnClickListener(KnowledgeClickListener(this, 5))
        b.filterView.setOnClickListener(KnowledgeClickListener(this, 6))
        b.tab1TitleView.setOnClickListener(KnowledgeClickListener(this, 7))
        b.tab2TitleView.setOnClickListener(KnowledgeClickListener(this, 8))
        b.cancelView.setOnClickListener(KnowledgeClickListener(this, 9))
        b.iconSearch.setOnClickListener(KnowledgeClickListener(this, 10))
        b.okView.setOnClickListener(KnowledgeClickListener(this, 11))
        b.collectLayout.setOnClickListener(KnowledgeClickListener(this, 12))
        b.aiReviewView.setOnClickListener(KnowledgeClickListener(this, 13))
        b.selectView.setOnClickListener(KnowledgeClickListener(this, 14))
        b.filterTopView.setOnClickListener(KnowledgeClickListener(this, 15))
        b.cancelBtnView.setOnClickListener(KnowledgeClickListener(this, 16))
        b.masteryItemAllView.setOnClickListener(KnowledgeClickListener(this, 17))
        b.masteryItem1View.setOnClickListener(KnowledgeClickListener(this, 18))
        b.grammarTypeRecyclerView.layoutManager = LinearLayoutManager(this)
        // The three loads are sent one after another without waiting, so their replies can come
        // back in any order.
        request("/v6/practice/config", 0) { ApiClient.getApiInterface().getPracticeConfig(it) }
        request("/v6/knowl/count", 2) { ApiClient.getApiInterface().getKnowlCount(it) }
        loadKnowledge()
    }

    private fun <T> request(api: String, kind: Int, call: (HashMap<String, String>) -> rx.Observable<retrofit2.Response<T>>) {
        val params = ApiClient.buildAuthParams()
        // knowl_type and type are added before signParams, so they are in place when the params
        // are signed.
        params["knowl_type"] = knowlType
        params["type"] = "$type"
        ApiClient.signParams(params)
        // kind tells KnowledgeCallback which of the requests this reply belongs to.
        val back = KnowledgeCallback(this, kind)
        back.setApi(api)
        ApiClient.subscribeObservable(back, call(params))
    }

    /** The level pages of the current tab; ActionDispatcher kind 25 builds their pager adapter. */
    fun loadKnowledge() {
        // Swaps back to the level pages; loadGrammarTypes makes the opposite swap.
        ViewUtils.show(binding().viewPager)
        ViewUtils.hide(binding().grammarTypeRecyclerView)
        val params = ApiClient.buildAuthParams()
        params["knowl_type"] = knowlType
        params["type"] = "$type"
        ApiClient.signParams(params)
        ApiClient.subscribeObservable(LevelsCallback(this), ApiClient.getApiInterface().getKnowlLevels(params))
    }

    fun showLevels(levels: ArrayList<KnowlFilter>) {
        // The level list is replaced, not appended to, so a reload shows only the new levels.
        dataList.clear()
        dataList.addAll(levels)
        // dataList is filled before ActionDispatcher kind 25 builds the adapter.
        val adapter = ActionDispatcher(this, 25).invoke() as KnowledgePagerAdapter
        fragmentAdapter = adapter
        binding().viewPager.adapter = adapter
        binding().viewPager.addOnPageChangeListener(PageChangeAdapter(this, 1))
        // The tab layout is attached after the adapter is set, so it reads the new pages.
        binding().slidingTabLayout.setViewPager(binding().viewPager)
    }

    fun loadGrammarTypes() {
        ViewUtils.hide(binding().viewPager)
        ViewUtils.show(binding().grammarTypeRecyclerView)
        // A tag of 1 on the recycler view skips the request. Any other tag, or none, sends the
        // grammar-type request through KnowledgeCallback kind 3 on every switch.
        if (binding().grammarTypeRecyclerView.tag != 1) {
            request("/v6/knowl/grammar-type", 3) { ApiClient.getApiInterface().getKnowlGrammarTypes(it) }
        }
    }

    fun showFilterOptions(show: Boolean) {
        // alphaView follows the options' visibility; tapping it is wired to action 4.
        binding().filterOptionsLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding().alphaView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The sort choice applies to grammar only. */
    fun refreshFilterOptions() {
        // Example: type 1 with knowl_type ecnu_1000 hides the sort row, as does type 0 with any
        // material.
        binding().sortLayout.visibility = if (type == 1 && knowlType != "ecnu_1000") View.VISIBLE else View.GONE
    }

    fun refreshAiReviewMode() {
        binding().bottomLayout.visibility = if (isAIRviewShow) View.GONE else View.VISIBLE
        binding().aiReviewView.visibility = if (isAIRviewShow) View.VISIBLE else View.GONE
        binding().cancelView.visibility = if (isAIRviewShow) View.VISIBLE else View.GONE
    }


    /**
     * Called from LevelsCallback.end to close the loading dialog.
     */
    fun dismissLoading() = dismissLoadingDialog()

    /**
     * success replaces the pager's levels, and end closes the loading dialog.
     */
    private class LevelsCallback(val activity: KnowledgeActivity) : com.cylazo.api.HttpCallBack<ArrayList<KnowlFilter>>(activity) {
        override fun success(any: ArrayList<KnowlFilter>) = activity.showLevels(any)
        override fun end() = activity.dismissLoading()
    }

    companion object {
        const val FLAGS = 0

        /** The first view/text pair is shown as selected, the other three as not. */
        @JvmStatic
        fun selectMasteryItem(
            selected: LinearLayout, other1: LinearLayout, other2: LinearLayout, other3: LinearLayout,
            selectedText: TextView, otherText1: TextView, otherText2: TextView, otherText3: TextView
        ) {
            // Each colour is read from the context of the view it is applied to.
            selected.setBackgroundResource(R.drawable.filter_item)
            selectedText.setTextColor(selected.context.getColor(R.color.dy_txt_l1))
            for (v in listOf(other1, other2, other3)) v.setBackgroundResource(R.drawable.filter_box)
            for (t in listOf(otherText1, otherText2, otherText3)) t.setTextColor(t.context.getColor(R.color.dy_txt_l3))
        }
    }
}
