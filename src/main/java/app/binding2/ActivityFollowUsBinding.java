/*
 * Inflates or wraps the follow-us layout, a LinearLayout root holding a list and a dark top bar.
 * bind finds the list, then finds the top bar's include root and passes it to
 * TopBarDarkBinding.bind. That call's own lookups of back, iconRight, topRightAction and topTitle
 * must also succeed before the constructor runs.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

// Activity 布局绑定：统一管理公开视图引用。
public final class ActivityFollowUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed binding of the included dark top bar; its views are reached as topBarLayout.back,
     * topBarLayout.topTitle and so on.
     */
    @NonNull
    public final TopBarDarkBinding topBarLayout;

    private ActivityFollowUsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_follow_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowUsBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first missing one is reported by its resource name.
        int id;
        // If recyclerView is absent, the break leaves id as R.id.recyclerView and the top bar is
        // never examined.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // A view missing inside the top bar is reported by TopBarDarkBinding.bind under that
            // inner id, not under topBarLayout.
            TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

            return new ActivityFollowUsBinding((LinearLayout) rootView, recyclerView,
                    binding_topBarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
