/*
 * Holds a view at an alpha and vertical offset set through this animation's fields, using the
 * Animation machinery. The constructor attaches the animation to its view with zero duration and
 * fill-after. Each applyTransformation call then writes the current alpha and the matrix built by
 * applyMatrix. computeBounds maps the view's rectangle through that same matrix to find where the
 * view appears in its parent. The view is held weakly, and once it is collected
 * applyTransformation does nothing.
 */
package ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class FoldAnimation extends Animation {
    public float alpha = 1.0F;
    public final float scaleX = 1.0F;
    public final float scaleY = 1.0F;
    public float translationY;
    public static final WeakHashMap viewCache = new WeakHashMap();
    public final WeakReference viewRef;
    public static final boolean isLegacySdk = Integer.valueOf(Build.VERSION.SDK) < 11;
    public final RectF originalRect;
    public final RectF transformedRect;
    public final Matrix matrix;

    public  void computeBounds(RectF bounds, View view) {
        // Starts from the view's own size, maps it through a freshly reset matrix, then offsets it
        // by the view's position; e.g. height 100, top 40 and translationY 30 give top 70 and
        // bottom 170.
        bounds.set((float)0, (float)0, (float)view.getWidth(), (float)view.getHeight());
        Matrix matrix = this.matrix;
        matrix.reset();
        this.applyMatrix(view, matrix);
        matrix.mapRect(bounds);
        bounds.offset((float)view.getLeft(), (float)view.getTop());
        // Normalize bounds flipped by a negative scale
        float right = bounds.right;
        float left = bounds.left;
        if (right < left) {
            bounds.right = left;
            bounds.left = right;
        }

        float bottom = bounds.bottom;
        float top = bounds.top;
        if (bottom < top) {
            bounds.top = bottom;
            bounds.bottom = top;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            t.setAlpha(this.alpha);
            this.applyMatrix(view, t.getMatrix());
        }
    }

    public  void applyMatrix(View view, Matrix matrix) {
        float width = (float)view.getWidth();
        float height = (float)view.getHeight();
        float centerX = width / (float)2;
        float centerY = height / (float)2;
        float sx = this.scaleX;
        float sy = this.scaleY;
        // The scale branch keeps the centre in place, e.g. width 200 and sx 1.5 shift by
        // -100/200*(300-200) = -50. With scaleX and scaleY fixed at 1.0 the branch is skipped and
        // only translationY applies.
        if (sx != 1.0F || sy != 1.0F) {
            matrix.postScale(sx, sy);
            matrix.postTranslate(-centerX / width * (sx * width - width), -centerY / height * (sy * height - height));
        }

        matrix.postTranslate((float)0, this.translationY);
    }

    public FoldAnimation( View view) {

        super();
        new Camera();
        this.originalRect = new RectF();
        this.transformedRect = new RectF();
        this.matrix = new Matrix();
        // Zero duration with fill-after makes the transformation take effect at once and persist
        // after the animation ends.
        this.setDuration(0L);
        this.setFillAfter(true);
        view.setAnimation((Animation)this);
        this.viewRef = new WeakReference(view);
    }

}
