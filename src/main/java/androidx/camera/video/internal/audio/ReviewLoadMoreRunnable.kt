package androidx.camera.video.internal.audio

import app.binding2.ReviewListBinding
import com.cylazo.review.fragment.ReviewListFragment

/**
 * The project's own delayed task (not a CameraX class), chosen by [kind]:
 * 3: the review list allows loading more unless the last page [isRelease] came.
 */
class ReviewLoadMoreRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val isRelease: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ((target as ReviewListFragment).binding as ReviewListBinding?)?.refreshLayout?.setEnableLoadMore(!isRelease)
        }
    }
}
