/*
 * Shows the gift value and the withdrawal history. loadData sends two independent requests. The
 * wallet reply writes gift_value into giftValueView. The withdrawal reply's list and next-page
 * flag are passed on with kind 19. The top-bar icon, check view and two buttons get
 * CashOutClickListener kinds 0 to 3. selectTab opens the edit screen with the type as a string. A
 * WithdrawalSuccess event resets paging and loads both again.
 */
package com.cylazo.me.vip

import android.os.Bundle
import androidx.compose.runtime.snapshots.s
import app.binding.ActivityBinder
import app.binding.CashOutClickListener
import app.binding2.CashOutActivityBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.vip.adapter.CashOutRecordAdapter
import com.cylazo.model.Wallet
import com.cylazo.model.WithdrawalRecord
import com.cylazo.model.WithdrawalSuccess
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.ViewUtils
import widget.LoadMoreWrapper

/**
 * The gift value earned and what was withdrawn (/v2/talk/user-withdrawals, paged); it can be cashed
 * out (type 1) or turned into diamonds (type 2) on CashOutEditActivity (CashOutClickListener).
 */
class CashOutActivity : CylaZoBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 4))
    val binding: CashOutActivityBinding
        get() = bindingLazy.value as CashOutActivityBinding

    /**
     * Created with the activity, before initView wraps it in the load-more wrapper and attaches it
     * to the history list.
     */
    val adapter = CashOutRecordAdapter()
    lateinit var loadMoreWrapper: LoadMoreWrapper
    var hasMore = false
    var isLoading = false
    /**
     * Sent as "page" on each withdrawals request; this class only ever sets it back to 1.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.iconRight.setOnClickListener(CashOutClickListener(this, 0))
        binding.cashOutCheckView.setOnClickListener(CashOutClickListener(this, 1))
        binding.cashOutBtn.setOnClickListener(CashOutClickListener(this, 2))
        binding.transformationBtn.setOnClickListener(CashOutClickListener(this, 3))
        binding.historyRecyclerView.adapter = adapter
        loadMoreWrapper = LoadMoreWrapper.with(adapter)
        loadMoreWrapper.attachTo(binding.historyRecyclerView)
        loadData()
    }

    fun loadData() {
        // Set for the whole load, while the wallet and withdrawal requests run on their own.
        isLoading = true
        val walletCall = object : HttpCallBack<Wallet>(this) {
            override fun success(any: Wallet) {
                // A missing gift_value shows 0.
                binding.giftValueView.text = (any.gift_value ?: 0).toString()
            }
        }
        val walletParams = ApiClient.buildAuthParams(true)
        walletCall.setApi("/v2/talk/user-wallet")
        ApiClient.signParams(walletParams)
        walletCall.setParamsLog(walletParams)
        ApiClient.subscribeObservable(walletCall, ApiClient.getApiInterface().getTalkUserWallet(walletParams))
        val call = object : HttpCallBack<ArrayList<WithdrawalRecord>>(this) {
            override fun success(any: ArrayList<WithdrawalRecord>, nextPage: Boolean, total: Int) {
                s(this@CashOutActivity, 19).invoke(any, nextPage)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        // Read when the request is built, so a reset made before loadData, as on
        // WithdrawalSuccess, takes effect.
        params["page"] = page.toString()
        call.setApi("/v2/talk/user-withdrawals")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getTalkUserWithdrawals(params))
    }

    /** Cash out (1) or turn into diamonds (2). */
    fun selectTab(type: Int) {
        // The type goes as a string, for example 2 becomes "2", which CashOutEditActivity compares
        // with "1".
        ViewUtils.startActivityWithExtra(this, "type", type.toString(), CashOutEditActivity::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WithdrawalSuccess) {
        // Clearing hasMore and page before loadData makes the history start again from its first
        // page after a withdrawal.
        hasMore = false
        page = 1
        loadData()
    }

    override fun isAiCustomCreateActivity() = true
}
