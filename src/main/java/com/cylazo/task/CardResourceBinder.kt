package com.cylazo.task

import com.cylazo.ext.loadImage
import com.cylazo.model.CardResource
import app.binding2.CardListItemBinding
import ui.ViewUtils
import android.view.View

/**
 * Shows the rarity border image of a card once its resource is available.
 *   kind 0: card list
 *   kind 1: limited card list
 */
class CardResourceBinder(private val binding: CardListItemBinding, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Both branches now do the same thing, so kind has no effect on the result.
     */
    override fun invoke(p1: Any?): Any? {
        // No theme for the card's rarity leaves the border hidden.
        val resource = p1 as? CardResource
        if (resource == null) {
            binding.imageBoxView.visibility = View.GONE
            return Unit
        }
        when (kind) {
            0 -> {
                binding.imageBoxView.loadImage(resource.border_image, 0, 0)
                ViewUtils.show(binding.imageBoxView)
            }
            else -> {
                binding.imageBoxView.loadImage(resource.border_image, 0, 0)
                ViewUtils.show(binding.imageBoxView)
            }
        }
        return Unit
    }
}
