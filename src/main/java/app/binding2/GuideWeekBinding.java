/*
 * Binds the activity_guide_week layout to its LinearLayout root and three children. inflate builds
 * the tree, and bind looks up topLeftAction, topRightAction and weekLayout by id, then either
 * constructs the holder or throws naming the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_guide_week.xml}.
 */
public final class GuideWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView topLeftAction;

    @NonNull
    public final TextView topRightAction;

    @NonNull
    public final LinearLayout weekLayout;

    private GuideWeekBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView topLeftAction,
            @NonNull TextView topRightAction,
            @NonNull LinearLayout weekLayout
    ) {
        this.rootView = rootView;
        this.topLeftAction = topLeftAction;
        this.topRightAction = topRightAction;
        this.weekLayout = weekLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideWeekBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so parent only contributes layout params; attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_guide_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideWeekBinding bind(@NonNull View rootView) {
        // Holds the last id tried; after a break it is the id of the missing view.
        int id;
        missingId:
        {
            // If topRightAction alone is missing, the first lookup passes, the second breaks with
            // id set to R.id.topRightAction, and weekLayout is never looked up.
            id = R.id.topLeftAction;
            TextView topLeftAction = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topLeftAction == null) {
                break missingId;
            }

            id = R.id.topRightAction;
            TextView topRightAction = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topRightAction == null) {
                break missingId;
            }

            id = R.id.weekLayout;
            LinearLayout weekLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (weekLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new GuideWeekBinding(
                    (LinearLayout) rootView,
                    topLeftAction,
                    topRightAction,
                    weekLayout
            );
        }
        // getResourceName converts the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
