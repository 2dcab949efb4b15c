/*
 * Wraps the activity_ai_history layout in a typed holder. inflate builds the view tree and hands
 * its root to bind. bind looks up a RecyclerView, a SwipeRefreshLayout and an included top bar by
 * id and stores them in final fields beside the LinearLayout root. Callers then reach the children
 * through those fields and the whole tree through getRoot().
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AiHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView aiHistoryRecyclerView;

    @NonNull
    public final SwipeRefreshLayout listRefreshLayout;

    @NonNull
    public final TopBarDarkBinding topBarLayout;

    /**
     * Private, so instances come only from bind, which calls this after every child has been
     * found; none of the fields can therefore be null.
     */
    private AiHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView aiHistoryRecyclerView,
            @NonNull SwipeRefreshLayout listRefreshLayout, @NonNull TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.aiHistoryRecyclerView = aiHistoryRecyclerView;
        this.listRefreshLayout = listRefreshLayout;
        this.topBarLayout = topBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root
        // element's layout_ attributes are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so that the inflater returns the layout's own root,
        // which is what bind needs. A given parent only supplies layout params here, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_ai_history, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiHistoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.aiHistoryRecyclerView;
            RecyclerView aiHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (aiHistoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.listRefreshLayout;
            SwipeRefreshLayout listRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
            if (listRefreshLayout == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            // Fetched as a plain View because it is stored as a nested binding, not as a view;
            // TopBarDarkBinding.bind wraps it on the next step.
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

            return new AiHistoryBinding((LinearLayout) rootView, aiHistoryRecyclerView,
                    listRefreshLayout, binding_topBarLayout);
        }
        // Example: if the recycler view is found but listRefreshLayout is not, id still holds
        // R.id.listRefreshLayout here, so the message names that view. getResourceName throws
        // Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
