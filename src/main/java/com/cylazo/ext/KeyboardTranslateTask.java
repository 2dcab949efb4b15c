/*
 * Sets a view's vertical translation from a keyboard state measured earlier. The view is lifted
 * while the keyboard is visible and returned to zero translation otherwise.
 */
package com.cylazo.ext;

import android.view.View;

public final class KeyboardTranslateTask implements Runnable {
    public final boolean keyboardVisible;
    public final boolean offsetOnly;
    public final View view;
    public final float offset;
    public final int keyboardHeight;

    public KeyboardTranslateTask(boolean keyboardVisible, boolean offsetOnly, View view, float offset, int keyboardHeight) {
        this.keyboardVisible = keyboardVisible;
        this.offsetOnly = offsetOnly;
        this.view = view;
        this.offset = offset;
        this.keyboardHeight = keyboardHeight;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean keyboardVisible = this.keyboardVisible;
        View view = this.view;
        if (keyboardVisible) {
            boolean offsetOnly = this.offsetOnly;
            float offset = this.offset;
            // With offsetOnly the view rises by the offset alone; otherwise it rises by keyboard
            // height plus offset, so a height of 800 and an offset of 20 give -820.
            if (offsetOnly) {
                view.setTranslationY(-offset);
                return;
            } else {
                view.setTranslationY(-(float) this.keyboardHeight - offset);
                return;
            }
        }
        view.setTranslationY(0.0f);
    }
}
