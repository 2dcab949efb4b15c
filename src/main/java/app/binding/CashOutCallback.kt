package app.binding

import com.cylazo.me.vip.CashOutEditActivity

/**
 * Answers the channel sheet of the cash-out screen with the chosen position; kind 0 shows that
 * pay method as the one the cash goes to.
 */
class CashOutCallback(private val activity: CashOutEditActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (kind) {
            0 -> activity.selectPayMethod(index)
        }
    }
}
