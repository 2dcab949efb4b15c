package ui.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside a SlidingTabLayout: draws a line under the selected tab, moved toward
 * the next one by selectionOffset while the pager is swiped.
 */
public final class GuideDeferredAction2 extends LinearLayout {
    public int selectedPosition;
    public float selectionOffset;
    private final Paint paint = new Paint();
    private final int thickness;

    public GuideDeferredAction2(Context context) {
        super(context);
        setWillNotDraw(false);
        thickness = (int) (3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF33B5E5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getChildCount() == 0) return;
        View tab = getChildAt(selectedPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
            View next = getChildAt(selectedPosition + 1);
            left += selectionOffset * (next.getLeft() - left);
            right += selectionOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
    }
}
