/*
 * Rebuilds the home menu row from a list of dynamic menu entries. The old views and countdown
 * listeners are cleared first, and on restricted channels entries whose action contains chao-main
 * are dropped. Each remaining entry gets an inflated view with its icon, a click dispatcher and a
 * gradient label. An entry with time left registers a countdown lambda in the fragment's
 * listeners. If the fragment has no active subscription, a one-second timer driven by a
 * TickSubscriber is also started.
 */
package com.cylazo.main.fragment

import android.graphics.Color
import android.view.LayoutInflater
import com.cylazo.api.HttpCallBack
import com.cylazo.course.view.TickSubscriber
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation as loadLottie
import com.cylazo.main.util.StoreChannelUtil
import com.cylazo.model.HomeMenuDynamic
import com.cylazo.util.AppSettings
import com.cylazo.util.RxTimerUtil
import app.binding2.HomeMenuDynamicBinding
import app.binding2.MainV2ViewBinding
import kotlin.jvm.internal.Ref
import ui.show
import app.ui3.setVisibleOrGone as showIf
import util.dpToPx as dip

class MenuLoadCallBack : HttpCallBack<Any?> {

    constructor(fragment: MainV2Fragment) : super(null) {
        this.fragment = fragment
    }

    override fun success(o: Any?) {
        val menus = o as ArrayList<HomeMenuDynamic>
        menus.let {
            (fragment.binding as MainV2ViewBinding?)?.apply {
                menuLayout.removeAllViews()
                // Listeners are cleared together with the views, so the list holds only countdowns
                // for the menus added below.
                fragment.listeners.clear()
                val data = if (StoreChannelUtil.isRestrictedChannel()) {
                    // A null action gives null == false, which is false, so entries with no action
                    // are dropped here as well.
                    it.filter { m ->
                        m.action?.contains("chao-main") == false
                    }
                } else it
                data.forEach { menu ->
                    val b = HomeMenuDynamicBinding.inflate(LayoutInflater.from(menuLayout.context), menuLayout, false)
                    menuLayout.addView(b.root)
                    b.root.setOnClickListener(ClickDispatchListener(11, menu, fragment))
                    menu.image_json?.let { json ->
                        b.animationView.apply {
                            // A string containing .json is loaded as a Lottie animation; any other
                            // string goes to loadImage.
                            if (json.contains(".json")) {
                                loadLottie(json)
                            } else {
                                loadImage(json, 0, 0)
                            }
                        }
                    }
                    b.msgView.apply {
                        // Missing colours fall back to white text and border and a blue gradient;
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse.
                        setTextColor(Color.parseColor(menu.text_color ?: "#FFFFFF"))
                        val borderColor = Color.parseColor(menu.border_color ?: "#FFFFFF")
                        val startColor = Color.parseColor(menu.begin_color ?: "#1891EC")
                        val endColor = Color.parseColor(menu.end_color ?: "#32C1FE")
                        // The corner radius of 8dp and the border of 1dp are converted with the
                        // fragment's context and fall back to 0 when the context is null.
                        background = AppSettings.gradientDrawable(0, 0, startColor, endColor, fragment.context?.dip(8)?.toFloat() ?: 0f, fragment.context?.dip(1) ?: 0, borderColor, 19)
                        val timeLeft = menu.time_left ?: 0
                        if (timeLeft > 0) {
                            this.show()
                            // A LongRef holds the remaining seconds so the lambda can decrement it
                            // across calls.
                            val ref = Ref.LongRef()
                            ref.element = timeLeft.toLong()
                            // Counts the remaining time down once per timer tick
                            fragment.listeners.add {
                                // The value is decremented before it is shown. With time_left 90
                                // the first call gives time 89000, so day 0, hours 0 and minute 1,
                                // and the text is 1mins; only the largest nonzero unit is shown.
                                ref.element--
                                val time = ref.element * 1000
                                if (time >= 0) {
                                    val day = time / (1000 * 60 * 60 * 24)
                                    val hours = (time - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                                    val minute = (time - day * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60)
                                    val seconds = (time / 1000) % 60
                                    b.msgView.text = when {
                                        day > 0 -> {
                                            "${day}days"
                                        }
                                        hours > 0 -> {
                                            "${hours}hrs"
                                        }
                                        minute > 0 -> {
                                            "${minute}mins"
                                        }
                                        seconds > 0 -> {
                                            "${seconds}s"
                                        }
                                        else -> {
                                            menu.label ?: ""
                                        }
                                    }
                                    // At exactly zero every unit is 0, so the label replaces the
                                    // countdown, and the view stays visible only if the label is
                                    // non-empty.
                                    if (time <= 0) {
                                        b.msgView.showIf(!menu.label.isNullOrEmpty())
                                    }
                                }
                                // Returns true while time remains and false from zero on; after
                                // that time goes negative and the block above is skipped.
                                time > 0
                            }
                            // A new timer starts only when there is no subscription or the old one
                            // has unsubscribed, so menus added in the same pass share one timer.
                            if (fragment.subscription == null || fragment.subscription?.isUnsubscribed == true) {
                                val action = TickSubscriber(fragment, 2)
                                RxTimerUtil.startMillisTimer(1000L, action)
                                fragment.subscription = action
                            }
                        } else {
                            // Without a countdown the label is plain text, and the view is hidden
                            // when the label is null or empty.
                            text = menu.label ?: ""
                            this.showIf(!menu.label.isNullOrEmpty())
                        }
                    }
                }
            }
        }
    }

    lateinit var fragment: MainV2Fragment
}
