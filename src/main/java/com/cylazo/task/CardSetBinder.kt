package com.cylazo.task

import com.cylazo.ext.loadImage
import com.cylazo.model.CardSet
import com.cylazo.util.AppSettings
import app.binding2.CardSetItemBinding

/**
 * Binds a card set item of CardSetActivity: image, name, collected count and gradient background.
 */
class CardSetBinder(
    private val colorStart: Int,
    private val colorEnd: Int,
    private val cornerRadii: FloatArray,
    private val activity: CardSetActivity
) : Function2<Any?, Any?, Any?> {

    /**
     * colorStart, colorEnd and cornerRadii are shared by every item; only the card set data
     * changes per row.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val dataBinding = p1 as CardSetItemBinding
        val item = p2 as CardSet
        dataBinding.root.setOnClickListener(TaskClickListener(3, item, activity))
        dataBinding.imageView.loadImage(item.image, 0, 0)
        dataBinding.titleView.text = item.name ?: ""
        val label = item.label
        // A non-empty label replaces the collected count, and totalView is cleared in that branch.
        if (label == null || label.isEmpty()) {
            dataBinding.currentView.text = (item.user_card_num ?: 0).toString()
            // Missing counts show as 0, e.g. "0" and "/0".
            dataBinding.totalView.text = "/${item.card_num ?: 0}"
        } else {
            dataBinding.currentView.text = item.label
            dataBinding.totalView.text = ""
        }
        val drawable = AppSettings.createDefaultGradientDrawable(
            colorStart, colorEnd, null, cornerRadii, 4
        )
        dataBinding.contentLayout.background = drawable
        return Unit
    }
}
