/*
 * Opens a Discover item on click by routing its action, with its type, through AppUtils, treating
 * nulls as empty strings. Modes 0, 1 and 2 only route. Any other mode also shows the item's toast
 * text when it is not empty.
 */
package com.cylazo.discover.adapter

import android.view.View
import com.cylazo.ext.AppUtils
import com.cylazo.model.DiscoverHomeIndexItem
import app.ui3.showToast as toast

class DiscoverItemClickListener(val item: DiscoverHomeIndexItem, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                AppUtils.routeUriDefaultFrom(
                    item.action.orEmpty(), view.context, item.type.orEmpty()
                )
            }
            1 -> {
                // discover lessonItemView onClicked
                AppUtils.routeUriDefaultFrom(
                    item.action.orEmpty(), view.context, item.type.orEmpty()
                )
            }
            2 -> {
                AppUtils.routeUriDefaultFrom(
                    item.action.orEmpty(), view.context, item.type.orEmpty()
                )
            }
            else -> {
                // discover typeItemView onClicked
                AppUtils.routeUriDefaultFrom(
                    item.action.orEmpty(), view.context, item.type.orEmpty()
                )
                // The toast comes after routing, using the clicked view's context.
                if (!item.toast.isNullOrEmpty()) {
                    view.context.toast(item.toast.orEmpty())
                }
            }
        }
    }
}
