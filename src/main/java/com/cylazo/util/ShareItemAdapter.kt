/*
 * Supplies list rows for share options. A recycled row is reused when given. Otherwise a
 * ShareBinding is inflated and its icon and title views are cached in an ItemViewHolder kept in
 * the view's tag. Each row is then filled from items2.
 */
package com.cylazo.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvemex.library.base.ContextListAdapter
import app.binding2.ShareBinding

/**
 * The base adapter is given null, so the row count and data come only from items2.
 */
class ShareItemAdapter(ctx: Context, val items2: ArrayList<ShareItem>) : ContextListAdapter(ctx, null) {
    override fun getCount(): Int {
        return items2.size
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val holder: ItemViewHolder
        var view = view
        val binding: ShareBinding
        if (view == null) {
            holder = ItemViewHolder()

            // Inflated without a parent, so the list attaches the row itself.
            binding = ShareBinding.inflate(LayoutInflater.from(ctx), null, false)
            holder.titleView = binding.value
            holder.iconView = binding.icon
            view = binding.root
            view.tag = holder
        } else {
            // A recycled view must be one this adapter created, since its tag is cast to
            // ItemViewHolder.
            binding = ShareBinding.bind(view)
            view = binding.root
            holder = view.tag as ItemViewHolder
        }

        val item = items2[position]

        holder.iconView.setImageResource(item.icon)
        holder.titleView.text = item.text

        return view
    }
}
