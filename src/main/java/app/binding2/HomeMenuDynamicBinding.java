/*
 * Binds the home_menu_dynamic layout, a FrameLayout root holding a Lottie animation view and a
 * message text view. inflate builds the tree and passes it to bind. bind resolves both children by
 * ID and either returns a complete binding or throws, naming the missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class HomeMenuDynamicBinding implements ViewBinding {
    /**
     * getRoot exposes this field as a FrameLayout, so callers get the concrete type without
     * casting.
     */
    private final FrameLayout rootView;

    public final LottieAnimationView animationView;

    public final TextView msgView;

    private HomeMenuDynamicBinding(FrameLayout rootView, LottieAnimationView animationView,
            TextView msgView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.msgView = msgView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeMenuDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeMenuDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and calls addView only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.home_menu_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeMenuDynamicBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // animationView is checked first, so it is the one reported when both children are absent.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(id,
                    rootView);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.msgView;
            TextView msgView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (msgView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a FrameLayout.
            return new HomeMenuDynamicBinding((FrameLayout) rootView, animationView, msgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
