/*
 * Binds a TextItem into a grammar structure item binding: it toggles the trailing spacer view,
 * then either strips the background and horizontal padding or draws a rounded colored background
 * with padding on all sides, and finally sets the text and its color. Padding and radius are fixed
 * per binder and are in pixels, since setPadding and cornerRadius both take pixels.
 */
package com.cylazo.course.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.binding2.GrammarExplainStructureItemBinding
import ui.show as visible

class TextItemBinder(private val verticalPadding: Int,
                     private val horizontalPadding: Int,
                     private val cornerRadius: Int
) : (GrammarExplainStructureItemBinding, TextItem) -> Unit {

    override fun invoke(binding: GrammarExplainStructureItemBinding, item: TextItem) {
        binding.run {
            endEmptyView.visible(!item.hideEndEmpty)

            // Clearing the background keeps a reused binding from still showing an earlier item's
            // drawable.
            if (item.backgroundColor == null) {
                itemView.setPadding(0, verticalPadding, 0, verticalPadding)
                itemView.background = null
            } else {
                itemView.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding,
                )
                // rounded background in the item's color
                val drawable = GradientDrawable()
                drawable.setColor(Color.parseColor(item.backgroundColor))
                drawable.cornerRadius = cornerRadius.toFloat()
                itemView.background = drawable
            }

            itemView.setTextColor(item.textColor)
            itemView.text = item.text
        }
    }
}
