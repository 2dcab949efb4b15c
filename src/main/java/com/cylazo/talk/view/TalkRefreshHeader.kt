package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding2.TalkRefreshHeaderBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshHeader as e_2
import com.scwang.smartrefresh.layout.api.RefreshLayout as g_2

/**
 * Refresh header that only shows the inflated layout; every callback is a no-op and reports no
 * finish delay.
 */
class TalkRefreshHeader(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), e_2 {

    init {
        // attachToRoot is false so the inflated root is added here exactly once as this view's
        // only child.
        addView(TalkRefreshHeaderBinding.inflate(LayoutInflater.from(context),this,false).root)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: g_2, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: g_2, height: Int, maxDragHeight: Int) {
    }

    /**
     * Returning 0 asks the refresh layout for no extra delay before the header closes after a
     * refresh ends.
     */
    override fun onFinish(refreshLayout: g_2, success: Boolean): Int {
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * Returning false reports this header as unable to take horizontal drag.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStateChanged(refreshLayout: g_2, oldState: RefreshState, newState: RefreshState) {
    }

}
