/*
 * Binds the recycler_more layout, whose root is a SwipeRefreshLayout wrapping a single
 * RecyclerView. The inflate methods inflate it and pass the root to bind. Only the list needs a
 * lookup, because the refresh layout is the root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class RecyclerMoreBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private RecyclerMoreBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static RecyclerMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.recycler_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A single required child means no labeled block is needed; the missing-view error is thrown
     * inline.
     */
    public static RecyclerMoreBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No lookup is needed here, so refreshLayout and getRoot return the same object, and a
        // root of any other class throws ClassCastException.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        return new RecyclerMoreBinding((SwipeRefreshLayout) rootView, recyclerView, refreshLayout);
    }
}
