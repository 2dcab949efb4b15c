/*
 * Handles the result of the discover home request for DiscoverFragment. A result is shown and
 * cached under the key "HomeDiscover" with page "1". A failure shows the network error view only
 * while the content layout's tag is not 1. The end step stops the refresh spinner and cancels the
 * job held in callbackRef.
 */
package com.cylazo.discover.fragment

import app.binding2.DiscoverBinding
import com.cylazo.api.HttpCallBack
import com.cylazo.db.DBCachePageUtil
import com.cylazo.ext.toJson
import com.cylazo.ext.toJson2
import com.cylazo.model.DiscoverHomeIndex
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import ui.hide as gone
import ui.show as visible

class DiscoverHomeCallback(val fragment: DiscoverFragment, val callbackRef: Ref.ObjectRef<Job?>): HttpCallBack<DiscoverHomeIndex>() {

    override fun success(t: DiscoverHomeIndex) {
        fragment.showHomeIndex(t)
        DBCachePageUtil.saveOrReplaceCachePage("HomeDiscover", "1", t.toJson2())
    }


    override fun error(code: Int, msg: String) {
        // Only show the error view when no content has been loaded yet
        if ((fragment.binding as DiscoverBinding).discoverContentLayout.tag != 1) {
            fragment.binding?.apply {
                (this as DiscoverBinding).netWorkErrorView.visible()
                (fragment.binding as DiscoverBinding).discoverContentLayout.gone()
            }
        }
    }

    override fun end() {
        (fragment.binding as DiscoverBinding).refreshLayout.isRefreshing = false
        // callbackRef is a shared holder, so the job is read at the moment end runs, and an empty
        // holder is skipped.
        callbackRef.element?.cancel(null)
    }
}
