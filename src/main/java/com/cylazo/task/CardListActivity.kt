/*
 * Shows a paged grid of collected cards for one type, with pull-to-refresh, load-more paging and a
 * drop-down filter popup. initView sets up the grid, widening the column count on pads, and wires
 * the load-more wrapper and the refresh layout. It then shows the loading dialog, fires the first
 * request, and finally builds the filter popup. page, typeId and filterType are shared state that
 * loadData reads into every signed request to the card collect detail endpoint. The load-more
 * listener advances page and sets requesting, refresh resets page to 1, and each response goes to
 * a PageCallBack built around this activity.
 */
package com.cylazo.task

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import anim.PopupBuilder
import anim.PopupConfig
import app.binding2.ActivityCardListBinding
import app.binding2.CardFilterBinding
import app.binding2.CardFilterItemBinding
import app.binding2.CardListItemBinding
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import util.DensityUtils
import ui.ViewUtils
import widget.LoadMoreWrapper
import app.adapter.CallbackBindingAdapter

class CardListActivity : CylaZoBaseActivity() {

    companion object {
        const val FLAG: Int = 0
        const val DEFAULT_INDEX: Int = 0
    }

    private val binder = CardAndHistoryBinder(this, 0)
    val adapter = CallbackBindingAdapter(CardListItemBinding::inflate) { b, item, position -> binder(b, item, position) }

    lateinit var loadMoreWrapper: LoadMoreWrapper
    @JvmField
    var page = 1
    /**
     * Computed once by TaskLazyProvider on first read, which happens in the first loadData call,
     * then sent as type_id on every page.
     */
    val typeId by lazy(TaskLazyProvider(this, 0))
    var refreshing = false
    @JvmField
    var loading = false
    @JvmField
    var requesting = false
    /**
     * Sent as filter_type with each request; it starts as "default".
     */
    var filterType = "default"
    lateinit var popWindow: PopupConfig
    val binding by lazy { ActivityBindingInitializer(this, 6).invoke() as ActivityCardListBinding }

    override fun initView(savedInstanceState: Bundle?) {
        CardThemeHolder.preload()
        binding.topBarLayout.back.setOnClickListener { finish() }
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        if (ViewUtils.isPad(this)){
            // Columns are the usable width (App.screenWidth minus 40dp) divided by 106dp per card, floored
            // by integer division. For example, at 2px per dp, (1600 - 80) / 212 = 7 columns.
            var spanCount = (App.screenWidth - DensityUtils.dp2px(this, 40))/DensityUtils.dp2px(this, 106)
            // Keeps at least 3 columns on narrow pads, e.g. (800 - 80) / 212 = 3 still passes but
            // a result of 2 is raised to 3.
            if (spanCount < 3){
                spanCount = 3
            }
            (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount = spanCount
        }
        binding.recyclerView.adapter = adapter
        loadMoreWrapper.setLoadMoreEnabled(true)
        loadMoreWrapper.setLoadMoreListener {
            // While requesting is true, further load-more callbacks are ignored so the same next
            // page is not fetched twice; the flag is set before page is advanced.
            if (requesting) return@setLoadMoreListener
            requesting = true
            page++
            loadData()
        }
        loadMoreWrapper.attachTo(binding.recyclerView)
        showLoadingDialog()
        binding.listRefreshLayout.setOnRefreshListener {
            // Refresh goes back to the first page and does not look at or set requesting.
            page = 1
            loadData()
        }
        loadData()
        val popupView = CardFilterBinding.inflate(LayoutInflater.from(this))
        // The same two-label list is both the popup's item data and the list handed to
        // StardustItemBinder.
        val filterTypes = arrayListOf(getString(R.string.options_default), getString(R.string.mastery_all))
        val filterBinder = StardustItemBinder(1, this, filterTypes)
        val filterAdapter = CallbackBindingAdapter(CardFilterItemBinding::inflate) { b, item, position -> filterBinder(b, item, position) }
        popupView.recyclerView.adapter = filterAdapter
        filterAdapter.replaceItems(filterTypes)
        // The popup is built once here and reused on every click of the selector.
        popWindow = PopupBuilder(this).contentView(popupView.root).setAnimStyle(R.style.anim_start_lang).create()
        // Colors are #AARRGGBB white with different alpha; the brighter normalColor marks the open
        // state.
        val selectColor = "#1AFFFFFF"
        val normalColor = "#4DFFFFFF"
        ViewUtils.setBackgroundDrawable(binding.selectLayout, selectColor, DensityUtils.dp2px(this, 30))
        binding.selectView.text = getString(R.string.options_default)
        binding.selectLayout.setOnClickListener {
            // Selection toggles on each click, and the background and arrow rotation follow it,
            // but the popup is shown on every click whatever the new state.
            it.isSelected = !it.isSelected
            if (it.isSelected){
                ViewUtils.setBackgroundDrawable(binding.selectLayout, normalColor, DensityUtils.dp2px(this, 30))
            }else{
                ViewUtils.setBackgroundDrawable(binding.selectLayout, selectColor, DensityUtils.dp2px(this, 30))
            }
            binding.arrowView.rotation = if (it.isSelected) 180f else 0f
            popWindow.showAsDropDown(it)
        }
    }

    fun loadData() {
        val callBack = PageCallBack(this, 2)
        // Every field is added before ApiClient.signParams runs, so any new request parameter
        // belongs above that call.
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["type_id"] = typeId.toString()
        params["filter_type"] = filterType
        callBack.setApi("/v1/card/collect/detail")
        ApiClient.signParams(params)
        callBack.setParamsLog(params)
        // The callback receives the result of this request.
        ApiClient.subscribeObservable(callBack, ApiClient.getApiInterface().getCardCollectDetail(params))
    }
}
