/*
 * Wraps the main_item_tips layout, a FrameLayout holding a text view between two icons, in a
 * holder with typed fields. The inflate methods inflate the layout and hand the root to bind. bind
 * checks that all three child views exist before building the holder and throws otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class MainItemTipsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView contentTextView;

    public final ImageView leftIconView;

    public final ImageView rightIconView;

    /**
     * Private, so only bind can create instances, after all three views have been found.
     */
    private MainItemTipsBinding(FrameLayout rootView, TextView contentTextView,
            ImageView leftIconView, ImageView rightIconView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainItemTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainItemTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_item_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout and each ID must resolve to the cast class, or a
     * ClassCastException is thrown.
     */
    public static MainItemTipsBinding bind(View rootView) {
        int id;
        // Lookups run in order contentTextView, leftIconView, rightIconView, and the first null
        // one leaves the block with id still set to it.
        missingId: {
            id = R.id.contentTextView;
            TextView contentTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.leftIconView;
            ImageView leftIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (leftIconView == null) {
                break missingId;
            }

            id = R.id.rightIconView;
            ImageView rightIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightIconView == null) {
                break missingId;
            }

            return new MainItemTipsBinding((FrameLayout) rootView, contentTextView, leftIconView,
                    rightIconView);
        }
        // Reports only the first missing view by its resource name, even if later ones are missing
        // too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
