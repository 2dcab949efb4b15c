/*
 * Handles an HTTP response for a review list fragment by merging fetched items into the fragment
 * adapter's two-level list of parent groups, each holding children. The mode decides the type of
 * the result and its grouping key: modes 0 and 1 read grammar results and group them by typeName,
 * and any other mode reads word results and groups them by location. The end method closes the
 * refresh or load-more indicator according to fragment.page. On page 1 it also shows or hides the
 * empty layout from the adapter's current item count. Both methods read and change the shared
 * fragment state: binding, adapter, page and typeId.
 */
package com.cylazo.review.fragment

import ui.hide
import ui.show
import androidx.camera.video.internal.audio.ReviewLoadMoreRunnable
import app.binding2.ReviewListBinding
import com.cylazo.api.HttpCallBack
import com.cylazo.review.ReviewListActivity
import com.cylazo.review.model.ReviewGrammarModel
import com.cylazo.review.model.ReviewParentModel
import com.cylazo.review.model.ReviewWordModel
import android.content.Context

/**
 * Modes 0 and 1 cast the result to ReviewGrammarModel and any other mode casts it to
 * ReviewWordModel, so a result of another type makes the cast throw.
 */
class ReviewListCallback(val fragment: ReviewListFragment, context: Context, val mode: Int) : HttpCallBack<Any?>(context) {

    override fun end() {
        if (mode == 0) {
            // Page 1 counts as a refresh and calls finishRefresh, while any later page calls
            // finishLoadMore instead.
            if (fragment.page == 1) {
                (fragment.binding!! as ReviewListBinding).refreshLayout.finishRefresh()
                if (fragment.adapter.items.size == 0) {
                    (fragment.binding!! as ReviewListBinding).emptyLayout.show()
                    // The activity is told only when typeId is null or empty; when a typeId is
                    // set, the activity's data flag is left as it was.
                    if (fragment.typeId.isNullOrEmpty())
                    (fragment.context as? ReviewListActivity)?.setHasData(false)
                } else {
                    (fragment.binding!! as ReviewListBinding).emptyLayout.hide()
                    if (fragment.typeId.isNullOrEmpty())
                    (fragment.context as? ReviewListActivity)?.setHasData(true)
                }
            } else {
                (fragment.binding!! as ReviewListBinding).refreshLayout.finishLoadMore()
            }
        }
        else if (mode == 1) {
            if (fragment.page == 1) {
                (fragment.binding!! as ReviewListBinding).refreshLayout.finishRefresh()
                if (fragment.adapter.items.size == 0) {
                    (fragment.binding!! as ReviewListBinding).emptyLayout.show()
                    if (fragment.typeId.isNullOrEmpty())
                    (fragment.context as? ReviewListActivity)?.setHasData(false)
                } else {
                    (fragment.binding!! as ReviewListBinding).emptyLayout.hide()
                    if (fragment.typeId.isNullOrEmpty())
                    (fragment.context as? ReviewListActivity)?.setHasData(true)
                }
            } else {
                (fragment.binding!! as ReviewListBinding).refreshLayout.finishLoadMore()
            }
        }
        else {
            if (fragment.page == 1) {
                (fragment.binding!! as ReviewListBinding).refreshLayout.finishRefresh()
                if (fragment.adapter.items.size == 0) {
                    (fragment.binding!! as ReviewListBinding).emptyLayout.show()
                    if (fragment.typeId.isNullOrEmpty())
                        (fragment.context as? ReviewListActivity)?.setHasData(false)
                } else {
                    (fragment.binding!! as ReviewListBinding).emptyLayout.hide()
                    if (fragment.typeId.isNullOrEmpty())
                        (fragment.context as? ReviewListActivity)?.setHasData(true)
                }
            } else {
                (fragment.binding!! as ReviewListBinding).refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * isRelease controls load-more: modes 0 and other turn it off directly, while mode 1 passes
     * the flag to a delayed runnable.
     */
    override fun success(result: Any?, isRelease: Boolean, code: Int) {
        if (mode == 0) {
            val model = result as ReviewGrammarModel
            (fragment.binding!! as ReviewListBinding).refreshLayout.setEnableLoadMore(!isRelease)
            val adapter = fragment.adapter
            // the stored "vip" preference is 1 for members
            val vip = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1
            model.items.forEach { item ->
                var parent = adapter.items.findLast { it.id == (item.typeName ?: "") }
                // An item is vip-only when unlock is "0" or null and the user is not a member, so
                // an item with unlock "1" is never vip-only.
                item.vipOnly = (item.unlock ?: "0") == "0" && !vip
                if (parent == null) {
                    // A missing typeName gives a parent with an empty id, which later
                    // null-typeName items share.
                    parent = ReviewParentModel(item.typeName ?: "")
                    adapter.items.add(parent)
                }
                // Any non-null collect value marks the item as collected.
                item.isCollect = item.collect != null
                // Children are deduplicated by id within their parent, so an item with an id
                // already present is dropped and the earlier child stays.
                val findItem = parent.children.findLast { it.id == item.id }
                if (findItem == null) {
                    parent.children.add(item)
                }
            }
            // A full refresh is used because a response can both add new groups and grow existing
            // ones.
            adapter.notifyDataSetChanged()
        }
        else if (mode == 1) {
            val model = result as ReviewGrammarModel
            val v = fragment.view
            val adapter = fragment.adapter
            if (v != null) {
                // This runs only while the fragment has a view, and it fires 500 ms later.
                v.postDelayed(ReviewLoadMoreRunnable(3, fragment, isRelease), 500L)
            }
            // the stored "vip" preference is 1 for members
            val vip = com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") == 1
            model.items.forEach { item ->
                item.typeName = item.location
                item.location = ""
                var parent = adapter.items.findLast { it.id == (item.typeName ?: "") }
                if (parent == null) {
                    parent = ReviewParentModel(item.typeName ?: "")
                    adapter.items.add(parent)
                }
                item.isCollect = item.collect != null
                item.vipOnly = (item.unlock ?: "0") == "0" && !vip
                val findItem = parent.children.findLast { it.id == item.id }
                if (findItem == null) {
                    parent.children.add(item)
                }
            }
            adapter.notifyDataSetChanged()
        }
        else {
            val model = result as ReviewWordModel
            (fragment.binding!! as ReviewListBinding).refreshLayout.setEnableLoadMore(!isRelease)
            val adapter = fragment.adapter
            model.items.forEach { item ->
                var parent = adapter.items.findLast {
                    // Word results are grouped by location; a null location is grouped under a
                    // parent with an empty id.
                    it.id == (item.location ?: "")
                }
                if (parent == null) {
                    parent = ReviewParentModel(item.location ?: "")
                    adapter.items.add(parent)
                }
                item.isCollect = item.collect != null
                // Word items get no vipOnly flag here; only their collected state is set before
                // deduplication.
                val findItem = parent.children.findLast { it.id == item.id }

                if (findItem == null) {
                    parent.children.add(item)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
