/*
 * The Builder keeps only the layout and closeOnTouch; show adds that layout, made clickable, to
 * the decor view, and hide takes it off.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for FancyShowCaseView (me.toptas.fancyshowcase, not served by Maven): a guide overlay.
 * This one lays the custom layout over the activity's whole window, without the cut-out around the
 * focused view, and removes it on a touch when closeOnTouch is set.
 */
public class FancyShowCaseView {
    private final Activity activity;
    private final int layoutId;
    private final boolean closeOnTouch;
    private View overlay;

    private FancyShowCaseView(Builder builder) {
        activity = builder.activity;
        layoutId = builder.layoutId;
        closeOnTouch = builder.closeOnTouch;
    }

    public void show() {
        if (layoutId == 0 || activity.isFinishing()) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        overlay = LayoutInflater.from(activity).inflate(layoutId, root, false);
        overlay.setClickable(true);
        if (closeOnTouch) {
            overlay.setOnClickListener(v -> hide());
        }
        root.addView(overlay);
    }

    public void hide() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private boolean closeOnTouch = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            return this;
        }

        /**
         * The listener is ignored, while the library calls it with the inflated view.
         */
        public Builder customView(int layoutResource, Object listener) {
            layoutId = layoutResource;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            closeOnTouch = close;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            return this;
        }

        public Builder roundRectRadius(int radius) {
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
