/*
 * Handles clicks on the cash-out edit screen, with the constructor's action number choosing what a
 * click does. The branches either open dialogs through TalkDialogs, fill the amount field with the
 * balance, or check the typed amount before handing off. Handing off means a confirmation dialog
 * or the activity's own code-request and cash-out calls. A cashType of "1" applies the cash-out
 * rules: minCashOut applies, and account and code are required. Any other cashType applies the
 * exchange rules with minExchange. All values are read from the activity at click time, so one
 * listener stays current as the screen changes.
 */
package app.binding

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.video.internal.muxer.CashOutDialogAction
import app.binding2.CashMethodsDialogBinding
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.discover.DiscoverUiAction
import com.cylazo.main.fragment.SwitchCallback
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.model.WithdrawalChannel
import com.cylazo.talk.adapter.CashMethodsAdapter
import com.cylazo.talk.adapter.StrokeLengthInitializer
import com.cylazo.talk.util.TalkDialogs
import ui.ViewUtils

/**
 * The action is fixed per instance; 0 to 4 have their own branches, and any other value runs the
 * keyboard-hiding submit path.
 */
class CashOutClickListener2(private val activity: CashOutEditActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                TalkDialogs.showWithdrawalDialog(activity)
            }
            1 -> {
                TalkDialogs.showMessageDialog(
                    activity,
                    activity.getString(R.string.cash_code_help_msg),
                    activity.getString(R.string.pay_error_msg_right_btn),
                    StrokeLengthInitializer(
                        activity,
                        18
                    )::invoke
                )
            }
            2 -> {
                // bottom sheet listing the available withdrawal channels
                val channels = ArrayList<WithdrawalChannel?>(activity.channels)
                val selected = activity.selectedIndex
                val back = CashOutCallback(activity, 0)
                val inflater = LayoutInflater.from(activity)
                // Inflated without a parent; the root is attached as the dialog's content by
                // setupDialogWindow below.
                val dialogBinding = CashMethodsDialogBinding.inflate(inflater, null, false)
                val dialog = Dialog(activity)
                dialogBinding.cashMethodsRecyclerView.adapter =
                    CashMethodsAdapter(activity, channels, selected, SwitchCallback(13, dialog, back))
                val root = dialogBinding.root
                TalkDialogs.setupDialogWindow(activity, dialog, root, R.style.anim_bottom, App.screenWidth, 0, 80, true)
                // Showing a dialog on a finishing or destroyed activity fails with a window error,
                // so the show is skipped then.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            3 -> {
                // Setting the text fires any TextWatcher on this field, so the converted amount
                // and button state update as if typed.
                activity.binding().giftValueEditView.setText(activity.balance.toString())
            }
            4 -> {
                // The alpha doubles as the enabled state. CashOutTextWatcher sets it to 1 only
                // when its checks pass, so a dimmed 0.4 button makes this click do nothing.
                val alpha = activity.binding().cashOutBtn.alpha
                if (alpha == 1f) {
                    // Empty or non-numeric text such as "12a" becomes 0 through toIntOrNull.
                    val v = ViewUtils.textOf(activity.binding().giftValueEditView).toIntOrNull() ?: 0
                    // The balance check comes first for both cash types; only the toast text
                    // differs.
                    if (v > activity.balance) {
                        if (activity.cashType == "1") {
                            ViewUtils.showToast(
                                activity,
                                R.string.cash_out_limit_m1
                            )
                        } else {
                            ViewUtils.showToast(
                                activity,
                                R.string.cash_out_limit_m2
                            )
                        }
                    } else if (activity.cashType == "1") {
                        val account = ViewUtils.textOf(activity.binding().cashOutAccountView)
                        val code = ViewUtils.textOf(activity.binding().codeView)
                        // Checks run in order: minimum, then code, then account. The first failure
                        // shows its toast and stops.
                        if (v < activity.minCashOut) {
                            ViewUtils.showToast(
                                activity,
                                String.format(
                                    activity.getString(R.string.cash_out_limit_msg),
                                    activity.minCashOut
                                )
                            )
                        } else {
                            if (code.isEmpty()) {
                                ViewUtils.showToast(
                                    activity,
                                    R.string.code
                                )
                            } else if (account.isEmpty()) {
                                ViewUtils.showToast(
                                    activity,
                                    R.string.hint_account2
                                )
                            } else {
                                // The dialog shows the converted text that CashOutTextWatcher
                                // wrote. CashOutDialogAction carries the parsed amount, account
                                // and code.
                                TalkDialogs.showTalkCashDialog(
                                    activity,
                                    2,
                                    ViewUtils.textOf(activity.binding().giftValueEditTrView),
                                    CashOutDialogAction(activity, v, account, code, 3)::invoke
                                )
                            }
                        }
                    } else {
                        // In exchange mode, an amount of 0 or less falls through without any
                        // toast.
                        if (v > 0) {
                            if (v < activity.minExchange) {
                                ViewUtils.showToast(
                                    activity,
                                    String.format(
                                        activity.getString(R.string.cash_out_limit_msg2),
                                        activity.minExchange
                                    )
                                )
                            } else {
                                TalkDialogs.showTalkCashDialog(
                                    activity,
                                    1,
                                    ViewUtils.textOf(activity.binding().giftValueEditTrView),
                                    DiscoverUiAction(activity, v, 6)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // hide the soft keyboard
                activity.let {
                    // The keyboard is hidden before any check, so it closes even when validation
                    // then fails.
                    val inputManager = it.getSystemService("input_method") as InputMethodManager
                    inputManager.hideSoftInputFromWindow(it.window.decorView.windowToken, 0)
                }
                val v = ViewUtils.textOf(activity.binding().giftValueEditView).toIntOrNull() ?: 0
                if (v > activity.balance) {
                    if (activity.cashType == "1") {
                        ViewUtils.showToast(
                            activity,
                            R.string.cash_out_limit_m1
                        )
                    } else {
                        ViewUtils.showToast(
                            activity,
                            R.string.cash_out_limit_m2
                        )
                    }
                } else {
                    // Unlike action 4, this path ignores the button alpha and the account and code
                    // fields, and checks amounts only.
                    if (activity.cashType == "1") {
                        if (v < activity.minCashOut) {
                            ViewUtils.showToast(
                                activity,
                                String.format(
                                    activity.getString(R.string.cash_out_limit_msg),
                                    activity.minCashOut
                                )
                            )
                            // This return leaves onClick, so the code request and continueCashOut
                            // below are skipped.
                            return
                        }
                    } else if (v < activity.minExchange) {
                        ViewUtils.showToast(
                            activity,
                            String.format(
                                activity.getString(R.string.cash_out_limit_msg2),
                                activity.minExchange
                            )
                        )
                        return
                    }
                    // Without stored verifyInfo, a code is requested first. Once it is present,
                    // the click goes straight to continueCashOut.
                    if (activity.verifyInfo == null) {
                        activity.requestCode(null, "4", null, null, activity.binding().getCodeView)
                    } else {
                        activity.continueCashOut()
                    }
                }
            }
        }
    }
}
