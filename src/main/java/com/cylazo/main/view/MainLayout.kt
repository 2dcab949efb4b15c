/*
 * Relative layout that cancels its timer subscription when it leaves the window.
 */
package com.cylazo.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.cylazo.util.RxTimerUtil

open class MainLayout : RelativeLayout {

    private var subscription: RxTimerUtil.TimerAction<Long>? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDetachedFromWindow() {
        // Runs before the superclass detach; a null subscription is skipped.
        subscription?.unsubscribe()
        super.onDetachedFromWindow()
    }
}
