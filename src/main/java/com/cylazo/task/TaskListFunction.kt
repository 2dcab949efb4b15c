/*
 * Binds a list row from two arguments, with `kind` choosing the branch and `extra` supplying
 * per-list data. Kind 0 fills a prize-record row in CardDetailActivity, using `extra` as a format
 * string, an avatar and a highlighted prize name on a gradient background. Any other kind fills a
 * star-shop collect tile from a CardStardustCard, using `extra` as the CardStardustIndex passed on
 * to its click listener. All arguments are cast without checking.
 */
package com.cylazo.task

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback.GradientBorderDrawable
import com.cylazo.R
import com.cylazo.discover.DiscoverClickListener
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadAvatar as loadUserAvatar
import com.cylazo.ext.withRtlMark
import com.cylazo.model.CardStardustCard
import com.cylazo.model.CardStardustIndex
import com.cylazo.model.PrizeRecord
import com.cylazo.view.TransparentGradientDrawable
import app.binding2.StarShopCollectItemBinding
import ui.ViewUtils
import util.DensityUtils
import java.io.Serializable

class TaskListFunction(
    val kind: Int,
    val host: CylaZoBaseActivity,
    val extra: Serializable,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            // The format string takes three values in this order: nickname, rarity label, prize
            // name.
            val rule = extra as String
            val activity = host as CardDetailActivity
            val it = first as View
            val any = second as PrizeRecord
            it.findViewById<ImageView>(R.id.avatarView).loadUserAvatar(any.user?.avatar)
            val text = rule.format(
                any.user?.nickname ?: "",
                any.rarity_label ?: "",
                any.name ?: " "
            ).withRtlMark()
            // When `name` is null, the formatted text uses a space but the highlight looks for
            // this fixed character instead.
            val name = any.name ?: "\uffe5"
            ViewUtils.highlightText(it.findViewById<TextView>(R.id.userNameView), text, name, "#FFAF3E")
            // `0x808F741E` is beyond Int range as a literal, so `toInt()` wraps it into a negative
            // Int that keeps 0x80 as its alpha byte. Colours starting 0x00 are fully transparent.
            it.findViewById<View>(R.id.itemLayout).background =
                GradientBorderDrawable(
                    intArrayOf(0x00FFCA13, 0x33FFCA13),
                    DensityUtils.dp2px(activity, 1),
                    DensityUtils.dp2px(activity, 50),
                    intArrayOf(0x808F741E.toInt(), 0x00B39D57),
                    TransparentGradientDrawable.Orientation.LEFT_RIGHT
                )
            Unit
        }

        else -> {
            val data = extra as CardStardustIndex
            val activity = host as StarShopActivity
            val it = first as StarShopCollectItemBinding
            val any = second as CardStardustCard
            // A null price shows as "0".
            it.numView.text = "${any.stardust_price ?: 0}"
            it.iconView.loadImage(any.image, 0, 0)
            // Both branches set the alpha and the badge visibility, so the binding reflects this
            // item whatever it showed before. Only the value 1 counts as collected, and null shows
            // the item as not collected.
            if (any.all_collected == 1) {
                it.iconView.alpha = 0.3f
                ViewUtils.show(it.collectAllView)
            } else {
                it.iconView.alpha = 1f
                ViewUtils.hide(it.collectAllView)
            }
            // `Color.parseColor` throws on a string it cannot read. The exception is caught here,
            // so the style is left unapplied and the click listener below is still set.
            try {
                val pressContainer = it.pressContainer
                val color1 = Color.parseColor(any.background_color ?: "#373364")
                val color2 = Color.parseColor(any.bottom_color ?: "#201E42")
                pressContainer.frontColor = color1
                pressContainer.bottomColor = color2
                // The 14 and 6 values go through `toPx` before use, and `applyStyle` runs only
                // after colours, heights and depth are all set.
                pressContainer.bHeight = pressContainer.toPx(14f)
                pressContainer.tHeight = pressContainer.toPx(6f)
                pressContainer.setDepth(6f)
                pressContainer.applyStyle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The listener receives the card, kind 2, the shop index and the activity.
            it.pressContainer.setOnClickListener(
                DiscoverClickListener(
                    any,
                    2,
                    data,
                    activity
                )
            )
            Unit
        }
    }
}
