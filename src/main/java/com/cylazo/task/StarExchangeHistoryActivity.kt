/*
 * Shows the paged stardust exchange history in a list with pull-to-refresh and load-more, narrowed
 * on tablets. Unlike the card lists, loadData itself refuses to start while requesting is true. It
 * sets that flag before sending page to the stardust history endpoint, and the reply goes to a
 * PageCallBack built around this activity. The load-more listener advances page only when no
 * request is running. Refresh stops its spinner at once when a request is running, and otherwise
 * reloads from page 1. dateFormat and iconRadius are held on the activity for use with the list
 * rows.
 */
package com.cylazo.task

import android.graphics.Color
import android.os.Bundle
import app.binding2.StarExchangeHistoryBinding as ActivityStarExchangeHistoryBinding
import app.binding2.StarExchangeHistoryBinding2 as StarExchangeHistoryItemBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import util.DensityUtils
import ui.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min
import widget.LoadMoreWrapper
import app.adapter.CallbackBindingAdapter

class StarExchangeHistoryActivity: CylaZoBaseActivity() {

    companion object {
        const val FLAG: Int = 0
        const val DEFAULT_INDEX: Int = 0
    }

    override fun isBuyChao2Activity(): Boolean {
        return true
    }

    val binding by lazy { ActivityBindingInitializer(this, 9).invoke() as ActivityStarExchangeHistoryBinding }
    lateinit var loadMoreWrapper: LoadMoreWrapper

    private val binder = CardAndHistoryBinder(this, 1)
    val adapter = CallbackBindingAdapter(StarExchangeHistoryItemBinding::inflate) { b, item, position -> binder(b, item, position) }

    /**
     * Kept as a Lazy object rather than a delegate, so readers go through .value, and
     * TaskLazyProvider runs on the first such read.
     */
    val iconRadius = lazy(TaskLazyProvider(this, 2))
    @JvmField
    var loading = false
    @JvmField
    var requesting = false
    @JvmField
    var page = 1
    /**
     * Formats as year.month.day and 24-hour time with English locale rules.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH)

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener {
            finish()
        }
        ViewUtils.setText(binding.topBarLayout.topTitle, getString(R.string.exchange_history))
        if (ViewUtils.isTablet(this)){
            // The list width is the smaller of the screen width and 854dp, e.g. at 2px per dp on a
            // 2560px screen it becomes 1708px.
            binding.listRefreshLayout.layoutParams.width = min(App.screenWidth, DensityUtils.dp2px(this, 854))
            binding.bgView.setImageResource(R.mipmap.star_bg_pad)
        }
        binding.listRefreshLayout.setColorSchemeColors(Color.parseColor("#999999"))
        binding.listRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#333333"))
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        binding.recyclerView.adapter = adapter
        loadMoreWrapper.setLoadMoreEnabled(true)
        loadMoreWrapper.setLoadMoreListener {
            // page is incremented only when a request will actually start, so a skipped callback
            // does not jump a page.
            if (!requesting) {
                page++
                loadData()
            }
        }
        loadMoreWrapper.attachTo(binding.recyclerView)
        binding.listRefreshLayout.setOnRefreshListener {
            if (requesting) {
                // When busy, the spinner is cleared right away and page is left unchanged.
                binding.listRefreshLayout.isRefreshing = false
            } else {
                page = 1
                loadData()
            }
        }
        loadData()
    }

    fun loadData() {
        // skip while a request is still running
        if (requesting){
            return
        }
        // Set before the request is built so the load-more and refresh listeners treat it as
        // running from this point on.
        requesting = true
        val callBack = PageCallBack(this, 4)
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        callBack.setApi("/v1/card/stardust/history")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        // Only page is added besides the auth fields, and signing runs after it.
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCardStardustHistory(params))
    }
}
