/*
 * Binds progress_layout, a FrameLayout holding a Lottie animation and a SeekBar. bind looks up the
 * animation first and the SeekBar second. It builds the binding only if both exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ProgressLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LottieAnimationView animationView;

    public final SeekBar seekBar;

    private ProgressLayoutBinding(FrameLayout rootView,
            LottieAnimationView animationView, SeekBar seekBar) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.seekBar = seekBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProgressLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the returned view is the FrameLayout root that bind casts;
        // attaching happens by hand afterwards.
        View root = inflater.inflate(R.layout.progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressLayoutBinding bind(View rootView) {
        int id;
        // A break from here jumps to the throw, with id still set to the lookup that returned
        // null.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
            if (seekBar == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a non-FrameLayout root fails with
            // ClassCastException only once both children are found.
            return new ProgressLayoutBinding((FrameLayout) rootView, animationView, seekBar);
        }
        // Example: if animationView is missing, seekBar is never looked up and the error names
        // animationView, even when seekBar is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
