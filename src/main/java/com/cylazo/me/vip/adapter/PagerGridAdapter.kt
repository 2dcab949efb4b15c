/*
 * Shows pages of gift grids in a ViewPager, one page per inner list of `list`. Each page is a new
 * RecyclerView with a GridLayoutManager of `spanCount` columns, backed by a GiftAdapter that gets
 * the `type` string and `itemClick`. That RecyclerView is also the key object the pager keeps for
 * the page, which is why isViewFromObject and destroyItem treat the key as the view.
 */
package com.cylazo.me.vip.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.cylazo.model.TalkGift

class PagerGridAdapter(
    val type: String,
    val list: ArrayList<ArrayList<TalkGift>>,
    val spanCount: Int,
    val itemClick: (TalkGift) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so a view belongs to a key only
        // when the two are the same object.
        return view == obj
    }

    // Each page is a grid of the items of one sub-list.
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = RecyclerView(container.context).apply {
            layoutManager = GridLayoutManager(container.context, spanCount)
            adapter = GiftAdapter(type, list[position], itemClick)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is always the RecyclerView added in instantiateItem, so this cast holds for
        // every key this adapter hands out.
        container.removeView(obj as View)
    }
}
