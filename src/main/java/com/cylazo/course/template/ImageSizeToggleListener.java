/*
 * Switches an ImageView between two sizes on each click, choosing the target by comparing the
 * view's current height with the first height.
 */
package com.cylazo.course.template;

import android.view.View;
import android.widget.ImageView;

import views.ViewSizes;

public final class ImageSizeToggleListener implements View.OnClickListener {
    public final ImageView imageView;
    public final int firstHeight;
    public final int secondHeight;
    public final int secondWidth;
    public final int firstWidth;

    public ImageSizeToggleListener(ImageView imageView, int i, int i2, int i3, int i4) {
        this.imageView = imageView;
        this.firstHeight = i;
        this.secondHeight = i2;
        this.secondWidth = i3;
        this.firstWidth = i4;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.imageView;
        // A height equal to firstHeight switches to the second size. Any other height, including 0
        // before layout, switches to the first size.
        if (imageView.getHeight() == this.firstHeight) {
            // Passes width divided by height as a float ratio along with the target height; for
            // example, 300 by 200 gives 1.5. A zero height yields Infinity or NaN instead of
            // throwing.
            ViewSizes.resize(((float) this.secondWidth) / ((float) this.secondHeight), this.secondHeight, imageView);
            return;
        }
        ViewSizes.resize(((float) this.firstWidth) / ((float) this.firstHeight), this.firstHeight, imageView);
    }
}
