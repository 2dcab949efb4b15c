package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.model.MomentModel
import com.cylazo.talk.util.TalkMomentHelper
import kotlin.math.max
import ui.hide as gone
import ui.show as visible

/**
 * Base of the moment and answer item views: shows a post's like state and toggles it on tap.
 */
open class BaseItemView : FrameLayout {

    /** Set while a like toggle is in flight; ZanCallback clears it. */
    @JvmField
    var zanBusy = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Taps on the icon toggle the like at once on screen, then on the server.
     */
    fun bindZanAction(model: MomentModel, iconView: LottieAnimationView, countView: TextView) {
        iconView.setOnClickListener {
            if (zanBusy) {
                return@setOnClickListener
            }
            zanBusy = true
            val action = if (model.zaned == 1) {
                model.zaned = 0
                model.zan_num = (model.zan_num ?: 0) - 1
                updateZanView(true, iconView, countView, model.zaned, model.zan_num)
                "cancel"
            } else {
                model.zaned = 1
                model.zan_num = (model.zan_num ?: 0) + 1
                updateZanView(true, iconView, countView, model.zaned, model.zan_num)
                "add"
            }
            TalkMomentHelper.toggleZan("moment", model.id ?: "", action, ZanCallback(this, model, 0))
        }
    }

    companion object {
        @JvmStatic
        fun updateZanView(animate: Boolean, iconView: LottieAnimationView, countView: TextView, zaned: Int?, zanNum: Int?) {
            if (zaned == 1) {
                if (animate) {
                    iconView.setAnimation("svga_json/praise_min.json")
                    iconView.playAnimation()
                } else {
                    iconView.setImageResource(2131755772)
                }
            } else {
                iconView.setImageResource(2131755771)
            }
            val count = max(zanNum ?: 0, 0)
            if (count > 0) {
                countView.text = count.toString()
                countView.visible()
            } else {
                countView.gone()
            }
        }
    }
}
