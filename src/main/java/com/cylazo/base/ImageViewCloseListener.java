/*
 * Closes an ImageViewActivity on click with finishAfterTransition, so a return scene transition
 * can play. Both mode branches do the same thing, so mode does not change the outcome.
 */
package com.cylazo.base;

import android.view.View;

public final class ImageViewCloseListener implements View.OnClickListener {
    public final int mode;
    public final ImageViewActivity activity;

    public ImageViewCloseListener(ImageViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ImageViewActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = ImageViewActivity.FLAGS;
                activity.finishAfterTransition();
                return;
            }
            default: {
                activity.finishAfterTransition();
                return;
            }
        }
    }
}
