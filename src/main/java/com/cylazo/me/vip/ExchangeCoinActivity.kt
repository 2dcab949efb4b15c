/*
 * Runs a screen where the user spends coins on listed items or earns a reward by sharing, then
 * turns the same screen into a success panel. On start it fetches the exchange list. The list
 * callback fills the RecyclerView, the coin count and an optional rule view, and wires up item
 * clicks. A type 2 item opens a share dialog, and a later ShareSuccessEvent triggers the reward
 * request. Any other item goes through a login check, a confirm dialog and a balance check before
 * it is redeemed. Both success paths end in showExchangeSuccess, which posts a PaySuccessEvent and
 * hides the list views.
 */
package com.cylazo.me.vip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvemex.library.util.ViewUtil
import com.cylazo.R
import com.cylazo.api.ApiCallback
import com.cylazo.api.ApiRepository
import com.cylazo.base.BaseActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.event.ShareSuccessEvent
import com.cylazo.ext.AnalyticsUtil
import com.cylazo.ext.goLogin
import com.cylazo.ext.runDelayed as postDelayed
import com.cylazo.ext.postEvent
import com.cylazo.me.vip.adapter.ExchangeItemAdapter
import com.cylazo.model.ExchangeItemModel
import com.cylazo.model.ExchangeModel
import com.cylazo.model.ExchangeRuleModel
import com.cylazo.model.ExchangeSuccessModel
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import com.cylazo.util.Prefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExchangeCoinActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        // layout resource of this screen
        return 2131492911
    }

    override fun getPageTitle(): String {
        return getString(R.string.exchange_lesson)
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsUtil.logPageView(this, "redeemMonkeyCoins")
        // The list is fetched only here, so nothing in this activity reloads it after a redeem or
        // a share.
        loadExchangeList()
    }

    private fun loadExchangeList() {
        ApiRepository.exchangeList(ExchangeListCallback(this))
    }

    /**
     * Runs on the main thread so the loading dialog can be shown directly. The reward request
     * starts after a two-second delay, and the dialog stays up until that request's onFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareSuccessEvent) {
        showLoadingDialog()
        postDelayed(2000){
            requestShareReward()
        }
    }

    private fun requestShareReward() {
        // onFinish closes the dialog opened by the share event whatever the outcome. The true flag
        // makes the success panel use the share title.
        ApiRepository.shareReward(object : ApiCallback<ExchangeSuccessModel>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onError(code: Int, msg: String) {
                ViewUtil.showToast(this@ExchangeCoinActivity, msg)
            }

            override fun onSuccess(t: ExchangeSuccessModel) {
                showExchangeSuccess(t, true)
            }
        })
    }

    /**
     * Only id goes to the server; day is used only to name the analytics event. The loading dialog
     * opened here is closed in onFinish on both success and error.
     */
    private fun redeemItem(id: String?, day: String?) {
        showLoadingDialog()
        ApiRepository.redeem(id, object : ApiCallback<ExchangeSuccessModel>(this) {
            override fun onFinish() {
                dismissLoadingDialog()
            }

            override fun onError(code: Int, msg: String) {
                ViewUtil.showToast(this@ExchangeCoinActivity, msg)
            }

            override fun onSuccess(t: ExchangeSuccessModel) {
                showExchangeSuccess(t, false)
                // For example, a day of "7" logs "redeemMonkeyCoins_success_7". A null day logs
                // nothing.
                if (day != null) {
                    AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_success_" + day)
                }
            }
        })
    }

    private fun showExchangeSuccess(model: ExchangeSuccessModel, isShare: Boolean) {
        // The event is posted before any view changes, on both the share and the redeem path.
        postEvent(this, PaySuccessEvent())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        val successLayout = findViewById<LinearLayout>(R.id.exchangeSuccessLayout)
        ViewUtil.show(successLayout)
        ViewUtil.setText(findViewById<TextView>(R.id.exchangeSuccessMsg), model.message)
        // If trial_time is null, the time text is never set and keeps its layout content.
        val trialTime = model.trial_time
            ?.let { it.toLong() }
        // Seconds are multiplied by 1000 for Date, so a value of 60 becomes Date(60000), one
        // minute after the epoch. It is formatted in the device's default time zone.
        if (trialTime != null) {
            // trial_time is in seconds
            ViewUtil.setText(
                findViewById<TextView>(R.id.exchangeSuccessTime),
                String.format(getString(R.string.exchange_success_time), dateFormat.format(Date(trialTime * 1000)))
            )
        }
        // title string for a share reward or for a redeemed item
        if (isShare) {
            findViewById<TextView>(R.id.exchangeSuccessTitle)
                .setText(getString(2131820745))
        } else {
            findViewById<TextView>(R.id.exchangeSuccessTitle)
                .setText(getString(2131820744))
        }
        // The continue button is the only way onward that this panel offers, and clicking it
        // closes the activity.
        findViewById<TextView>(R.id.continueView).run {
            ViewUtil.show(this)
            setOnClickListener {
                AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_success_continueLearn")
                finish()
            }
        }
        // Hiding the divider, list, title and rule leaves only the success panel. Nothing in this
        // activity shows these views again.
        val line = findViewById<View>(R.id.line)
        ViewUtil.hide(line)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        ViewUtil.hide(recyclerView)
        val title = findViewById<LinearLayout>(R.id.titleLayout)
        ViewUtil.hide(title)
        val rule = findViewById<LinearLayout>(R.id.ruleView)
        ViewUtil.hide(rule)
    }

    /**
     * An inner class, so it can reach the activity's views and its string and analytics helpers.
     */
    internal inner class ExchangeListCallback(context: Context?) : ApiCallback<ExchangeModel>(context) {
        override fun onSuccess(t: ExchangeModel) {
            val adapter = ExchangeItemAdapter(this@ExchangeCoinActivity, t.list)
            // Each event fires at most once per list load, and only when at least one entry of
            // that type exists. A null list fires neither event.
            if (t.list?.filter { it.type == 2 }?.isNotEmpty() == true) {
                AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_firstshare")
            }

            if (t.list?.filter { it.type == 3 }?.isNotEmpty() == true) {
                AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_firstredeem")
            }
            adapter.setOnItemClickListener(ExchangeItemClickListener(t))
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            // This is the same balance that RedeemConfirmListener later compares against an item's
            // cost.
            findViewById<TextView>(R.id.coinView).text = t.coin.toString()
            val rule = t.rule
            // The rule view is shown and made clickable only when a rule exists; otherwise it
            // keeps its layout visibility.
            if (rule != null) {
                val ruleView = findViewById<LinearLayout>(R.id.ruleView)
                ViewUtil.show(ruleView)
                findViewById<LinearLayout>(R.id.ruleView)
                    .setOnClickListener(RuleClickListener(rule))
            }
        }

        private inner class RuleClickListener(private val rule: ExchangeRuleModel) : View.OnClickListener {
            /**
             * A null title or body is shown as an empty string.
             */
            override fun onClick(v: View?) {
                AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_viewRule")
                DialogUtil.showMessageDialog(
                    this@ExchangeCoinActivity,
                    rule.title ?: "",
                    rule.body ?: ""
                )
            }
        }

        /**
         * Keeps the loaded ExchangeModel so the confirm step can check the balance it held.
         */
        inner class ExchangeItemClickListener(val exchange: ExchangeModel) : ExchangeItemAdapter.ExchangeItemListener {
            override fun onItemClick(position: Int, model: ExchangeItemModel) {
                // Sharing grants nothing here; the reward comes only after a ShareSuccessEvent
                // arrives.
                if (model.type == 2) {
                    AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_shareNow")
                    this@ExchangeCoinActivity.showShareDialog(null, "", true)
                } else {
                    // Only non-share items need login. If login is needed, no dialog is shown and
                    // nothing is logged.
                    if (Prefs.needsLogin()) {
                        goLogin(this@ExchangeCoinActivity)
                        return
                    }
                    model.day?.apply {
                        AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_redeemNow_${this}")
                    }
                    // The item's cost is put into the confirm message through the format string.
                    DialogUtil.showConfirmDialog(
                        this@ExchangeCoinActivity,
                        getString(R.string.exchange_message_title),
                        String.format(getString(R.string.exchange_message_content), model.coin),
                        RedeemConfirmListener(model),
                        "redeemMonkeyCoins_cancel"
                    )
                }
            }

            private inner class RedeemConfirmListener(private val item: ExchangeItemModel) : DialogResultCallback {
                override fun onSelected(dialog: Dialog, position: Int) {
                    AnalyticsUtil.logEvent(this@ExchangeCoinActivity, "redeemMonkeyCoins_confirm")
                    // For example, a balance of 50 and a cost of 80 shows a toast and sends no
                    // request. A balance of 50 and a cost of 50 goes on to redeem.
                    if (exchange.coin < item.coin) {
                        // not enough coins
                        ViewUtil.showToastRes(this@ExchangeCoinActivity, 2131820741)
                        return
                    }
                    redeemItem(item.id, item.day)
                }
            }
        }

    }

}
