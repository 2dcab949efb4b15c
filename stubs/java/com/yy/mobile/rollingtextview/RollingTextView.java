// Stand-in for com.yy.mobile.rollingtextview.RollingTextView (RollingTextView library, not served
// by Maven Central): a TextView that shows the new text at once instead of rolling the digits.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RollingTextView extends TextView {
    private long animationDuration = 750L;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setText(CharSequence text, boolean animate) {
        setText(text);
    }
}
