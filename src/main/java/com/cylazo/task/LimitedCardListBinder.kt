/*
 * Binds the rows of CardListLimitedActivity on two levels. Kind 0 fills a year section and nests a
 * grid whose adapter binds each card through a new LimitedCardListBinder of kind 1. Kind 1 fills
 * one card tile with the same owned and unowned rules as the plain card list, but its clicks use
 * TaskClickListener kind 1 and its border callback uses CardResourceBinder kind 1.
 */
package com.cylazo.task

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CallbackBindingAdapter
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.loadImage as loadImageRes
import com.cylazo.ext.loadImageWithPlaceholder
import com.cylazo.model.CardDetail
import com.cylazo.model.CardYear
import app.binding2.CardListItemBinding
import app.binding2.CardListItemLimitedBinding
import ui.ViewUtils
import util.DensityUtils

/**
 * Item binders of CardListLimitedActivity:
 *   kind 0: a year section with its grid of cards
 *   kind 1: a single card inside a year section
 */
class LimitedCardListBinder(private val activity: CardListLimitedActivity, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = p1 as CardListItemLimitedBinding
                val year = p2 as CardYear
                val position = p3 as Int
                // The first section, at position 0, never shows its year title; every later
                // section shows year.year.
                if (position > 0) {
                    ViewUtils.showText(holder.titleView, year.year)
                } else {
                    ViewUtils.gone(holder.titleView)
                }
                if (ViewUtils.isTablet(activity)) {
                    // The column count is how many 106dp cells fit across the screen after 40dp of
                    // margin, using integer division. At density 3, where 40dp is 120px and 106dp
                    // is 318px, a 1080px screen gives (1080 - 120) / 318 = 3 and a 1600px screen
                    // gives 4.
                    val columns = (App.screenWidth - DensityUtils.dp2px(activity, 40)) / DensityUtils.dp2px(activity, 106)
                    val manager = holder.recyclerView.layoutManager as? GridLayoutManager
                    // At least 3 columns are kept on tablets, while phones keep the span count set
                    // by the layout.
                    manager?.spanCount = Math.max(3, columns)
                }
                val cardBinder = LimitedCardListBinder(activity, 1)
                // A fresh child adapter is built on each bind, so a recycled section drops the
                // previous year's cards. A null card list leaves the grid empty.
                val childAdapter = CallbackBindingAdapter(CardListLimitedChildItemInflater) { b, card, index -> cardBinder(b, card, index) }
                holder.recyclerView.adapter = childAdapter
                val cards = year.cards
                if (cards != null) {
                    childAdapter.replaceItems(cards)
                }
            }
            else -> {
                val dataBinding = p1 as CardListItemBinding
                val item = p2 as CardDetail
                dataBinding.root.setOnClickListener(TaskClickListener(1, item, activity))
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
                    CardThemeHolder.getResource(item.rarity_label, CardResourceBinder(dataBinding, 1))
                }
            }
        }
        return Unit
    }
}
