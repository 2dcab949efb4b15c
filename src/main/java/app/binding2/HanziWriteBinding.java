/*
 * Binds the character_hanzi_write layout for handwriting practice. The layout holds a web view
 * with a progress bar, a HanziWritingBridgeView, three image buttons, a Lottie animation and a
 * button row. inflate builds the views and calls bind. bind looks up eight children by id in order
 * and stops with an exception at the first one that is missing. The content layout is not looked
 * up but taken from the root. The private constructor stores everything, so callers get the views
 * through the public fields and getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.hanzi.HanziWritingBridgeView;
import com.cylazo.view.TouchWebView;
import app.util2.ViewBindings;

/**
 * 汉字 书写
 */
public final class HanziWriteBinding implements ViewBinding {
    /**
     * The LinearLayout root. bind's cast to LinearLayout fails for any other root type.
     */
    private final LinearLayout rootView;

    public final LinearLayout btnView;

    public final ProgressBar progress;

    public final TouchWebView webView;

    public final HanziWritingBridgeView writeComposeView;

    /**
     * This is the same object as rootView, because bind passes the root for both. A change made
     * through either one shows on the other.
     */
    public final LinearLayout writeContentLayout;

    public final ImageView writeHintView;

    public final ImageView writePlayView;

    public final ImageView writeStartView;

    /**
     * A Lottie animation view. bind requires it just like the image views.
     */
    public final LottieAnimationView writingLatterSvg;

    private HanziWriteBinding(LinearLayout rootView, LinearLayout btnView, ProgressBar progress,
            TouchWebView webView, HanziWritingBridgeView writeComposeView,
            LinearLayout writeContentLayout, ImageView writeHintView, ImageView writePlayView,
            ImageView writeStartView, LottieAnimationView writingLatterSvg) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.progress = progress;
        this.webView = webView;
        this.writeComposeView = writeComposeView;
        this.writeContentLayout = writeContentLayout;
        this.writeHintView = writeHintView;
        this.writePlayView = writePlayView;
        this.writeStartView = writeStartView;
        this.writingLatterSvg = writingLatterSvg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HanziWriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HanziWriteBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When the flag is true the addView below attaches the root,
        // and a null parent fails at that call.
        View root = inflater.inflate(R.layout.character_hanzi_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HanziWriteBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // Eight lookups are made in the order the fields are declared. A null result breaks
            // out at once, so the views after it are not searched.
            id = R.id.btnView;
            LinearLayout btnView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
            if (progress == null) {
                break missingId;
            }

            id = R.id.webView;
            // The cast assumes the view under this id is a TouchWebView. A view of another type
            // throws ClassCastException here rather than the missing-view error.
            TouchWebView webView = (TouchWebView) ViewBindings.findChildViewById(id, rootView);
            if (webView == null) {
                break missingId;
            }

            id = R.id.writeComposeView;
            HanziWritingBridgeView writeComposeView = (HanziWritingBridgeView) ViewBindings.findChildViewById(id, rootView);
            if (writeComposeView == null) {
                break missingId;
            }

            // The content layout is the root view itself.
            LinearLayout writeContentLayout = (LinearLayout) rootView;

            // No id was set for the content layout because it is never looked up. The assignment
            // on the next line replaces id before any later break can report it.
            id = R.id.writeHintView;
            ImageView writeHintView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (writeHintView == null) {
                break missingId;
            }

            id = R.id.writePlayView;
            ImageView writePlayView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (writePlayView == null) {
                break missingId;
            }

            id = R.id.writeStartView;
            ImageView writeStartView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (writeStartView == null) {
                break missingId;
            }

            id = R.id.writingLatterSvg;
            LottieAnimationView writingLatterSvg = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (writingLatterSvg == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as writeContentLayout, so both
            // fields refer to one view.
            return new HanziWriteBinding((LinearLayout) rootView, btnView, progress, webView,
                    writeComposeView, writeContentLayout, writeHintView, writePlayView,
                    writeStartView, writingLatterSvg);
        }
        // Reached only through a break, with id naming the lookup that failed. For example, if the
        // first four lookups succeed and writeHintView is missing, R.id.writeHintView is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
