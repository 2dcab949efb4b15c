/*
 * Wraps one of three card actions in a single no-argument callable, chosen by `kind`, with `view`
 * and `payload` cast to the types that branch expects. Kind 0 hands the box image to
 * TaskAcceptanceActivity. Kind 1 plays a one-shot card-draw animation on CardDetailActivity. Any
 * other kind acts on a star-shop card according to its type. Each branch casts without checking,
 * so `kind` and the two arguments must match or a ClassCastException is thrown.
 */
package com.cylazo.task

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.CardHome
import com.cylazo.model.CardStardustCard
import ui.ViewUtils

class CardActionFunction(
    val kind: Int,
    val view: KeyEvent.Callback,
    val payload: Any,
) : () -> Any? {
    /**
     * Each branch yields a value (the handler's own result or Unit), so the callable always
     * returns something as `Any?`.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (payload as TaskAcceptanceActivity).onBoxAnimationEnd(view as ImageView)

            1 -> {
                val it = view as CardDetailActivity
                val home3 = payload as CardHome
                // hide the surrounding UI and play the drawing animation
                if ((home3.counter ?: 0) > 0) {
                    ViewUtils.hide(it.binding.tipsView)
                    ViewUtils.hide(it.binding.cardCollectLayout)
                    ViewUtils.hide(it.binding.starShopLayoutView)
                    ViewUtils.hide(it.binding.topTitleView)
                    ViewUtils.hide(it.binding.backView)
                    ViewUtils.hide(it.binding.cardDrawBottomLayout)
                    ViewUtils.hide(it.binding.bottomProgressLayout)
                    ViewUtils.hide(it.binding.flipperView)
                    it.binding.cardPAGView.setPath("assets://pag/card_draw_loading.pag")
                    // A repeat count of 1 plays the file once, so the listener attached below
                    // receives a single end event.
                    it.binding.cardPAGView.setRepeatCount(1)
                    // The listener is chosen from the activity's `home`, not from the payload. A
                    // null `home` or a `specified_counter` of 0 attaches drawListener, while a
                    // value such as 2 attaches lightListener.
                    if ((it.home?.specified_counter ?: 0) <= 0) {
                        it.binding.cardPAGView.addListener(it.drawListener.value)
                    } else {
                        it.binding.cardPAGView.addListener(it.lightListener.value)
                    }
                    it.binding.cardPAGView.play()
                }
                Unit
            }

            else -> {
                val item = payload as CardStardustCard
                val stardust = view as StarShopActivity
                // Any type other than these three does nothing and still returns Unit.
                when (item.type) {
                    "spec_draw", "random_draw" -> {
                        // Request code 12 lets StarShopActivity tell this result apart, and
                        // `needRefresh` is set as soon as the detail screen is launched.
                        ViewUtils.openActivityForResult(
                            stardust,
                            CardDetailActivity::class.java,
                            Bundle().apply {
                                putBoolean("isStarShop", true)
                                putString("stardust_id", item.stardust_id ?: "")
                                putString("type", item.type)
                            },
                            12
                        )
                        stardust.needRefresh = true
                    }

                    "draw_counter" -> {
                        stardust.showLoadingDialog()
                        // For a null id, `toString()` gives the text "null", whereas the branch
                        // above sends an empty string.
                        val stardustId = item.stardust_id.toString()
                        val call = StarShopHttpCallBack(stardust, 1)
                        val params = ApiClient.buildAuthParams(true)
                        params["stardust_id"] = stardustId
                        // Signing runs after `stardust_id` is added. The callback gets its params
                        // log and api path before the request is subscribed.
                        ApiClient.signParams(params)
                        call.setParamsLog(params)
                        call.api = "/v1/card/stardust/exchange"
                        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().exchangeCardStardust(params))
                    }
                }
                Unit
            }
        }
    }
}
