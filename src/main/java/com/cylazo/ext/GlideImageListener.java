/*
 * Glide request listener whose behaviour depends on the type code. Type 0 treats the source as an
 * image URL string and reports failed loads to AliyunLogger. Any other type treats the source as a
 * MomentTagDetailActivity and redraws its blurred header once an image is ready. Every callback
 * returns false, so Glide still hands the result or error to its target as usual.
 */
package com.cylazo.ext;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylazo.talk.MomentTagDetailActivity;
import com.cylazo.util.AliyunLogger;

public final class GlideImageListener implements RequestListener<Drawable> {
    public final int type;
    public final Object source;

    public GlideImageListener(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    private final void logGlideError(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                Drawable resource = obj;
                return false;
            default:
                Drawable drawable = obj;
                MomentTagDetailActivity momentTagDetailActivity = (MomentTagDetailActivity) this.source;
                int index = MomentTagDetailActivity.INITIAL_INDEX;
                // The blur view is invalidated after the image is ready so that it redraws with
                // the new image in place.
                momentTagDetailActivity.getBinding().headBlurringView.invalidate();
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                AliyunLogger aliyunLogger = AliyunLogger.INSTANCE;
                // For type 0 the source must be a String or this cast fails; the URL goes through
                // AppUtils.resolveCachedFile before it is logged.
                String resolveCachedFile = AppUtils.resolveCachedFile((String) this.source);
                // The log gets the exception, and "null" when no exception was given.
                if (glideException != null) {
                    glideException.printStackTrace();
                }
                // Each field goes on its own line of the message, and string concatenation writes
                // a null model or target as "null".
                aliyunLogger.logError("LoadImageError", "url:" + resolveCachedFile + " \nisFirstResource:" + isFirstResource + " \nmodel:" + model + " \ntarget:" + target + " \ne:" + glideException);
                return false;
            default:
                return false;
        }
    }
}
