/*
 * Updates VipDetailActivity from async results. Kind 0 takes a User and shows the VIP expiry date
 * or hides that label. Any other kind takes an AiConfig and toggles the extra buy menu the same
 * way VipDetail2Callback does.
 */
package app.binding

import ui.hide
import app.ui3.setTextOrHide
import app.ui3.setVisibleOrGone
import com.cylazo.R
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.model.AiConfig
import com.cylazo.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VipDetailCallback(val activity: VipDetailActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as User
                // Stored "vip" preference
                if (user.vip_expired > 0 && com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1) {
                    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
                    // vip_expired holds seconds, and the Long factor converts them to the
                    // milliseconds Date expects without Int overflow.
                    val dateString = dateFormat.format(Date(user.vip_expired * 1000L))
                    activity.binding.vipTimeLeftView.setTextOrHide(String.format(activity.getString(R.string.plus_time_left_format), dateString))
                } else {
                    activity.binding.vipTimeLeftView.hide()
                }
            }
            else -> {
                val cfg = value as AiConfig
                activity.binding.buyChaoMenuView.setVisibleOrGone(cfg.show_chao_buy == "1")
            }
        }
    }
}
