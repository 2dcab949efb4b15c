/*
 * Debug screen that asks the server for a batch of STT entries, with rows built from
 * DebugSttItemBinding. initView sets up the top bar, the adapter and its LoadMoreWrapper, then
 * shows a loading dialog and calls loadData. loadData uses the inherited isSwipeBackEnabled flag,
 * also exposed as isLoading, to allow one request at a time, and sends a signed "/stt/index"
 * request whose response goes to an ApiCallbackAdapter.
 */
package com.cylazo.setting.debug

import android.os.Bundle
import app.binding2.DebugSttCreateBinding
import app.binding2.DebugSttItemBinding
import factory.AdapterFactory
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.api.ApiClient
import com.cylazo.base.BaseAudioActivity
import com.cylazo.course.template.TemplateFunction3
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.util.AppSettings
import app.ui3.setTextOrHide as setTextValue
import app.ui3.getTrimmedText as textValue
import widget.LoadMoreWrapper

class DebugSTTCreateActivity: BaseAudioActivity() {

    /**
     * Inflated lazily on first access through getBinding.
     */
    val bindingDelegate = lazy(ActivityBindingInflater(this, 28))
    lateinit var loadMoreWrapper: LoadMoreWrapper
    val adapter = AdapterFactory.create<Any?, DebugSttItemBinding>(DebugSttItemBinding::inflate, TemplateFunction3(this, 1))

    override fun initView() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        bindCloseOnClick(getBinding().topBarLayout.back)
        getBinding().topBarLayout.topTitle.setTextValue("批量生成STT数据")

        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        getBinding().recyclerView.adapter = adapter

        loadMoreWrapper.loadMoreAdapter.loadMoreEnabled = true
        loadMoreWrapper.loadMoreAdapter.listener = com.google.firebase.crashlytics.internal.concurrency.b(this, 20)
        loadMoreWrapper.attachTo(getBinding().recyclerView)
        showLoadingDialog()
        loadData()
    }

    // Falls back to the stored preference when no night-mode value is cached.
    override fun isWebAlphaActivity(): Boolean {
        val nightSwitch = AppSettings.nightModeCache ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
        // Returns true only when night mode is off.
        return !nightSwitch
    }

    /** A page request is in flight (kept in isSwipeBackEnabled, which loadData checks). */
    var isLoading: Boolean
        get() = isSwipeBackEnabled
        set(value) {
            // Shares the flag loadData checks, so clearing isLoading lets the next loadData call
            // send a request.
            isSwipeBackEnabled = value
        }

    fun getBinding(): DebugSttCreateBinding {
        return bindingDelegate.value as DebugSttCreateBinding
    }

    fun loadData() {
        // While the flag is set, further calls send nothing, and this method never clears it.
        if (isSwipeBackEnabled) return
        isSwipeBackEnabled = true
        // Number of entries to generate; 20 when the input is not a number.
        val limit = getBinding().numberView.textValue().toIntOrNull() ?: 20
        val back = ApiCallbackAdapter(this, 1)
        val params = ApiClient.buildAuthParams(true)
        params["limit"] = limit.toString()
        back.setApi("/stt/index")
        // Signing runs after limit is added, so the signed map includes it. For example, an input
        // of "50" sends limit "50", while "abc" or an empty field sends "20".
        ApiClient.signParams(params)
        back.setParamsLog(params)
        ApiClient.subscribeObservable(back, ApiClient.getApiInterface().getSttIndex(params))
    }
}
