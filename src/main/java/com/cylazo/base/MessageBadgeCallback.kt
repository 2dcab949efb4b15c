/*
 * Acts as an HTTP callback in one of two modes, fixed by which constructor builds it. Mode 0
 * updates a message badge and its icon animation from a MessageCount. Mode 1 stores a translation
 * into a chat message and refreshes that message's row. The untyped fields target, callback and
 * flag hold different objects in each mode and are cast back in success, error and end, so each
 * mode works only with the values its own constructor stores. Mode 0 hands errors and end to the
 * base class built with the activity, while mode 1 shows badgeView on error and hides the callback
 * view on end.
 */
package com.cylazo.base

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.MessageCount
import com.cylazo.sparring.adapter.SparringChatAdapter2
import com.cylazo.util.AppSettings as AppPrefs
import ui.hide as gone
import app.ui3.setTextOrHide as setTextValue
import ui.show as visible

class MessageBadgeCallback: HttpCallBack<Any> {

    val mode: Int
    val badgeView: View
    val count: Int
    val target: Any?
    val callback: Any?
    val flag: Any?

    constructor(
        activity: CylaZoBaseActivity,
        count: Int,
        badgeView: View,
        flag: Boolean?,
        target: LottieAnimationView?,
        callback: () -> Unit,
    ) : super(activity) {
        mode = 0
        this@MessageBadgeCallback.count = count
        this@MessageBadgeCallback.badgeView = badgeView
        this@MessageBadgeCallback.flag = flag
        this@MessageBadgeCallback.target = target
        this@MessageBadgeCallback.callback = callback
    }

    constructor(
        model: ChatMessageModel,
        adapter: SparringChatAdapter2,
        count: Int,
        badgeView: View,
        callback: View,
    ) : super() {
        mode = 1
        flag = model
        target = adapter
        // In mode 1, count is the adapter position passed to notifyItemChanged once the
        // translation arrives.
        this@MessageBadgeCallback.count = count
        this@MessageBadgeCallback.badgeView = badgeView
        this@MessageBadgeCallback.callback = callback
    }

    override fun success(data: Any) {
        when (mode) {
            0 -> {
                data as MessageCount
                val count = count
                val badgeView = badgeView
                val imgMessage = target as LottieAnimationView?
                if (data.count > 0 || count > 0) {
                    badgeView.visible()
                    // A null or non-numeric label counts as 0. The text shows the local count plus
                    // this value, not data.count, so the badge can be visible with its text hidden
                    // when data.count is positive but the sum is 0.
                    val serverCount = data.label?.toIntOrNull() ?: 0
                    val pending = count + serverCount
                    (badgeView as? TextView)?.let {
                        if (pending > 0) {
                            // The cap applies from 99 itself. For example, count 3 and label "98"
                            // give 101, and count 0 and label "99" give 99; both show "99+".
                            if (pending >= 99) {
                                it.setTextValue("99+")
                            } else {
                                it.setTextValue(pending.toString())
                            }
                        } else it.gone()
                    }
                    // The animation plays and the callback runs only when flag is exactly true.
                    // The callback runs after playAnimation starts.
                    if (flag as? Boolean == true) {
                        // When AppPrefs.nightMode is null, the stored nightSwitch preference is
                        // used, defaulting to false.
                        val isNight = AppPrefs.nightMode
                            ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
                        if (isNight) {
                            imgMessage?.setAnimation("svga_json/message_night.json")
                        } else {
                            imgMessage?.setAnimation("svga_json/message.json")
                        }
                        imgMessage?.playAnimation()
                        (callback as () -> Unit).invoke()
                    }
                } else {
                    // When neither count is positive, the badge is hidden and the icon falls back
                    // to the static image.
                    badgeView.gone()
                    imgMessage?.setImageResource(R.mipmap.setting_message_black)
                }
            }

            1 -> {
                data as ChatMessageContent
                val message = flag as ChatMessageModel
                message.data_json?.translation = data.translation
                (target as SparringChatAdapter2).notifyItemChanged(count)
            }
        }
    }

    override fun error(status: Int, msg: String) {
        when (mode) {
            0 -> super.error(status, msg)
            1 -> {
                badgeView.visible()
            }
        }
    }

    override fun end() {
        when (mode) {
            0 -> super.end()
            1 -> {
                (callback as View).gone()
            }
        }
    }
}
