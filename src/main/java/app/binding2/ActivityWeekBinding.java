/*
 * Gives typed access to the activity_week layout. The inflate overloads inflate
 * R.layout.activity_week and pass the result to bind. bind finds topBarLayout and then weekLayout,
 * and throws naming the first one that is absent; otherwise it stores both with the root in final
 * fields. The top bar is wrapped in its own TopBarDarkBinding rather than kept as a plain view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * View binding for layout 'activity_week'.
 */
@SuppressWarnings("all")
public final class ActivityWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TopBarDarkBinding topBarLayout;

    @NonNull
    public final LinearLayout weekLayout;

    private ActivityWeekBinding(@NonNull LinearLayout rootView, @NonNull TopBarDarkBinding topBarLayout,
            @NonNull LinearLayout weekLayout) {
        this.rootView = rootView;
        this.topBarLayout = topBarLayout;
        this.weekLayout = weekLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here; attaching happens through addView,
        // which needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeekBinding bind(@NonNull View rootView) {
        int id;
        // If topBarLayout is missing, id still holds R.id.topBarLayout when the block is left, and
        // weekLayout is never looked up.
        missingId: {
        id = R.id.topBarLayout;
        View vtopBarLayout = ViewBindings.findChildViewById(id, rootView);
        if ((vtopBarLayout == null)) {
            break missingId;
        }
        final TopBarDarkBinding topBarLayout = TopBarDarkBinding.bind(vtopBarLayout);

        id = R.id.weekLayout;
        final LinearLayout weekLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if ((weekLayout == null)) {
            break missingId;
        }
        // Reached only when both lookups succeed; the cast requires the layout's root to be a
        // LinearLayout.
        return new ActivityWeekBinding((LinearLayout) rootView, topBarLayout, weekLayout);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: ".concat(missingId))));
    }
}
