/*
 * Binds one list row for two screens, chosen by kind: 0 fills a card tile of CardListActivity, and
 * any other value fills a stardust exchange history row of StarExchangeHistoryActivity. The row
 * binding, the model item and an index all arrive untyped. Each branch casts them, and the owner,
 * to the types it expects, so a kind paired with the wrong owner fails with a cast exception.
 * Owned card tiles pass their rarity label to CardThemeHolder with a CardResourceBinder of kind 0,
 * which shows or hides the rarity border.
 */
package com.cylazo.task

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.ext.loadImage
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.loadImageWithPlaceholder
import com.cylazo.model.CardDetail
import com.cylazo.model.CardStardustHistory
import app.binding2.CardListItemBinding
import app.binding2.StarExchangeHistoryBinding2 as StarExchangeHistoryItemBinding
import java.util.Date
import ui.ViewUtils

class CardAndHistoryBinder(private val owner: CylaZoBaseActivity, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // p1: CardListItemBinding, p2: CardDetail, p3: Int
                val activity = owner as CardListActivity
                val dataBinding = p1 as CardListItemBinding
                val item = p2 as CardDetail
                // The listener is set on every card, owned or not, because TaskClickListener kind
                // 0 itself ignores taps on cards whose have is not 1.
                dataBinding.root.setOnClickListener(TaskClickListener(0, item, activity))
                // Only have == 1 counts as owned. Any other value shows the default background
                // with the name and border hidden.
                if (item.have != 1) {
                    ViewUtils.gone(dataBinding.cardNameView)
                    ViewUtils.gone(dataBinding.imageBoxView)
                    dataBinding.imageView.loadImageRes(R.mipmap.card_bg_default)
                } else {
                    ViewUtils.showText(dataBinding.cardNameView, item.name)
                    // Transparent-to-dark gradient behind the card name
                    val colors = intArrayOf(Color.parseColor("#00000000"), Color.parseColor("#80000000"))
                    val drawable = GradientDrawable()
                    drawable.colors = colors
                    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                    dataBinding.cardNameView.background = drawable
                    dataBinding.imageView.loadImageWithPlaceholder(item.image, R.mipmap.card_bg_default)
                    CardThemeHolder.getResource(item.rarity_label, CardResourceBinder(dataBinding, 0))
                }
            }
            else -> {
                // p1: StarExchangeHistoryItemBinding, p2: CardStardustHistory, p3: Int
                val activity = owner as StarExchangeHistoryActivity
                val dataBinding = p1 as StarExchangeHistoryItemBinding
                val item = p2 as CardStardustHistory
                dataBinding.titleView.text = item.label ?: ""
                dataBinding.numView.text = item.stardust_num.toString()
                try {
                    // created_at holds seconds, so it is scaled to milliseconds: 60 becomes 60000.
                    // A null timestamp formats as the epoch, and any formatting exception leaves
                    // the time blank.
                    dataBinding.timeView.text = activity.dateFormat.format(Date((item.created_at ?: 0L) * 1000))
                } catch (e: Exception) {
                    dataBinding.timeView.text = ""
                }
                dataBinding.iconView.loadImage(item.image, 0, 0)
                val color = item.background_color ?: "#26415A"
                // The corner radius is read from the activity's iconRadius value as a Number and
                // truncated to whole pixels.
                val radius = (activity.iconRadius.value as Number).toInt()
                val drawable = PrefsHelper.createDrawable(color, "color")
                drawable.setColor(Color.parseColor(color))
                drawable.cornerRadius = radius.toFloat()
                dataBinding.iconView.background = drawable
            }
        }
        return Unit
    }
}
