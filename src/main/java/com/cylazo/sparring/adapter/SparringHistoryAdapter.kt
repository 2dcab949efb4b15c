/*
 * Binds the rows of a sparring session history list from the public items list. Each row shows the
 * formatted creation date, the scene title and image, and a rating of up to three stars, and it
 * opens through SessionHistoryClickListener when tapped.
 */
package com.cylazo.sparring.adapter

import androidx.viewbinding.ViewBinding
import com.cylazo.R
import com.cylazo.ai.adapter.SessionHistoryClickListener
import com.cylazo.ext.loadImage as loadImageSizedDefault
import com.cylazo.model.TalkSessionScenesHistory
import com.cylazo.util.DateFormatUtil
import app.adapter.SingleBindingAdapter
import app.binding2.AdapterSparringHistoryBinding
import ui.ViewUtils

class SparringHistoryAdapter : SingleBindingAdapter<ViewBinding>(AdapterSparringHistoryBinding::inflate) {
    /**
     * Callers fill this list directly and getItemCount reads its size, so the adapter has to be
     * notified after any change.
     */
    val items = ArrayList<TalkSessionScenesHistory>()

    override fun getItemCount(): Int = items.size

    override fun onBindItem(binding: ViewBinding, position: Int) {
        // The base class hands over a plain ViewBinding, so it is cast to the row binding it was
        // inflated from.
        binding as AdapterSparringHistoryBinding
        try {
            val item = items[position]
            // A missing creation time is formatted as 0L.
            ViewUtils.bindText(
                binding.sparringHistoryItemTimeView,
                DateFormatUtil.formatDate(binding.sparringHistoryItemTimeView.context, item.created_at ?: 0L)
            )
            binding.sparringHistoryItemTitleView.text = item.scene?.title.orEmpty()
            binding.sparringHistoryItemImageView.loadImageSizedDefault(item.scene?.image)
            // The listener is set on every bind, so a recycled row always gets the listener for
            // its current item.
            binding.root.setOnClickListener(SessionHistoryClickListener(item, 1))
            // Fills that many stars from the left; for example, star 2 gives sparring_star_y,
            // sparring_star_y, sparring_star_n. Null, 0 or any value above 3 shows all three as
            // sparring_star_n. Each branch sets all three images, so a recycled row keeps no stars
            // from its previous item.
            when(item.star) {
                1 -> {
                    binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                    binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_n)
                    binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                }
                2 -> {
                    binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                    binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_y)
                    binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                }
                3 -> {
                    binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_y)
                    binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_y)
                    binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_y)
                }
                else -> {
                    binding.sparringHistoryItemStar1View.setImageResource(R.mipmap.sparring_star_n)
                    binding.sparringHistoryItemStar2View.setImageResource(R.mipmap.sparring_star_n)
                    binding.sparringHistoryItemStar3View.setImageResource(R.mipmap.sparring_star_n)
                }
            }
        } catch (e: Exception) {
            // A failure, such as a position beyond the items list, is printed, and the row is left
            // partly bound.
            e.printStackTrace()
        }
    }
}
