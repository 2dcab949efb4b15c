/*
 * Shrinks the header views as the nested scroll view scrolls and closes any pull refresh at once.
 * It reads each view through the activity's binding on every call, so it keeps no state of its
 * own. It must be registered as both the scroll listener and the refresh listener to do both jobs.
 */
package com.cylazo.encourage

import androidx.core.widget.NestedScrollView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Scales the header views while the user scrolls and ends a pull refresh right away.
 */
class EncourageScrollListener(private val activity: EncourageActivity) : OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The height is the divisor below; skipping the scaling when it is 0 avoids an infinite or
        // NaN scale.
        if (activity.binding().emptyTopView.height > 0) {
            // All ten scales use the same formula, 0.8 + (1 - scrollY/h)/5. For h = 400, scrollY 0
            // gives 1.0, 200 gives 0.9 and 400 gives 0.8. The value is not clamped, so scrollY 800
            // gives 0.6.
            activity.binding().arcProgress.scaleX = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().arcProgress.scaleY = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().svgaImageView.scaleX = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().svgaImageView.scaleY = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().getMin.scaleX = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().getMin.scaleY = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().totalMin.scaleX = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().totalMin.scaleY = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().todayLearn.scaleX = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
            activity.binding().todayLearn.scaleY = 0.8f + (1f - (scrollY.toFloat()/activity.binding().emptyTopView.height))/5f
        }
    }

    /**
     * Ends the refresh with zero delay and a failure flag, so pulling never starts a real reload.
     */
    override fun onRefresh(it: RefreshLayout) {
        activity.binding().refreshLayout.finishRefresh(0, false)
    }
}
