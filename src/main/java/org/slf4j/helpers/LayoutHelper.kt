package org.slf4j.helpers

import android.view.View
import android.view.ViewTreeObserver

/**
 * Layout helpers: [runAfterNextLayout] runs an action once after the view's next layout (the
 * observable scroll views restore their position so).
 */
object LayoutHelper {
    /** Set while the main page's list request (DispatchHttpCallBack 27) runs; cleared when it ends. */
    @JvmField
    var isMainListLoading = false

    @JvmStatic
    fun runAfterNextLayout(view: View, action: Runnable) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action.run()
            }
        })
    }
}
