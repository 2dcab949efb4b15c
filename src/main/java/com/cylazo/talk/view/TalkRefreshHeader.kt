/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout whose only content is an inflated
 * layout. It ignores every drag, release, animation and state callback, so the refresh layout
 * alone decides how the header moves and when it closes.
 */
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
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

class TalkRefreshHeader(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), RefreshHeader {

    init {
        // The inflater is told not to attach (false), so the layout is added here as the only
        // child; getView returning this is what makes it visible.
        addView(TalkRefreshHeaderBinding.inflate(LayoutInflater.from(context),this,false).root)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate has the header move along with the content rather than being scaled or
        // stretched.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 requests no extra delay after a finished refresh, so the header can close at
        // once.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Horizontal dragging is declined, which matches the empty onHorizontalDrag above.
        return false
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

}
