package com.cylazo.me.vip

import android.os.Bundle
import android.widget.TextView
import app.binding.ActivityBinder
import app.binding.CashOutChannelCallback
import app.binding.CashOutClickListener2
import app.binding.CashOutTextWatcher
import app.binding2.ActivityCashOutEditBinding
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.me.LoginBaseActivity
import com.cylazo.model.Wallet
import com.cylazo.model.WithdrawalChannel
import com.cylazo.model.WithdrawalChannelModel
import ui.ViewUtils

/**
 * Cashing out the gift value ("type" 1, to a pay method's account, with a code sent to the
 * account) or turning it into diamonds (2). The amount may not pass the balance nor fall under the
 * channel's least amount (CashOutClickListener2); the submit button is enabled once the form is
 * complete (CashOutTextWatcher).
 */
class CashOutEditActivity : LoginBaseActivity() {

    val bindingLazy: Lazy<Any?> = lazy(ActivityBinder(this, 5))
    val binding: ActivityCashOutEditBinding
        get() = bindingLazy.value as ActivityCashOutEditBinding
    fun binding() = binding

    val cashType: String by lazy { intent.getStringExtra("type") ?: "1" }
    @JvmField
    var giftValue = 0
    @JvmField
    var diamondNum = 0
    @JvmField
    var transformRate = 0.0
    @JvmField
    var giftValueLimit = 0
    @JvmField
    var transformValueLimit = 0
    @JvmField
    val payMethods = ArrayList<WithdrawalChannel>()
    var selectedIndex = 0

    /** The gift value that can be cashed out or turned into diamonds. */
    val balance: Int get() = giftValue
    /** The least gift value a cash-out takes. */
    val minCashOut: Int get() = giftValueLimit
    /** The least gift value turned into diamonds. */
    val minExchange: Int get() = transformValueLimit
    /** Diamonds for one gift value point. */
    val exchangeRatio: Double get() = transformRate
    val channels: ArrayList<WithdrawalChannel> get() = payMethods
    val channel: WithdrawalChannel? get() = payMethods.getOrNull(selectedIndex)
    val withdrawalChannel: WithdrawalChannel? get() = channel

    /** Set once a code was sent to the account, so the cash-out may go on. */
    val verifyInfo: Boolean? get() = if (codeSent) true else null

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.iconRight.setOnClickListener(CashOutClickListener2(this, 0))
        binding.getCodeHelpView.setOnClickListener(CashOutClickListener2(this, 1))
        binding.cashOutTypeLayout.setOnClickListener(CashOutClickListener2(this, 2))
        binding.giftValueAllView.setOnClickListener(CashOutClickListener2(this, 3))
        binding.cashOutBtn.setOnClickListener(CashOutClickListener2(this, 4))
        binding.getCodeView.setOnClickListener(CashOutClickListener2(this, 5))
        binding.cashOutAccountView.addTextChangedListener(CashOutTextWatcher(this, 0))
        binding.codeView.addTextChangedListener(CashOutTextWatcher(this, 1))
        binding.giftValueEditView.addTextChangedListener(CashOutTextWatcher(this, 2))
        if (cashType == "1") {
            ViewUtils.show(binding.cashOutTypeLayout)
            ViewUtils.show(binding.codeLayout)
        } else {
            ViewUtils.gone(binding.cashOutTypeLayout)
            ViewUtils.gone(binding.codeLayout)
            ViewUtils.show(binding.diamondLayout)
        }
        binding.cashOutBtn.alpha = 0.4f
        val walletCall = object : HttpCallBack<Wallet>(this) {
            override fun success(any: Wallet) {
                giftValue = any.gift_value ?: 0
                diamondNum = any.diamond_num ?: 0
                binding.myDiamondView.text = diamondNum.toString()
                binding.giftValueTotalView.text = giftValue.toString()
            }
        }
        val walletParams = ApiClient.buildAuthParams(true)
        walletCall.setApi("/v2/talk/user-wallet")
        ApiClient.signParams(walletParams)
        walletCall.setParamsLog(walletParams)
        ApiClient.subscribeObservable(walletCall, ApiClient.getApiInterface().getTalkUserWallet(walletParams))
        val channelCall = object : HttpCallBack<WithdrawalChannelModel>(this) {
            override fun success(any: WithdrawalChannelModel) {
                CashOutChannelCallback(this@CashOutEditActivity, 1).invoke(any)
            }
        }
        val params = ApiClient.buildAuthParams(true)
        channelCall.setApi("/v2/talk/withdrawal-channel")
        ApiClient.signParams(params)
        channelCall.setParamsLog(params)
        ApiClient.subscribeObservable(channelCall, ApiClient.getApiInterface().getTalkWithdrawalChannel(params))
    }

    /** Shows pay method [index] as the one the cash goes to. */
    fun selectPayMethod(index: Int) {
        selectedIndex = index
        val method = channel ?: return
        binding.cashOutTypeView.text = method.pay_method ?: ""
        binding.cashOutTypeCurrencyView.text = method.currency ?: ""
    }

    /** Whether any of [views] is still empty. */
    fun hasEmptyInput(vararg views: TextView): Boolean = views.any { ViewUtils.textOf(it).isEmpty() }

    /** A positive amount, and for a cash-out the account and the code. */
    fun canCashOut(): Boolean {
        val amount = ViewUtils.textOf(binding.giftValueEditView).toIntOrNull() ?: 0
        if (amount <= 0) return false
        return cashType != "1" || !hasEmptyInput(binding.cashOutAccountView, binding.codeView)
    }

    /** The code was sent: the cash-out goes on through the submit button's checks. */
    fun continueCashOut() {
        binding.cashOutBtn.performClick()
    }

    /** Sends a code to the account (type [type]), as LoginBaseActivity.requestLoginCode does. */
    fun requestCode(account: String?, type: String, intl: String?, gt: String?, textView: TextView) {
        requestLoginCode(account, type, intl, gt, textView)
    }

}
