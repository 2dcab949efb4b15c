/*
 * Gives typed access to the views of the adapter_chao_why layout. inflate creates the tree, and
 * bind resolves six children by id: three TextViews, an ImageView, a LinearLayout and a VideoView.
 * bind stores them in final fields on an object whose root is a LinearLayout. The lookups run in a
 * fixed order and stop at the first absent view, whose id name goes into the thrown exception.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.VideoView;
import app.util2.ViewBindings;

public final class ChaoWhyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chaoWhyContentView;

    @NonNull
    public final LinearLayout chaoWhyIconLayout;

    @NonNull
    public final TextView chaoWhyIconTitleView;

    @NonNull
    public final ImageView chaoWhyIconView;

    @NonNull
    public final TextView chaoWhyTitleView;

    /**
     * This is the VideoView class imported from the project's own view package, not
     * android.widget.VideoView. The cast in bind uses that class, so the layout must declare that
     * same widget.
     */
    @NonNull
    public final VideoView chaoWhyVideoView;

    /**
     * Parameters follow the order in which bind looks the views up. Three of them are TextViews,
     * so swapping two of those arguments would still compile but would wire the wrong views to the
     * fields.
     */
    private ChaoWhyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chaoWhyContentView, @NonNull LinearLayout chaoWhyIconLayout,
            @NonNull TextView chaoWhyIconTitleView, @NonNull ImageView chaoWhyIconView,
            @NonNull TextView chaoWhyTitleView, @NonNull VideoView chaoWhyVideoView) {
        this.rootView = rootView;
        this.chaoWhyContentView = chaoWhyContentView;
        this.chaoWhyIconLayout = chaoWhyIconLayout;
        this.chaoWhyIconTitleView = chaoWhyIconTitleView;
        this.chaoWhyIconView = chaoWhyIconView;
        this.chaoWhyTitleView = chaoWhyTitleView;
        this.chaoWhyVideoView = chaoWhyVideoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChaoWhyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChaoWhyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.adapter_chao_why, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null or this
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChaoWhyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.chaoWhyContentView;
            TextView chaoWhyContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chaoWhyContentView == null) {
                break missingId;
            }

            id = R.id.chaoWhyIconLayout;
            LinearLayout chaoWhyIconLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (chaoWhyIconLayout == null) {
                break missingId;
            }

            id = R.id.chaoWhyIconTitleView;
            TextView chaoWhyIconTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chaoWhyIconTitleView == null) {
                break missingId;
            }

            id = R.id.chaoWhyIconView;
            ImageView chaoWhyIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (chaoWhyIconView == null) {
                break missingId;
            }

            id = R.id.chaoWhyTitleView;
            TextView chaoWhyTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chaoWhyTitleView == null) {
                break missingId;
            }

            id = R.id.chaoWhyVideoView;
            // The cast throws ClassCastException if the view with this id is a different widget
            // class; only a null result counts as missing.
            VideoView chaoWhyVideoView = (VideoView) ViewBindings.findChildViewById(id, rootView);
            if (chaoWhyVideoView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root cast throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new ChaoWhyBinding((LinearLayout) rootView, chaoWhyContentView, chaoWhyIconLayout,
                    chaoWhyIconTitleView, chaoWhyIconView, chaoWhyTitleView, chaoWhyVideoView);
        }
        // Example: if the first four views are found but chaoWhyTitleView is absent, id equals
        // R.id.chaoWhyTitleView here, and the video view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
