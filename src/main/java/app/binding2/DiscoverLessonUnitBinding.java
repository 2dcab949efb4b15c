/*
 * Wraps an inflated lesson-unit row layout and holds typed references to its seven required child
 * views, so callers use fields instead of repeated lookups. Both inflate overloads lead into bind,
 * which checks every child ID in a fixed order and then either builds the binding or throws,
 * naming the first absent ID. The root must be a LinearLayout, since bind casts it to that type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class DiscoverLessonUnitBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than a plain View.
     */
    private final LinearLayout rootView;

    public final ImageView finishedView;

    public final TextView unitContentView;

    public final ImageView unitFreeIcon;

    public final TextView unitFreeView;

    /**
     * Typed as the library's rounded image view, so the layout must use that class or a subclass
     * under this ID, or the cast in bind throws ClassCastException.
     */
    public final RoundedImageView unitImageView;

    public final TextView unitLevelView;

    public final TextView unitTitleView;

    private DiscoverLessonUnitBinding(LinearLayout rootView, ImageView finishedView,
            TextView unitContentView, ImageView unitFreeIcon, TextView unitFreeView,
            RoundedImageView unitImageView, TextView unitLevelView, TextView unitTitleView) {
        this.rootView = rootView;
        this.finishedView = finishedView;
        this.unitContentView = unitContentView;
        this.unitFreeIcon = unitFreeIcon;
        this.unitFreeView = unitFreeView;
        this.unitImageView = unitImageView;
        this.unitLevelView = unitLevelView;
        this.unitTitleView = unitTitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static DiscoverLessonUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscoverLessonUnitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, so the inflater only uses the parent to build layout
        // params. The addView below does the attaching and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_discover_lesson_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DiscoverLessonUnitBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // Each null lookup breaks out of this labeled block and skips the constructor call, and id
        // still holds the ID that failed.
        missingId: {
            id = R.id.finishedView;
            ImageView finishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (finishedView == null) {
                break missingId;
            }

            id = R.id.unitContentView;
            TextView unitContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (unitContentView == null) {
                break missingId;
            }

            id = R.id.unitFreeIcon;
            ImageView unitFreeIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (unitFreeIcon == null) {
                break missingId;
            }

            id = R.id.unitFreeView;
            TextView unitFreeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (unitFreeView == null) {
                break missingId;
            }

            id = R.id.unitImageView;
            RoundedImageView unitImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (unitImageView == null) {
                break missingId;
            }

            id = R.id.unitLevelView;
            TextView unitLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (unitLevelView == null) {
                break missingId;
            }

            id = R.id.unitTitleView;
            TextView unitTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (unitTitleView == null) {
                break missingId;
            }

            return new DiscoverLessonUnitBinding((LinearLayout) rootView, finishedView,
                    unitContentView, unitFreeIcon, unitFreeView, unitImageView, unitLevelView,
                    unitTitleView);
        }
        // Example: if unitFreeIcon is absent, id equals R.id.unitFreeIcon here, so the message
        // carries that ID's resource name and the last three views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
