/*
 * Draws a vertical strip of index letters and reports which letter the finger is over. The view's
 * height is split into equal slots, one per entry of LETTERS. A touch maps its y position to a
 * slot, stores it in selectedIndex, notifies the listener, shows the letter in an optional overlay
 * TextView and redraws so onDraw highlights it. Lifting or cancelling the touch clears the
 * selection and hides the overlay.
 */
package com.jalvemex.library.util.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import sidebar.OnLetterChangedListener;

public class SideBar extends View {
    public static final String[] LETTERS = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public OnLetterChangedListener listener;
    public TextView overlayText;
    public final Paint paint;
    /**
     * Slot currently highlighted, or -1 when no touch is active.
     */
    public int selectedIndex;

    public SideBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.selectedIndex = -1;
        this.paint = new Paint();
    }

    public SideBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.selectedIndex = -1;
        this.paint = new Paint();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        float y = motionEvent.getY();
        int i = this.selectedIndex;
        OnLetterChangedListener guideColorProvider = this.listener;
        // Slot index from the touch's share of the height. With a height of 560 px and 28 letters,
        // y = 110 gives 110/560*28 = 5.5, which truncates to 5, the letter E. The int cast
        // truncates toward zero, so a y slightly above the top still maps to 0.
        int height = (int) ((y / ((float) getHeight())) * ((float) LETTERS.length));
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. Down and move go to the selection branch.
        if (action != 1 && action != 3) {
            String[] strArr = LETTERS;
            // Only a change of slot fires the listener, so moving within one letter does not
            // repeat the callback. Slots past the last letter are ignored.
            if (i != height && height >= 0 && height < strArr.length) {
                if (guideColorProvider != null) {
                    guideColorProvider.onLetterChanged(strArr[height]);
                }
                TextView textView = this.overlayText;
                if (textView != null) {
                    textView.setText(strArr[height]);
                    this.overlayText.setVisibility(View.VISIBLE);
                }
                this.selectedIndex = height;
                invalidate();
            }
        } else {
            this.selectedIndex = -1;
            invalidate();
            TextView textView2 = this.overlayText;
            if (textView2 != null) {
                textView2.setVisibility(View.INVISIBLE);
            }
        }
        // Every event is consumed, which keeps down, move and up events coming to this view.
        // Because super is not called, onTouchEvent and touch listeners never run.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Height of one letter's slot. Letter i has its baseline at the bottom of slot i, (i + 1)
        // * length, and is centred horizontally by subtracting half its measured width from width
        // / 2.
        float length = (((float) height) * 1.0f) / ((float) LETTERS.length);
        int i = 0;
        while (true) {
            String[] strArr = LETTERS;
            if (i < strArr.length) {
                int parseColor = Color.parseColor("#007AFF");
                Paint paint2 = this.paint;
                paint2.setColor(parseColor);
                paint2.setTypeface(Typeface.DEFAULT_BOLD);
                paint2.setAntiAlias(true);
                paint2.setTextSize(32.0f);
                if (i == this.selectedIndex) {
                    paint2.setColor(Color.BLUE);
                    paint2.setFakeBoldText(true);
                }
                canvas.drawText(strArr[i], ((float) (width / 2)) - (paint2.measureText(strArr[i]) / 2.0f), (((float) i) * length) + length, paint2);
                // The reset clears the highlight colour and fake bold so they do not carry over to
                // the next letter, which is why every paint property is set again on each pass.
                paint2.reset();
                i++;
            } else {
                return;
            }
        }
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener guideColorProvider) {
        this.listener = guideColorProvider;
    }

    public void setTextView(TextView textView) {
        this.overlayText = textView;
    }

}
