/*
 * A global-layout listener that compares the visible window frame with the root view's height. It
 * calls back only when the inferred keyboard state flips. The shared BooleanRef keeps the last
 * state, so repeated layouts with no change do not fire again.
 */
package com.cylazo.base

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/** 根据可见区域高度判断软键盘是否弹出，状态变化时回调。 */
class KeyboardVisibilityListener : ViewTreeObserver.OnGlobalLayoutListener {
    val view: View

    val changed: Ref.BooleanRef

    val callback: Function1<Boolean, Unit>

    override fun onGlobalLayout() {
        val rect = Rect()
        this.view.getWindowVisibleDisplayFrame(rect)
        val height = this.view.getRootView().getHeight()
        // Example: a root height of 2000 with a visible bottom of 1500 hides 500, which is above
        // the 400 threshold (20%), so the result is true. A bottom of 1900 hides 100 and gives
        // false.
        val visible: Boolean = ((height - rect.bottom).toDouble() > (height.toDouble() * 0.2))
        if (visible != this.changed.element) {
            this.changed.element = visible
            this.callback.invoke(visible)
        }
    }

    constructor(view: View, changed: Ref.BooleanRef, callback: Function1<Boolean, Unit>) {
        this.view = view
        this.changed = changed
        this.callback = callback
    }
}
