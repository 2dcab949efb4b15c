/*
 * Scrolls a room page's content when the window's visible frame stops short of the root view's
 * bottom. A gap of at least 1px and smaller than the full root height scrolls to y=610; any other
 * gap scrolls back to y=0. Kind 0 applies this to TalkTopicActivity and any other kind to
 * TalkWordActivity, and the target is cast to match.
 */
package com.cylazo.talk;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * 房间页（TalkTopicActivity/TalkWordActivity）布局变化监听：可见区域底部被遮挡时将内容区滚动到 610px，否则滚回顶部。
 */
public final class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final TalkRoomBaseActivity target;

    public ScrollOnLayoutListener(TalkRoomBaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        TalkRoomBaseActivity x = this.target;
        switch (i) {
            case 0:
                Rect rect = new Rect();
                ((TalkTopicActivity) x).getBinding().scrollView.getWindowVisibleDisplayFrame(rect);
                // The gap is the height of the root view below the visible frame. For example, a
                // root height of 2000 and rect.bottom of 1200 give a gap of 800.
                int height = ((TalkTopicActivity) x).getBinding().scrollView.getRootView().getHeight() - rect.bottom;
                int height2 = ((TalkTopicActivity) x).getBinding().scrollView.getRootView().getHeight();
                // With the numbers above, 1 <= 800 < 2000, so the view scrolls to 610. A gap of 0
                // (rect.bottom 2000) fails the test and scrolls to the top.
                if (1 <= height && height < height2) {
                    ((TalkTopicActivity) x).getBinding().scrollView.scrollTo(0, 610);
                } else {
                    ((TalkTopicActivity) x).getBinding().scrollView.scrollTo(0, 0);
                }
                return;
            default:
                // Same calculation and scroll rule for the word page; the target must be a
                // TalkWordActivity.
                Rect rect2 = new Rect();
                ((TalkWordActivity) x).getBinding().scrollView.getWindowVisibleDisplayFrame(rect2);
                int height3 = ((TalkWordActivity) x).getBinding().scrollView.getRootView().getHeight() - rect2.bottom;
                int height4 = ((TalkWordActivity) x).getBinding().scrollView.getRootView().getHeight();
                if (1 <= height3 && height3 < height4) {
                    ((TalkWordActivity) x).getBinding().scrollView.scrollTo(0, 610);
                } else {
                    ((TalkWordActivity) x).getBinding().scrollView.scrollTo(0, 0);
                }
                return;
        }
    }
}
