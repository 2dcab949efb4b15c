/*
 * Watches global layout passes to estimate the soft keyboard height, then posts a
 * KeyboardTranslateTask that shifts the target view. The keyboard height is the root view height
 * minus the bottom of the visible window frame. The 15% check decides whether the view is lifted
 * or reset. Any exception during measuring is printed, and the layout pass carries on.
 */
package com.cylazo.ext;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View measureView;
    public final View targetView;
    public final boolean offsetOnly;
    public final float offset;

    public KeyboardLayoutListener(View measureView, View targetView, boolean offsetOnly, float offset) {
        this.measureView = measureView;
        this.targetView = targetView;
        this.offsetOnly = offsetOnly;
        this.offset = offset;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View measureView = this.measureView;
        View targetView = this.targetView;
        boolean offsetOnly = this.offsetOnly;
        float offset = this.offset;
        try {
            Rect rect = new Rect();
            measureView.getWindowVisibleDisplayFrame(rect);
            int height = measureView.getRootView().getHeight();
            // Example: a root height of 2000 and a visible bottom of 1200 give 800, which is above
            // 300 (15% of 2000), so the keyboard counts as shown.
            int keyboardHeight = height - rect.bottom;
            // The keyboard counts as shown once it covers more than 15% of the root view.
            targetView.post(new KeyboardTranslateTask(((double) keyboardHeight) > ((double) height) * 0.15d, offsetOnly, targetView, offset, keyboardHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
