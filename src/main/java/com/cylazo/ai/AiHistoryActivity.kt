/*
 * Lists one AI feature's history, chosen by the "type" extra, one page of 20 at a time. initView
 * builds one AiHistoryAdapter whose view type depends on the type, stores it in the field that
 * matches listType, and wraps it in a LoadMoreWrapper. One AiHistoryLoadListener serves both
 * pull-to-refresh and load-more. loadData picks the endpoint for the type and hands the answer to
 * HistoryLoadCallBack with listType. A RefreshSparringEvent starts again from page 1.
 */
package com.cylazo.ai

import android.os.Bundle
import app.binding2.AiHistoryBinding
import com.cylazo.ai.adapter.AiHistoryAdapter
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.RefreshSparringEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import widget.LoadMoreWrapper

/** The history of one AI feature, named by "type": essay, translation, image_recognition, scene or a special type. */
class AiHistoryActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 4))
    fun getBinding() = bindingLazy.value as AiHistoryBinding

    /**
     * A missing extra gives "", which falls to the special-history branch and is sent as type "".
     */
    val type by lazy { intent.getStringExtra("type") ?: "" }
    /**
     * The page number is sent with each request, with "per-page" fixed at 20.
     */
    @JvmField var page = 1
    /** Whether the last page read said another one follows. */
    @JvmField var isLoadMore = false
    /**
     * This is set to true as each load starts.
     */
    @JvmField var isRequesting = false
    lateinit var loadMoreWrapper: LoadMoreWrapper
    /**
     * initView stores the adapter in exactly one of these three, chosen by listType; the other two
     * stay null.
     */
    var transAdapter: AiHistoryAdapter? = null
    var imageAdapter: AiHistoryAdapter? = null
    var defaultAdapter: AiHistoryAdapter? = null
    val sentenceAdapter: AiHistoryAdapter? = null
    val grammarAdapter: AiHistoryAdapter? = null

    /** The list index HistoryLoadCallBack fills: 1 translations, 2 images, 4 the rest. */
    private val listType get() = when (type) {
        "translation" -> 1
        "image_recognition" -> 2
        else -> 4
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().topBarLayout.back.setOnClickListener { finish() }
        // "essay" and "scene" share listType 4 but get adapter view types 0 and 4; any other
        // special type gets view type 2.
        val adapter = AiHistoryAdapter(
            when (type) {
                "essay" -> 0
                "image_recognition" -> 1
                "scene" -> 4
                "translation" -> 5
                else -> 2
            }
        )
        // For example, type "scene" gives view type 4 and listType 4, so the adapter goes into
        // defaultAdapter.
        when (listType) {
            1 -> transAdapter = adapter
            2 -> imageAdapter = adapter
            else -> defaultAdapter = adapter
        }
        getBinding().aiHistoryRecyclerView.adapter = adapter
        // The same listener handles pull-to-refresh and the wrapper's load-more, which calls
        // onLoadMore with null.
        val loadListener = AiHistoryLoadListener(this)
        getBinding().listRefreshLayout.setOnRefreshListener(loadListener)
        loadMoreWrapper = LoadMoreWrapper.with(adapter).apply {
            setLoadMoreListener { loadListener.onLoadMore(null) }
            attachTo(getBinding().aiHistoryRecyclerView)
        }
        // The first load uses page 1.
        loadData()
    }

    fun loadData() {
        isRequesting = true
        val call = HistoryLoadCallBack(this, listType)
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["per-page"] = "20"
        val api = ApiClient.getApiInterface()
        // Each known type calls its own endpoint and records that endpoint's name for the log.
        // Only the special branch adds a "type" parameter.
        val observable = when (type) {
            "essay" -> api.getAiEssayHistory(params).also { call.setApi("/v2/ai/essay/history") }
            "translation" -> api.getAiTranslateHistory(params).also { call.setApi("/v2/ai/translate/history") }
            "image_recognition" -> api.getAiRecognitionHistory(params).also { call.setApi("/v2/ai/recognition/history") }
            "scene" -> api.getAiSceneSessions(params).also { call.setApi("/v2/ai/scene/sessions") }
            else -> {
                params["type"] = type
                api.getAiSpecialHistory(params).also { call.setApi("/v2/ai/special/history") }
            }
        }
        // Signing comes after the "type" parameter may have been added, so the signature covers
        // every parameter.
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, observable)
    }

    /** A session finished or removed elsewhere: the list is read again from its first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshSparringEvent) {
        // Clearing isLoadMore and resetting page to 1 before loading makes the reload start from
        // the first page.
        isLoadMore = false
        page = 1
        loadData()
    }
}
