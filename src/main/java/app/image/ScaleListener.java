/*
 * Routes pinch-zoom gestures to one of two image views chosen by mode: 0 drives a LargeImageView
 * and any other value a PhotoView. The view passed to the constructor must match that type, or
 * onScale throws ClassCastException. onScaleBegin accepts every gesture and onScaleEnd does
 * nothing.
 */
package app.image;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.jalvemex.library.view.photo.PhotoView;
import com.shizhefei.view.largeimage.LargeImageView;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final int mode;
    public final View view;

    public ScaleListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    private final void onPinchStart(ScaleGestureDetector detector) {}

    private final void onPinchEnd(ScaleGestureDetector detector) {}

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:
                LargeImageView v = (LargeImageView) this.view;
                if (v.isEnabled() && v.e()) {
                    // Multiplies v.i by the gesture's factor, then clamps the result to at most
                    // v.k and at least v.l: with i at 2, a factor of 1.5 and k at 2.5, the scale
                    // passed on is 2.5.
                    float scale = v.i * detector.getScaleFactor();
                    if (scale > v.k) {
                        scale = v.k;
                    } else if (scale < v.l) {
                        scale = v.l;
                    }
                    v.i(scale, (int) detector.getFocusX(), (int) detector.getFocusY());
                    return true;
                }
                // Returning false leaves the event unhandled, so the detector keeps accumulating
                // the factor until a later call returns true.
                return false;
            default:
                PhotoView photoView = (PhotoView) view;
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors are rejected before they are multiplied into photoView.r
                // and posted to photoView.d, where one bad value would spoil every later product.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                photoView.r *= scaleFactor;
                photoView.d.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                photoView.g();
                return true;
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:

                return true;
            default:

                return true;
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        switch (mode) {
            default:
                break;
            case 0:
                break;
        }
    }
}
