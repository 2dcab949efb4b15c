/*
 * Applies loaded data to a GiftView, with type choosing how the untyped argument is cast. It
 * handles a chosen gift amount, a selected gift, or the wallet. The wallet branch fills
 * view.quantity and view.position, which GiftClickListener compares with the cost of a send. The
 * other branches set sendNum and show or hide the amount and recipient layouts. An argument of
 * another type throws ClassCastException at the cast.
 */
package me.gift

import android.app.Activity
import android.view.View
import ui.hide
import app.ui3.setVisibleOrGone as setVisibileOrGone
import ui.show
import com.cylazo.ext.focusWithKeyboard
import com.cylazo.me.vip.view.GiftView
import com.cylazo.model.GiftNum
import com.cylazo.model.TalkGift
import com.cylazo.model.Wallet

class GiftUpdateAction(
    private val view: GiftView,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                view.binding.run {
                    // The send layout closes first, so it is hidden even when the amount is
                    // rejected.
                    val data = it as GiftNum
                    view.setSendLayoutVisible(false)
                    val giftNum = data.num ?: 0
                    // An amount of 0 or null keeps the previous sendNum and text.
                    if (giftNum > 0) {
                        view.sendNum = giftNum
                        giftSendNumView.text = "$giftNum"
                        giftNumEditText.setText("$giftNum")
                        // This places the cursor after the digits, for example at 2 for "10".
                        giftNumEditText.setSelection("$giftNum".length)
                    }
                    if (data.is_other) {
                        giftNumEditLayout.show()
                        // view.context must be an Activity, or this cast throws.
                        giftNumEditText.focusWithKeyboard(view.context as Activity)
                    }
                }
            }

            1 -> {
                view.binding.run {
                    val data = it as TalkGift
                    view.currentGift = data
                    giftUserLayout.setVisibileOrGone(
                        data.allow_select_user == 1 && giftUserLayout.tag == 1
                    )
                    view.updateSendState()
                    // A non-plus gift that allows user selection keeps the current amount and
                    // shows its row unless the left send button is visible. Any other gift resets
                    // the amount to 1 and hides the amount layouts.
                    if (view.currentGift?.type != "plus" && data.allow_select_user == 1) {
                        if (giftSendLeftBtn.visibility != View.VISIBLE) {
                            giftNumLayout.show()
                        }
                    } else {
                        view.sendNum = 1
                        view.sendNumAdapter.setSelectedNum(1)
                        giftSendNumView.text = "1"
                        view.setSendLayoutVisible(false)
                        giftNumLayout.hide()
                        giftNumEditLayout.hide()
                    }
                }
            }

            else -> {
                val data = it as Wallet?
                view.binding.run {
                    // A null wallet sets both balances to 0, which makes any priced send fail the
                    // check in GiftClickListener.
                    view.quantity = data?.coin ?: 0
                    view.position = data?.diamond_num ?: 0
                    giftCoinView.text = view.quantity.toString()
                    giftDiamondView.text = view.position.toString()
                }
            }
        }
    }
}
