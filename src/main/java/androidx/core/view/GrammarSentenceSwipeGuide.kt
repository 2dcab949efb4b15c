package androidx.core.view

import android.animation.ValueAnimator
import androidx.viewpager.widget.ViewPager
import com.huawei.hms.adapter.PrefsHelper

/**
 * The project's own posted step (not an AndroidX class), chosen by [kind]:
 * 6: the swipe guide of the grammar card's example sentences (target the pager): the pager is dragged a little to the
 * next page and back, once; the guide is then marked seen ("GuideUtil_guideGrammarSentence").
 */
class GrammarSentenceSwipeGuide(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val pager = target as ViewPager
                if (!pager.beginFakeDrag()) return
                val distance = pager.width / 4f
                var dragged = 0f
                ValueAnimator.ofFloat(0f, -distance, 0f).setDuration(1200L).apply {
                    addUpdateListener {
                        val offset = it.animatedValue as Float
                        if (pager.isFakeDragging) pager.fakeDragBy(offset - dragged)
                        dragged = offset
                        if (it.animatedFraction >= 1f && pager.isFakeDragging) pager.endFakeDrag()
                    }
                }.start()
                PrefsHelper.putBoolean(0, "CylaZo", "GuideUtil_guideGrammarSentence", false)
            }
        }
    }
}
