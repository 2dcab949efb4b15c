/*
 * Runs the actions of the ChaoTX screen, with the integer type given at construction choosing the
 * branch, and every branch works on the same ChaoTXActivity. Type 0 resets paging and reloads the
 * list, then passes a type 1 handler to UserSync.withUser. The type 1 handler restyles the screen
 * from the user's is_chao and chao_expired. Type 2 reacts to a purchase: a user whose is_chao is 1
 * gets a bottom dialog for the first entry in activity.productList, and other users go through
 * PlusUtil.openChaoActivity. Any other type takes a ProductItem and picks the payment route for
 * it.
 */
package app.binding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.binding2.DialogBuyTxBinding
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.me.vip.util.PlusUtil
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.main.util.UserSync
import com.cylazo.me.vip.ChaoTXActivity
import com.cylazo.model.ProductItem
import com.cylazo.model.User
import com.cylazo.talk.adapter.ClickActionListener
import com.cylazo.util.BillingClientUtil
import com.cylazo.util.DialogUtil
import com.cylazo.util.getPriceAmount
import com.cylazo.util.getPriceCurrency
import ui.hide as gone
import ui.round
import ui.textColorRes
import app.ui3.showToast as toast
import ui.show as visible
import util.DensityUtils

/**
 * The value given to invoke must match the type: a User for types 0, 1 and 2, and a ProductItem
 * for any other type. Otherwise the cast throws ClassCastException.
 */
