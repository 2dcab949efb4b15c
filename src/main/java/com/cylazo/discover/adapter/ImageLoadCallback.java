/*
 * Glide request listener whose behavior is chosen by kind. Kind 0 resizes a banner view to the
 * loaded bitmap's aspect ratio. Kind 1 reports success or failure to an AI-creation state handler.
 * Any other kind runs a screenshot-share action whether the load succeeds or fails. Both listener
 * callbacks hand off to a and b and return false, so Glide still delivers the result or failure to
 * its target as usual. Failures for kinds other than 0 are also printed and sent to the app's
 * error logger.
 */
package com.cylazo.discover.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.cylazo.ai.AiCreateStateHandler;
import com.cylazo.base.BannerPagerAdapter;
import com.cylazo.ext.AppUtils;
import com.cylazo.util.AliyunLogger;
import com.cylazo.util.ShareScreenshotAction;

import kotlin.Unit;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public final class ImageLoadCallback<R> implements com.bumptech.glide.request.RequestListener<R> {

    /**
     * Selects the branch in a and b. Target and extra must have the types that branch casts to, or
     * a ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this is the banner adapter; for other kinds it is a String that is resolved
     * through AppUtils when a failure is logged.
     */
    public final Object extra;

    public ImageLoadCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    private final void ignoreFailure(GlideException e, Object model, Target target, boolean isFirstResource) {}

    @Override
    public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        a(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        b(e, model, target, isFirstResource);
        return false;
    }

    public final void a(Object resource) {
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (w > 0 && h > 0) {
                    View view = (View) target;
                    BannerPagerAdapter adapter = (BannerPagerAdapter) extra;
                    // Posting defers the resize to the view's message queue. Bitmaps with a zero
                    // dimension are skipped, which also keeps the runnable's division by width
                    // from dividing by zero.
                    view.post(new AspectRatioRunnable(adapter, view, w, h));
                }
                return;
            }
            case 1:
                ((AiCreateStateHandler) target).invoke(Boolean.TRUE);
                return;
            default:
                ((ShareScreenshotAction) target).invoke();
        }
    }

    public final void b(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (kind) {
            case 0:
                return;
            case 1:
                ((AiCreateStateHandler) this.target).invoke(Boolean.FALSE);
                logFailure(e, model, target, isFirstResource);
                return;
            default:
                ((ShareScreenshotAction) this.target).invoke();
                logFailure(e, model, target, isFirstResource);
        }
    }

    private void logFailure(GlideException e, Object model, Target target, boolean isFirstResource) {
        String url = AppUtils.resolveCachedFile((String) extra);
        // Only records whether an exception was present (Unit or null), because the exception
        // itself has already been printed.
        Unit error;
        if (e != null) {
            e.printStackTrace();
            error = Unit.INSTANCE;
        } else {
            error = null;
        }
        AliyunLogger.INSTANCE.logError("LoadImageError", "url:" + url + " isFirstResource:" + isFirstResource + " model:" + model + " target:" + target + " e:" + error);
    }
}
