package com.cylazo.talk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding2.TalkRefreshHeaderBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import td.e_2
import td.g_2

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

    override fun getSpinnerStyle(): ud.b {
        return ud.b.b
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun d(kernel: o0.b, height: Int, maxDragHeight: Int) {
    }

    override fun h(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun b(refreshLayout: g_2, height: Int, maxDragHeight: Int) {
    }

    override fun g(refreshLayout: SmartRefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Returning 0 asks the refresh layout for no extra delay before the header closes after a
     * refresh ends.
     */
    override fun i(refreshLayout: g_2, success: Boolean): Int {
        return 0
    }

    override fun e(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * Returning false reports this header as unable to take horizontal drag.
     */
    override fun f(): Boolean {
        return false
    }

    override fun c(refreshLayout: SmartRefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

}
