/*
 * Lists wallet bill records page by page. loadBills builds request parameters from page, subtype
 * and the last loaded record, then calls the diamonds or coins API depending on type. The callback
 * resets loading state, replaces or appends records and refreshes the adapter. initView must run
 * first, since it sets type and loadMoreHelper and starts the first load.
 */
package com.cylazo.me.vip

import android.graphics.Color
import android.os.Bundle
import app.binding.BillListCallbacks
import app.binding.TabClickListener
import com.jalvemex.library.base.BaseActivity
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import app.binding2.BillListBinding
import com.cylazo.main.fragment.TaggedCallBack
import com.cylazo.me.vip.adapter.BillAdapter
import com.cylazo.model.WalletRecord
import com.cylazo.util.AppSettings
import ui.ViewUtils
import widget.LoadMoreWrapper

class BillListActivity : CylaZoBaseActivity() {

    companion object {
        @JvmField
        val defaultTab = 0

    }
    val binding by lazy { app.binding.ActivityBinder(this, 0).invoke() as BillListBinding }
    val selectedColor = Color.parseColor("#19b0f8")
    /**
     * Computed once at construction: AppSettings.nightSwitch if non-null, else the "nightSwitch"
     * preference in "CylaZo", defaulting to false.
     */
    val unselectedColor = if (AppSettings.nightSwitch ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false)) Color.parseColor("#B3FFFFFF") else Color.parseColor("#6C7275")

    /**
     * Page 1 means a fresh load, so the callback clears existing records.
     */
    @JvmField
    var page = 1
    var type: String = ""
    /**
     * Null or empty omits the subtype filter.
     */
    var subtype: String? = ""
    val adapter = BillAdapter()
    lateinit var loadMoreHelper: LoadMoreWrapper
    val loadMoreWrapper: LoadMoreWrapper get() = loadMoreHelper
    /**
     * Taken from the callback's second argument.
     */
    var hasMore = false
    @JvmField
    var isLoading = false

    fun loadBills() {

        // Handles the loaded wallet records
        val back: (ArrayList<WalletRecord>?, Boolean) -> Unit = { list, nextPage ->
            isLoading = false
            hasMore = nextPage
            binding.billListRefreshLayout.isRefreshing = false
            if (page == 1) {
                // A null list after this clear leaves the list empty.
                adapter.records.clear()
            }
            if (list != null) {
                adapter.records.addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
        val result: HttpCallBack<*> = TaggedCallBack(back, 19)
        val params = ApiClient.buildAuthParams(true)
        params["page"] = page.toString()
        params["per-page"] = "20"
        var lastId: String? = null
        if(adapter.records.isNotEmpty()) {
            lastId = adapter.records.last().id
        }
        // Example: on page 2 after 20 records, last_id is the 20th record's id; page 1 never sends
        // it.
        if(page > 1 && !lastId.isNullOrEmpty()) {
            params["last_id"] = lastId
        }
        if (!subtype.isNullOrEmpty()) {
            // The fallback never applies, because the check above excludes null.
            params["subtype"] = subtype ?: ""
        }

        // Runs once every field, including optional ones, is in params.
        ApiClient.signParams(params)
        // Only "1" selects diamonds; any other value, including "", uses coins.
        if (type == "1") {
            result.setApi("/v2/talk/user-diamonds")
            result.setParamsLog(params)
            ApiClient.subscribeObservable(result, ApiClient.getApiInterface().getTalkUserDiamonds(params))
        } else {
            result.setApi("/v2/user/coins")
            result.setParamsLog(params)
            ApiClient.subscribeObservable(result, ApiClient.getApiInterface().getUserCoins(params))
        }

    }

    override fun isWebAlphaActivity(): Boolean {
        // True only when night mode is off, using the same fallback as unselectedColor.
        return !(AppSettings.nightSwitch ?: App.instance.getSharedPreferences("CylaZo", 0).getBoolean("nightSwitch", false))
    }

    override fun initView(bundle: Bundle?) {
        bindCloseOnClick(binding.topBarLayout.back)
        ViewUtils.setTextValue(binding.topBarLayout.topTitle, getString(R.string.bill))

        type = ViewUtils.stringExtra(intent, "type")
        // Type "2" relabels the first tab.
        if(type == "2") {
            binding.billListTab1View.text = getString(R.string.get)
        }

        adapter.recordType = type
        binding.billListRecyclerView.adapter = adapter
        // Must be set before loadMoreWrapper is read, or the lateinit access throws.
        loadMoreHelper = LoadMoreWrapper.with(adapter)
        loadMoreHelper.loadMoreAdapter.listener = BillListCallbacks(this)
        loadMoreHelper.attachTo(binding.billListRecyclerView)
        binding.billListRefreshLayout.setOnRefreshListener(BillListCallbacks(this))

        binding.billListAllView.setOnClickListener(TabClickListener(this, 0))
        binding.billListTab1View.setOnClickListener(TabClickListener(this, 1))
        binding.billListTab2View.setOnClickListener(TabClickListener(this, 2))

        // First request, with page still 1.
        loadBills()


    }

}
