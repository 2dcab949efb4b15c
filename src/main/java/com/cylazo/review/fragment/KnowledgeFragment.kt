/*
 * Shows a paged list of knowledge items (words, sentences or grammar) in a KnowledgeAdapter and
 * keeps it in step with event-bus messages. initView reads the arguments and builds the adapter.
 * For the first tab (index 0) it then calls initVisitorAndList at once, which binds the
 * RecyclerView, wraps the adapter in a LoadMoreWrapper and makes the first request through
 * loadData. loadData builds the query from type, knowlType, key/value, accuracy, collect, master
 * and page, so those fields must be set before it runs; the response goes to a TaggedCallBack. The
 * event handlers either change those fields and reload, or patch the adapter's rows in place.
 */
package com.cylazo.review.fragment

import android.view.View
import app.binding2.KnowledgeFragmentBinding
import com.google.firebase.crashlytics.internal.concurrency.b
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.BaseBindingFragment
import com.cylazo.character.CharacterHelper
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.event.CollectEvent
import com.cylazo.event.KnowledgeFilterEvent
import com.cylazo.event.MasterEvent
import com.cylazo.event.SettingChangeEvent
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.model.KnowlFilter
import com.cylazo.review.adapter.KnowledgeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.hide
import app.ui3.setVisibleOrGone as setVisible
import ui.show
import widget.LoadMoreWrapper

class KnowledgeFragment : BaseBindingFragment<KnowledgeFragmentBinding>(KnowledgeFragmentBinding::inflate) {

    override fun isLazyLoad(): Boolean {
        return true
    }

    /**
     * Tab position read from the arguments; only index 0 starts loading from initView.
     */
    var index = 0

    /**
     * 0 selects the word endpoint in loadData; any other value selects sentence or grammar,
     * depending on knowlType.
     */
    var type = 0
    var knowlType = ""
    /**
     * Collect filter set by KnowledgeFilterEvent; it is sent only when above 0, so the default -1
     * leaves it out of the query.
     */
    var collect = -1
    /**
     * Accuracy filter; null leaves the "accuracy" parameter out.
     */
    var accuracy : Int? = null
    val master = -1
    /**
     * Page number passed to putPageParams; the filter event resets it to 1.
     */
    var page = 1
    /**
     * Set in initView only when context is non-null; any access before that throws.
     */
    lateinit var adapter: KnowledgeAdapter

    fun listAdapter(): KnowledgeAdapter = adapter
    /**
     * Set only in initVisitorAndList, so it exists only after the list has been set up.
     */
    lateinit var swipeHelper: LoadMoreWrapper
    /**
     * Optional extra query pair taken from the "filter" argument's KnowlFilter and sent only when
     * key is non-empty; key "x" with value "y" adds x=y.
     */
    var key = ""
    var value = ""
    /**
     * Backs hasMore; the filter event clears it before reloading.
     */
    var pending = false

    /** Whether the last page said more follow (= [pending]; the list's load-more, b kind 18, reads it). */
    val hasMore: Boolean
        get() = pending
    /** Cleared when a list request ends (TaggedCallBack 28). */
    var isLoading = false

    override fun initView(mView: View) {
        // arguments may be null; every field then keeps its default, type stays 0 and loadData
        // would request words.
        arguments?.apply {
            type = getInt("type")
            index = getInt("index")
            knowlType = getString("knowl_type", "")
            // A value that is not a KnowlFilter is dropped by the safe cast, which leaves key and
            // value empty.
            getSerializable("filter")?.let {
                it as? KnowlFilter
            }?.let {
                key = it.key
                value = it.value
            }
        }
        context?.apply {
            adapter = KnowledgeAdapter(this, knowlType, type, false)
            adapter.callback = CallbackDispatcher(this@KnowledgeFragment, 12)
            // Only the first tab loads here and sets loadOnShow to false; other tabs keep it true.
            if (index == 0) {
                loadOnShow = false
                initVisitorAndList()
            }
        }
    }

    @JvmField
    var loadOnShow:Boolean = true

    fun initVisitorAndList() {
        context?.let {
            // Shows the visitor view only when the stored "visitor" value equals 1.
            binding.visitorBindView.setVisible(PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1)
            binding.recyclerView.adapter = adapter
            swipeHelper = LoadMoreWrapper.with(adapter)
            swipeHelper.loadMoreAdapter.listener = b(this, 18)
            swipeHelper.attachTo(binding.recyclerView)
            loadData()
        }
    }

    fun loadData() {
        val back: HttpCallBack<*> = TaggedCallBack(this, context, 28)
        // In every branch all parameters are put into map before signParams is called, so any new
        // parameter must be added above the branches.
        val map = ApiClient.buildAuthParams(true)
        if (knowlType.isNotEmpty()) {
            map["knowl_type"] = knowlType
        }
        if (key.isNotEmpty()) {
            map[key] = value
        }
        accuracy?.let {
            map["accuracy"] = it.toString()
        }
        PrefsHelper.putPageParams(page, map, "page", "per-page", "20")
        if (collect > 0) {
            map["collect"] = collect.toString()
        }
        if(master > 0) {
            map["master"] = master.toString()
        }
        // Endpoint choice: type 0 uses /v6/knowl/word; otherwise knowlType "ecnu_1000" uses
        // /v6/knowl/sentence, and any other knowlType, including empty, uses /v6/knowl/grammar.
        if (type == 0) {
            back.api = "/v6/knowl/word"
            ApiClient.signParams(map)
            back.setParamsLog(map)
            ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getKnowlWord(map))
        } else {
            if(knowlType == "ecnu_1000") {
                back.api = "/v6/knowl/sentence"
                ApiClient.signParams(map)
                back.setParamsLog(map)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getKnowlSentence(map))
            } else {
                back.api = "/v6/knowl/grammar"
                ApiClient.signParams(map)
                back.setParamsLog(map)
                ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getKnowlGrammarItems(map))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        // Each handler catches any exception, such as an uninitialised adapter, and only prints
        // it.
        try {
            adapter.updateCollect(event.entity)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.visitorBindView.setVisible(PrefsHelper.getInt(0, -1, "CylaZo", "visitor") == 1)
        // Empty-state rule: with no rows, the study-empty view shows unless the visitor flag is 1;
        // with rows, it is hidden.
        if (adapter.itemCount <= 0) {
           // 开始学习空界面
            if(CharacterHelper.getPreferences(0, "visitor", "key", "CylaZo").getInt("visitor", -1) == 1) {
                binding.studyEmpty.hide()
            } else {
                binding.studyEmpty.show()
            }
        } else {
            binding.studyEmpty.hide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MasterEvent) {
        try {
            adapter.updateMaster(event.entity)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: KnowledgeFilterEvent) {
        try {
            // A filter change restarts at page 1 and clears pending before sending the new
            // request.
            collect = event.collect
            accuracy = event.accuracy
            page = 1
            pending = false
            loadData()
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingChangeEvent) {
        try {
            // Calls refresh rather than loadData, so a settings change makes no request.
            adapter.refresh()
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }
}
