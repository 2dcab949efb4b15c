/*
 * Binds rows for two screens, with the meaning of the untyped extra depending on kind. Kind 0
 * fills a stardust shop section of StarShopActivity, takes extra as the whole CardStardustIndex,
 * and binds its nested cards with TaskListFunction kind 1. Any other kind fills a filter row of
 * CardListActivity and takes extra as the full filter list.
 */
package com.cylazo.task

import app.adapter.LambdaBindingAdapter
import com.cylazo.ai.adapter.MultiClickListener
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.CardStardustIndex
import com.cylazo.model.CardStardustItem
import app.binding2.CardFilterItemBinding
import app.binding2.StarShopCollectItemBinding
import app.binding2.StarShopItemBinding
import ui.ViewUtils
import java.io.Serializable

/**
 * Item binders:
 *   kind 0: a stardust shop section of StarShopActivity with its list of cards
 *   kind 1: a filter entry of CardListActivity
 */
class StardustItemBinder(private val kind: Int, private val activity: CylaZoBaseActivity, private val extra: Serializable) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val index = extra as CardStardustIndex
                val shop = activity as StarShopActivity
                val holder = p1 as StarShopItemBinding
                val item = p2 as CardStardustItem
                // position is compared against the section count of index. With 3 sections only
                // position 2 shows the tips, and a null section list gives a target of -1, so no
                // row shows them.
                val position = p3 as Int
                holder.titleView.text = item.label ?: ""
                val cardBinder = TaskListFunction(1, shop, index)
                // Each bind builds a new adapter, so a recycled row doesn't keep the previous
                // section's cards.
                val itemAdapter = LambdaBindingAdapter(StarShopCollectItemBinding::inflate, { b, card -> cardBinder(b, card) }) {}
                holder.itemRecyclerView.adapter = itemAdapter
                val items = item.items
                if (items != null) {
                    itemAdapter.replaceItems(items)
                }
                // Tips are only shown below the last section
                ViewUtils.setVisible(holder.tipsView, position == (index.items?.size ?: 0) - 1)
            }
            else -> {
                val filterItems = extra as ArrayList<*>
                val host = activity as CardListActivity
                val binding = p1 as CardFilterItemBinding
                val item = p2 as String
                val position = p3 as Int
                binding.textView.text = item
                // The divider is hidden on the last filter: with 4 filters, positions 0 to 2 show
                // it.
                ViewUtils.setVisible(binding.lineView, position < filterItems.size - 1)
                binding.root.setOnClickListener(MultiClickListener(host, item, position, 29))
            }
        }
        return Unit
    }
}
