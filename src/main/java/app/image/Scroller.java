/*
 * Holds the state of a timed scale animation. start stamps the current animation time, stores the
 * scale and position endpoints and the interpolator, works out a duration from how far the scale
 * changes, and clears finished.
 */
package app.image;

import android.view.animation.AnimationUtils;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

public final class Scroller {

    public boolean finished;
    public float startScale;
    public float endScale;
    public int startPosition;
    public int endPosition;
    public long startTime;
    public int duration;
    public Interpolator interpolator;

    public Scroller() {}

    public final void start(float startScale, float endScale, int startPosition, int endPosition, BaseInterpolator interpolator) {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.startScale = startScale;
        this.endScale = endScale;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // The ratio is taken as larger over smaller, so zooming in or out by the same factor gives
        // the same duration.
        float fScaleFactor = endScale > startScale ?
            endScale / startScale
            :
            startScale / endScale;
        if (fScaleFactor > 4.0f) {
            fScaleFactor = 4.0f;
        }
        // Duration grows with the ratio: a ratio of 1 gives sqrt(3600) + 220 = 280, a ratio of 2
        // gives 84.8 + 220, truncated to 304, and the cap of 4 limits it to 120 + 220 = 340.
        this.duration = (int) (Math.sqrt(fScaleFactor * ((float) (60 * 60))) + 220.0d);
        finished = false;
    }
}
