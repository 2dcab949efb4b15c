/*
 * Handles clicks on a gift panel, with type choosing the action. The actions are: confirm a typed
 * amount, toggle all recipients, show or hide the send layout, open the wallet, switch between the
 * gift and plus tabs, or send the current gift. The send check reads view.quantity as the coin
 * balance and view.position as the diamond balance, both written by GiftUpdateAction, together
 * with view.sendNum.
 */
package me.gift

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ui.hide
import app.ui3.launchActivityWithFlags
import app.ui3.setTextColorRes
import ui.showToastForView
import com.cylazo.R
import com.cylazo.ext.nextAction
import com.cylazo.me.vip.WalletActivity
import com.cylazo.me.vip.view.GiftView
import com.cylazo.talk.adapter.StrokeLengthInitializer

class GiftClickListener(
    private val view: GiftView,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (type) {
            0 -> {
                view.binding.run {
                    // A save view at full opacity acts as enabled; any other alpha makes the click
                    // do nothing.
                    if (giftNumEditSaveView.alpha != 1f) return@run
                    val giftNum =
                        giftNumEditText.text.toString().trimStart('0').toIntOrNull() ?: 0
                    if (giftNum > 0) {
                        view.sendNum = giftNum
                        view.sendNumAdapter.setSelectedNum(giftNum)
                        giftSendNumView.text = "$giftNum"
                    }
                    // The edit layout closes and the keyboard hides even when the typed amount was
                    // not accepted.
                    giftNumEditLayout.hide()
                    val mInputManager =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mInputManager.hideSoftInputFromWindow(giftNumEditText.windowToken, 0)
                }
            }

            1 -> {
                val adapter = view.userAdapter
                view.binding.run {
                    // If all items were checked, every one is unchecked; otherwise all are
                    // checked, so a partial selection becomes full.
                    val all = adapter.isAllChecked()
                    adapter.items.forEach {
                        it.checked = !all
                    }
                    adapter.notifyDataSetChanged()
                    giftUserAllView.setImageResource(
                        if (all) R.mipmap.all_close
                        else R.mipmap.all_open
                    )
                    // Send state is recomputed from the new selection.
                    view.updateSendState()
                }
            }

            2 -> {
                view.setSendLayoutVisible(true)
            }

            3 -> {
                view.setSendLayoutVisible(false)
            }

            4 -> {
                view.context.launchActivityWithFlags(WalletActivity::class.java, false)
            }

            5 -> {
                view.binding.giftGiftView.setTextColorRes(R.color.dy_txt_l1)
                view.binding.giftPlusView.setTextColorRes(R.color.dy_txt_l3)
                // The tab colors swap before the list for the chosen tab is loaded.
                view.loadGifts(4, "gift")
            }

            6 -> {
                view.binding.giftPlusView.setTextColorRes(R.color.dy_txt_l1)
                view.binding.giftGiftView.setTextColorRes(R.color.dy_txt_l3)
                view.loadGifts(3, "plus")
            }

            else -> {
                // With no current gift, or no checked user, the click does nothing.
                view.currentGift?.run {
                    val checkedCount = view.getSelectCount()
                    if (checkedCount > 0) {
                        // A coin price takes precedence; the diamond price is checked only when
                        // the coin price is null or zero. The cost is price × recipients ×
                        // sendNum, so 10 coins × 2 users × 3 needs a quantity of at least 60.
                        if ((coin_num ?: 0) > 0) {
                            if (view.quantity < (coin_num ?: 0) * checkedCount * view.sendNum) {
                                showToastForView(R.string.no_coin, view)
                                // This leaves onClick, with nothing sent and no delayed action.
                                return
                            }
                        } else if ((diamond_num ?: 0) > 0) {
                            if (view.position < (diamond_num ?: 0) * checkedCount * view.sendNum) {
                                showToastForView(R.string.diamond_not_enough, view)
                                return
                            }
                        }
                        // If itemClickListener is null nothing is sent, yet the delayed action
                        // below is still scheduled.
                        view.itemClickListener?.let {
                            val list = view.userAdapter.getCheckedItems()
                            val giftNum = view.sendNum
                            it.task(this, list, giftNum)
                        }
                        // Scheduled 300 ms later whenever the balance check passes.
                        view.nextAction(300L, StrokeLengthInitializer(view, 22))
                    }
                }
            }
        }
    }
}
