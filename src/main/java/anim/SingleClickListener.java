package anim;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per interval; onSingleClick gets the clicks let
 * through.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final int DEFAULT_INTERVAL = 1000;

    private final int interval;
    private long lastClickTime;

    public SingleClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public SingleClickListener(int interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
