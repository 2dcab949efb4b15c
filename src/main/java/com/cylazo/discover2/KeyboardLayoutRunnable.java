/*
 * Layout task run when the soft keyboard's visibility or height changes, on one of two screens
 * chosen by the constructor. The lesson detail constructor sets kind 0 and forwards the height and
 * a hidden flag to scrollToTab. The chat constructor sets kind 1, resizes a spacer view above the
 * keyboard, then scrolls the message list to its last item.
 */
package com.cylazo.discover2;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.base.BaseActivity;
import com.cylazo.im.IMActivity;
import com.cylazo.im.adapter.MessageAdapter;

public final class KeyboardLayoutRunnable implements Runnable {

    public final int kind;
    public final BaseActivity activity;
    public final int height;
    public final boolean visible;

    public KeyboardLayoutRunnable(Discover2LessonDetailActivity activity, int height, boolean visible) {
        this.kind = 0;
        this.activity = activity;
        this.height = height;
        this.visible = visible;
    }

    public KeyboardLayoutRunnable(boolean visible, IMActivity activity, int height) {
        this.kind = 1;
        this.visible = visible;
        this.activity = activity;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Discover2LessonDetailActivity detailActivity = (Discover2LessonDetailActivity) activity;
                int height = this.height;
                boolean visible = this.visible;
                detailActivity.scrollToTab(height, !visible);
                return;
            default:
                boolean keyboardVisible = this.visible;
                IMActivity imActivity = (IMActivity) activity;
                int keyboardHeight = this.height;
                if (keyboardVisible) {
                    // Example: a keyboard height of 900 and a bottom inset of 120 give a 780-pixel
                    // spacer, and hiding the keyboard collapses it to 0. The layout params are
                    // changed in place, so the requestLayout below is needed to apply them.
                    imActivity.getBinding().keyBoardScopeView.getLayoutParams().height = keyboardHeight - imActivity.imeBottomInset;
                } else {
                    imActivity.getBinding().keyBoardScopeView.getLayoutParams().height = 0;
                }
                imActivity.getBinding().keyBoardScopeView.requestLayout();
                RecyclerView recyclerView = imActivity.getBinding().recyclerView;
                MessageAdapter chatMessageAdapter = imActivity.adapter;
                // With 5 messages this scrolls to position 4; an empty list or a null adapter
                // gives max(0, -1) = 0.
                recyclerView.scrollToPosition(Math.max(0, (chatMessageAdapter != null ? chatMessageAdapter.messages.size() : 0) - 1));
        }
    }
}
