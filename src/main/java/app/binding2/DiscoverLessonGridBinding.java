/*
 * Binds the adapter_discover_lesson_grid layout to typed fields. inflate builds the views, and
 * bind finds five children by id: three TextViews, a RoundedImageView from an imported library and
 * a LinearLayout. The resulting object exposes them together with the LinearLayout root. Lookup
 * stops at the first absent id and reports it in a NullPointerException, while a present view of
 * the wrong class makes its cast throw ClassCastException instead.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class DiscoverLessonGridBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView finishedNumView;

    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView userCountView;

    @NonNull
    public final LinearLayout userLayout;

    /**
     * Parameters follow the id names in alphabetical order, as the lookups in bind do. Three are
     * TextViews, so two of them swapped in a call would compile and silently bind the wrong text
     * views.
     */
    private DiscoverLessonGridBinding(@NonNull LinearLayout rootView,
            @NonNull TextView finishedNumView, @NonNull RoundedImageView imageView,
            @NonNull TextView titleView, @NonNull TextView userCountView,
            @NonNull LinearLayout userLayout) {
        this.rootView = rootView;
        this.finishedNumView = finishedNumView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.userCountView = userCountView;
        this.userLayout = userLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverLessonGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root keeps no layout params from a container until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverLessonGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the grid item's own root for bind.
        // With a parent given, the parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.adapter_discover_lesson_grid, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null parent with attachToParent true throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverLessonGridBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.finishedNumView;
            TextView finishedNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (finishedNumView == null) {
                break missingId;
            }

            id = R.id.imageView;
            // This cast needs the layout to declare RoundedImageView or a subclass of it; a plain
            // ImageView with this id throws ClassCastException.
            RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.userCountView;
            TextView userCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (userCountView == null) {
                break missingId;
            }

            id = R.id.userLayout;
            LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (userLayout == null) {
                break missingId;
            }

            // Built only after all five lookups succeed, so every public field of the result is
            // non-null.
            return new DiscoverLessonGridBinding((LinearLayout) rootView, finishedNumView, imageView,
                    titleView, userCountView, userLayout);
        }
        // The lookups run in alphabetical id order, not in screen order. Example: with both
        // titleView and userLayout absent, id is R.id.titleView here, and userLayout is reported
        // only once titleView exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
