/*
 * When scrollEnabled is false, both overrides return false without the NestedScrollView logic, so
 * touches neither scroll the view nor get intercepted from its children.
 */
package com.cylazo.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * Scroll view whose scrolling by touch can be switched off.
 */
class EnableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {

    var scrollEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(ev)
}
