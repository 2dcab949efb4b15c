/*
 * Routes touches on a popup's decor view to a Dialog: touches inside the content area pass through
 * untouched, while touches outside it are copied, rewritten and handed to Dialog.onTouchEvent so
 * the dialog can react to them as outside touches. The window origin and the scaled window touch
 * slop are fixed at construction.
 */
package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int windowLeft;
    public final int windowTop;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect window){
        this.dialog = dialog;
        this.windowLeft = window.left;
        this.windowTop = window.top;
        this.touchSlop = ViewConfiguration.get(this.dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View popupDecorView, MotionEvent event) {
        View content = popupDecorView.findViewById(android.R.id.content);
        // Content bounds shifted by the window origin, e.g. a window at (100,50) with content at
        // (16,24) sized 300x200 gives (116,74)-(416,274).
        RectF inset = new RectF((float) (this.windowLeft + content.getLeft()), (float) (this.windowTop + content.getTop()), (float) (this.windowLeft + content.getLeft() + content.getWidth()), (float) (this.windowTop + content.getTop() + content.getHeight()));
        if (inset.contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent newEvent = MotionEvent.obtain(event);
            // Only ACTION_UP becomes ACTION_OUTSIDE; other actions keep their type on API 28 and
            // above.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Below API 28 the copy becomes ACTION_DOWN at (-slop-1, -slop-1), e.g. slop 8 gives
            // (-9,-9), a point beyond the slop margin outside the window.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                newEvent.setAction(MotionEvent.ACTION_DOWN);
                newEvent.setLocation((float) (-this.touchSlop - 1), (float) (-this.touchSlop - 1));
            }
            popupDecorView.performClick();
            return this.dialog.onTouchEvent(newEvent);
        }
    }
}
