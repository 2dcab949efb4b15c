/*
 * Handles the VIP activity response for the me page. It casts the result, sets the click handler
 * on the activity view, and then either shows the activity card or hides it. The card's button and
 * message texts depend on the activity type and on the stored vip flag. For a positive duration it
 * starts RxTimerUtil.startSecondsTimer with an ActivityCountdownSubscriber and stores that
 * subscriber on the fragment, which lets the countdown unsubscribe itself when it ends.
 */
package com.cylazo.main.fragment

import android.content.Context
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.model.VipActivity
import com.cylazo.util.RxTimerUtil
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class VipActivityCallBack(
    private val fragment: MeFragment,
    context: Context
) : HttpCallBack<Any>(context) {
    override fun success(result: Any) {
        // The cast throws ClassCastException if the response is not a VipActivity.
        val activity = result as VipActivity
        // Every view access below sits behind this check. If the fragment is no longer added or
        // its binding is null, the response is dropped.
        if (fragment.isAdded && fragment.binding != null) {
            fragment.binding!!.activityView.setOnClickListener(ClickDispatchListener(12, fragment, activity))
            // Only activity "1" shows the card, and it then hides the lifetime and Chao layouts in
            // its place.
            if ("1" == activity.activity) {
                ViewUtils.visible(fragment.binding!!.activityView)
                ViewUtils.gone(fragment.binding!!.lifeTimeLayout)
                ViewUtils.gone(fragment.binding!!.chaoLayout)

                // Type "2" takes priority over the PrefsHelper.getInt value when choosing the button and
                // message text.
                if (activity.activity_type == "2") {
                    fragment.binding!!.activityBtn.text = fragment.getString(R.string.me_activity)
                    fragment.binding!!.activityMessageView.text = fragment.getString(R.string.vip_msg)
                } else if (com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1) {
                    fragment.binding!!.activityBtn.text = fragment.getString(R.string.me_buy)
                    fragment.binding!!.activityMessageView.text = fragment.getString(R.string.vip)
                } else {
                    fragment.binding!!.activityBtn.text = fragment.getString(R.string.me_open)
                    fragment.binding!!.activityMessageView.text = fragment.getString(R.string.vip_msg)
                }

                val duration = activity.duration
                if (duration != null) {
                    val remainingSeconds = duration.toLong()
                    // A zero or negative duration starts no timer and leaves the time view's
                    // visibility unchanged.
                    if (remainingSeconds > 0) {
                        ViewUtils.visible(fragment.binding!!.activityTime)
                        // The count is held in a LongRef so the subscriber can decrement the same
                        // value on every tick.
                        val remainingSecondsRef = Ref.LongRef().apply {
                            element = remainingSeconds
                        }
                        // 使用自定义 Subscriber 处理倒计时
                        val timerSubscriber = ActivityCountdownSubscriber(remainingSecondsRef, fragment, activity)
                        RxTimerUtil.startSecondsTimer(1L, timerSubscriber)
                        // Stored on the fragment so ActivityCountdownSubscriber can call
                        // unsubscribe on it once the count passes zero.
                        fragment.subscription = timerSubscriber

                    }
                }
            } else {
                ViewUtils.gone(fragment.binding!!.activityView)
                ViewUtils.gone(fragment.binding!!.activityTime)
            }
        }
    }
}
