/*
 * Handles the home request's HTTP result for the fragment and ignores any outcome whose requestId
 * no longer equals the fragment's requestSeq. Success renders the data and caches it as JSON;
 * error only marks that the home request answered. end always cancels the timeout job. For the
 * current request it also clears the loading flags, stops the shimmer once the latest request has
 * also finished, and refreshes view state before reloadIfReady.
 */
package com.cylazo.discover2.fragment

import com.cylazo.api.HttpCallBack
import com.cylazo.db.DBCachePageUtil
import com.cylazo.discover2.model.Discover2Home
import com.cylazo.ext.toJson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class Discover2HomeCallBack(
    val requestId: Int,
    val fragment: Discover2Fragment,
    val jobRef: Ref.ObjectRef<Job?>
) : HttpCallBack<Discover2Home>() {

    /** The fragment passes its timeout job itself (or null when none was armed). */
    constructor(requestId: Int, fragment: Discover2Fragment, job: Job?) :
        this(requestId, fragment, Ref.ObjectRef<Job?>().also { it.element = job })

    override fun success(t: Discover2Home) {
        // Responses of superseded requests are ignored
        if (requestId != fragment.requestSeq) return
        fragment.renderHome(t)
        DBCachePageUtil.saveOrReplaceCachePage("HomeDiscover2", "1", t.toJson())
    }

    override fun error(code: Int, msg: String) {
        if (requestId != fragment.requestSeq) return
        fragment.homeResponded = true
    }

    override fun end() {
        // This runs before the staleness check, so a superseded request's timer is stopped too.
        jobRef.element?.cancel()
        if (requestId != fragment.requestSeq) return
        fragment.homeRequesting = false
        fragment.binding?.refreshLayout?.isRefreshing = false
        // homeRequesting was just set false, so this test depends only on whether the latest
        // request is still running.
        if (!fragment.homeRequesting && !fragment.latestRequesting) {
            fragment.binding?.let { binding ->
                binding.shineLayout.stopShine()
                fragment.placeholderShown = false
            }
        }
        fragment.refreshViewState()
        fragment.reloadIfReady()
    }
}
