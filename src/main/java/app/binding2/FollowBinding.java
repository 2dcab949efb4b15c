/*
 * Binds activity_follow, a FrameLayout holding a FollowListView and an included dark top bar. bind
 * finds the list first and then the top bar view. It wraps the top bar with TopBarDarkBinding.bind
 * before building the instance. The first missing id is reported in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cylazo.R;
import com.cylazo.talk.view.FollowListView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class FollowBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FollowListView followListView;

    /**
     * A nested binding; callers reach the top bar's children through it instead of through
     * separate fields here.
     */
    public final TopBarDarkBinding topBarLayout;

    private FollowBinding(FrameLayout rootView, FollowListView followListView,
            TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.followListView = followListView;
        this.topBarLayout = topBarLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FollowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false so inflate returns the FrameLayout root itself; attaching to
        // parent happens by hand just below.
        View root = inflater.inflate(R.layout.activity_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FollowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.followListView;
            FollowListView followListView = (FollowListView) ViewBindings.findChildViewById(id, rootView);
            if (followListView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // Created only after the top bar view was found non-null, so TopBarDarkBinding.bind is
            // never handed null from here.
            TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

            return new FollowBinding((FrameLayout) rootView, followListView, binding_topBarLayout);
        }
        // Example: if followListView is missing, the top bar is never looked up and the message
        // names followListView, even if the top bar is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
