/*
 * Backs a list view with a nullable list: a null list counts as zero rows, items are read by
 * position, and each row's id is its position.
 */
package com.jalvemex.library.base

import android.content.Context
import android.widget.BaseAdapter

abstract class ContextListAdapter(
    val ctx: Context,
    val items: ArrayList<*>?
) : BaseAdapter() {

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    final override fun getItem(position: Int): Any? {
        if (items == null && position < count) {
            return null
        }
        return items?.get(position)
    }

    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