class ChaoTxActionHandler(val activity: ChaoTXActivity, val type: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val user = value as User
                // Setting loadMore to false and page to 1 before loadData makes the next
                // ChaoTxInfoCallback type 0 response replace the usage list instead of appending
                // to it.
                activity.loadMore = false
                activity.page = 1
                activity.loadData()
                // The screen is restyled by the new type 1 handler only when UserSync.withUser
                // gives it a user, not from the user passed in here.
                UserSync.withUser(ChaoTxActionHandler(activity, 1))
            }
            1 -> {
                val user = value as User
                // Members whose is_chao is 1 get the list, the title, a light status bar with the
                // dark back icon and a blue rounded buy button. The return then skips the
                // non-member styling below.
                if(user.is_chao == 1){
                    activity.binding.chaoTxRecyclerView.visible()
                    activity.binding.topTitleView.visible()
                    activity.binding.chaoTxNoView.gone()
                    activity.binding.topTitleView.text = activity.getString(R.string.my_chao)

                    activity.setLightStatusBar(true)
                    activity.binding.backBtn.setImageResource(R.mipmap.icon_back2)

                    activity.binding.buyBtnView.text = activity.getString(R.string.buy_tx)
                    activity.binding.buyBtnView.textColorRes(R.color.dy_txt_white)
                    activity.binding.buyBtnView.round(DensityUtils.dp2px(activity, 13),"#19B0F8")
                    return
                }
                // Every other is_chao value, including 0 and any unexpected number, falls through
                // to here: a dark status bar, the plain back icon and the drawable-backed buy
                // button.
                activity.setLightStatusBar(false)
                activity.binding.topTitleView.gone()
                activity.binding.backBtn.setImageResource(R.mipmap.icon_back)
                activity.binding.buyBtnView.background = ContextCompat.getDrawable(activity, R.drawable.btn_buy_chao)
                activity.binding.buyBtnView.setTextColor(Color.parseColor("#5F3004"))
                //曾开通过 Chao 但已过期
                if ((user.chao_expired ?: 0L) > 0L){
                    activity.binding.chaoTxRecyclerView.visible()
                    activity.binding.chaoTxNoView.gone()
                    activity.binding.buyBtnView.text = activity.getString(R.string.me_buy)
                }else{
                    // This branch is reached when chao_expired is null, 0 or negative, because
                    // null counts as 0L. The user then sees the empty view and the buy-now text
                    // instead of the usage list.
                    activity.binding.chaoTxRecyclerView.gone()
                    activity.binding.chaoTxNoView.visible()
                    activity.binding.buyBtnView.text = activity.getString(R.string.buy_now)
                }
            }
            2 -> {
                val user = value as User
                when(user.is_chao){
                    1 -> {
                        // 底部弹出购买 TX 对话框
                        val items = activity.productList
                        val back = ChaoTxActionHandler(activity, 3)
                        val inflater = LayoutInflater.from(activity)
                        var price: Double? = null
                        val dialogBinding = DialogBuyTxBinding.inflate(inflater, null, false)
                        val dialog = Dialog(activity)
                        dialogBinding.dialogBuyTxBtnView.round(DensityUtils.dp2px(activity, 13), "#19B0F8")
                        dialogBinding.dialogBuyTxProductView.round(DensityUtils.dp2px(activity, 10), "#1A19B0F8")
                        // Only the first product is offered, and any further entries in
                        // productList are ignored.
                        val item = items.firstOrNull()
                        if (item != null) {
                            dialogBinding.dialogBuyTxProductView.visible()
                            // The billing lookup key prefers google_pid_parent over google_pid.
                            // When both are null, details is null and the backend values are used
                            // instead.
                            val key = item.google_pid_parent ?: item.google_pid
                            val details = key?.let { BillingClientUtil.productDetailsMap[it] }
                            val code = details?.getPriceCurrency()
                                ?: (item.android_price?.code ?: item.price?.code).toString()
                            val googlePrice = details?.getPriceAmount(item.google_pid ?: "")
                            // A price from the billing details wins, then android_price.price,
                            // then price.price. For example, with no details, android_price null
                            // and price.price 9.99, price becomes 9.99.
                            price = googlePrice ?: (item.android_price ?: item.price)?.price
                            dialogBinding.dialogBuyTxNumView.text =
                                String.format(activity.getString(R.string.word_num_format), item.num ?: 0)
                            dialogBinding.dialogBuyTxPriceView.text = BillingClientUtil.formatPrice(price)
                            dialogBinding.dialogBuyTxCodeView.text = code
                            dialogBinding.dialogBuyTxBtnView.setOnClickListener(
                                ClickActionListener(dialog, 8, back, item)
                            )
                        }
                        DialogUtil.setupDialogWindow(
                            activity,
                            dialog,
                            dialogBinding.root,
                            R.style.anim_bottom,
                            App.screenWidth,
                            0,
                            80,
                            true
                        )
                        // Showing a dialog on an activity that is finishing or destroyed can raise
                        // a WindowManager.BadTokenException, so the dialog is only shown while the
                        // activity is alive.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            dialog.show()
                        }
                    }
                    else -> {
                        // The from value in the bundle labels the purchase as coming from the Chao
                        // home page. The same bundle also goes to the SwitchCallback of type 25.
                        val bundle = Bundle().apply { putString("from", "Chao主页") }
                        PlusUtil.openChaoActivity(
                            bundle,
                            activity,
                            SwitchCallback(25, activity, bundle)::invoke
                        )
                    }
                }
            }
            else -> {
                val it = value as ProductItem
                when {
                    // The store channel is checked first, so in that channel the purchase always
                    // uses googlepay, whatever the yearly and trial flags are.
                    StoreChannelUtil.isInAppStoreChannel() -> {
                        activity.paymentType = "googlepay"
                        activity.buyChao(it, "googlepay")
                    }
                    // When isYearly is set without isTrial, the user gets a toast and
                    // showPayError(7) and nothing is bought. With isTrial, sub 1 picks googlesub
                    // and any other sub picks googlepay.
                    BillingClientUtil.isYearly -> {
                        if (!BillingClientUtil.isTrial) {
                            activity.toast(R.string.msg_google_pay_enable)
                            activity.showPayError(7)
                        } else {
                            val paymentMethodName = if (it.sub == 1) "googlesub" else "googlepay"
                            activity.paymentType = paymentMethodName
                            activity.buyChao(it, paymentMethodName)
                        }
                    }
                    else -> {
                        // In the remaining case the user picks a method in the pay-type dialog.
                        // PaymentMethodCallback type 1 then calls buyChao with the chosen method.
                        activity.showPayTypeDialog(
                            it.sub,
                            it.payssion_url,
                            PaymentMethodCallback(activity, it, 1)
                        )
                    }
                }
            }
        }
    }
}
