/*
 * Lays out a horizontal, vertically centred row of medal icons, rebuilt from scratch on each
 * showMedals call. Entries of type "contribute" get an inflated badge with a wide icon and a
 * sublevel label. Every other entry gets a square animation view that plays its JSON or shows its
 * small icon. When clicks are enabled, tapping an icon opens the medal screen for the given user
 * id and that medal's id.
 */
package com.cylazo.medal.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadLottieAnimation
import com.cylazo.medal.MedalActivity
import org.jetbrains.anko.startActivity
import com.cylazo.model.MedalModel
import app.binding2.MedalContributeBinding as LayoutMedalContributeBinding
import util.dpToPx as dip

class MedalView : LinearLayout {
    /**
     * Copy of the last list passed to showMedals; it is cleared on each call, so a null list
     * leaves the row empty.
     */
    private val medals = ArrayList<MedalModel>()
    @JvmField
    var clickable = false
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun showMedals(tid: String, m: ArrayList<MedalModel>?, clickable: Boolean = true, width: Int = 23) {
        medals.clear()
        m?.let { medals.addAll(it) }
        removeAllViews()
        for (model in medals) {
            if (model.type == "contribute") {
                val contribute = LayoutMedalContributeBinding.inflate(LayoutInflater.from(context), this, false)
                addView(contribute.root)
                // icon keeps a 152:96 aspect ratio
                val widthArgs = context.dip(width) * 152 / 96
                // With the default width 23, the icon is dip(23) * 152 / 96 px wide by dip(23) px
                // tall; multiplying before dividing leaves integer rounding to the last step.
                val heightArgs = context.dip(width)
                val layoutParamsArgs = FrameLayout.LayoutParams(widthArgs, heightArgs)
                contribute.contributeIcon.layoutParams = layoutParamsArgs
                val layoutParamsText = contribute.contributeText.layoutParams as FrameLayout.LayoutParams
                layoutParamsText.leftMargin = context.dip(width)
                contribute.contributeText.text = model.sublevel ?: ""
                contribute.contributeIcon.loadImage(model.small_icon, 0, 0)
                if (clickable) {
                    contribute.root.setOnClickListener {
                        (context as Activity).startActivity<MedalActivity>("uid" to tid, "mid" to model.medal_id)
                    }
                }
            } else {
                val widthArgs = context.dip(width)
                val heightArgs = context.dip(width)
                val layoutParamsArgs = LayoutParams(widthArgs, heightArgs)
                // Each square icon is width dp on a side, with a 3 dp gap after it.
                layoutParamsArgs.rightMargin = context.dip(3)
                val loadLottie  = LottieAnimationView(context)
                addView(loadLottie, layoutParamsArgs)
                if (model.icon_json?.isNotEmpty() == true) {
                    // Int.MAX_VALUE repeats keep the animation looping for practical purposes.
                    loadLottie.repeatCount = Int.MAX_VALUE
                    loadLottie.tag = model.medal_id ?: ""
                    loadLottie.loadLottieAnimation(model.icon_json, "")
                } else {
                    loadLottie.loadImage(model.small_icon, 0, 0)
                }
                if (clickable) {
                    loadLottie.setOnClickListener {
                        (context as Activity).startActivity<MedalActivity>("uid" to tid, "mid" to model.medal_id)
                    }
                }
            }

        }
    }
}
