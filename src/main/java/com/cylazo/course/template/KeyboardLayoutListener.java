/*
 * A global layout listener that judges whether the soft keyboard is shown by how far the bottom of
 * the visible window frame sits above a view's height. Index 0 serves a SortTktExercise and
 * adjusts the minimum height of its content layout. Any other index serves an IMActivity: it
 * records a visibility change and posts a KeyboardLayoutRunnable carrying the new state and the
 * covered height.
 */
package com.cylazo.course.template;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cylazo.discover2.KeyboardLayoutRunnable;
import com.cylazo.im.IMActivity;

import app.binding2.LayoutSortTktBinding;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int index;
    public final View view;
    public final KeyEvent.Callback callback;

    public KeyboardLayoutListener(View view, KeyEvent.Callback callback, int i) {
        this.index = i;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.index;
        boolean z = false;
        KeyEvent.Callback callback = this.callback;
        View view = this.view;
        // The keyboard counts as shown when it covers more than 15% of the height
        switch (i) {
            case 0: {
                // For index 0 the callback must be a SortTktExercise, or this cast throws.
                ExerciseTemplateView exercise = (SortTktExercise) callback;
                // Measures against the android.R.id.content view found under the given view, not
                // against the given view itself.
                View findViewById = view.findViewById(android.R.id.content);
                Rect rect = new Rect();
                findViewById.getWindowVisibleDisplayFrame(rect);
                int height = findViewById.getHeight();
                // For example, with a height of 2000 px the keyboard counts as shown once the
                // visible frame's bottom is more than 300 px above it.
                // Set only when it changes: each set asks for another layout, which calls this again.
                int minimum = height - rect.bottom > height * 0.15 ? 0 : ((LayoutSortTktBinding) exercise.getBinding()).scrollView.getMeasuredHeight();
                if (((LayoutSortTktBinding) exercise.getBinding()).contentLayout.getMinimumHeight() != minimum) {
                    ((LayoutSortTktBinding) exercise.getBinding()).contentLayout.setMinimumHeight(minimum);
                }
                return;
            }
            default: {
                // Any non-zero index assumes the callback is an IMActivity.
                IMActivity iMActivity = (IMActivity) callback;
                int i2 = IMActivity.DEFAULT_INDEX;
                try {
                    Rect rect2 = new Rect();
                    view.getWindowVisibleDisplayFrame(rect2);
                    // Unlike case 0, this branch uses the root view's height.
                    int height = view.getRootView().getHeight();
                    int i3 = height - rect2.bottom;
                    if (i3 > height * 0.15) {
                        z = true;
                    }
                    // Only a flip of isKeyboardVisible posts anything, so repeated layouts with no
                    // change do nothing. The field is updated before posting, so a layout pass in
                    // between already sees the new value.
                    if (iMActivity.isKeyboardVisible != z) {
                        iMActivity.isKeyboardVisible = z;
                        // Posts the flag and the covered height i3. For example, a 2400 px root
                        // whose frame ends at 1600 passes 800.
                        view.post(new KeyboardLayoutRunnable(z, iMActivity, i3));
                    }
                } catch (Exception e) {
                    // Any exception during measurement is printed, and the layout pass continues.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
