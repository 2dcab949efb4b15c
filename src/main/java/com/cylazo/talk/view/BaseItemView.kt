package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.model.MomentModel
import com.cylazo.talk.util.TalkMomentHelper
import com.cylazo.util.LocalDataUtil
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

    /** The post this view shows. */
    private var itemModel: MomentModel? = null

    /** The colour of a VIP's name, of other names and of #tags in the text. */
    val nameColorVip = Color.parseColor("#FEAC2B")
    val nameColorDefault = if (LocalDataUtil.isNightMode()) Color.parseColor("#E6FFFFFF") else Color.parseColor("#333333")
    val tagColor = Color.parseColor("#19B0F8")

    fun setModel(model: MomentModel?) {
        itemModel = model
    }

    fun getModel(): MomentModel? = itemModel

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
