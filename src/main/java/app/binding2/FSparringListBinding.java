/*
 * Binds the f_sparring_list layout, whose root is a SwipeRefreshLayout wrapping a RecyclerView.
 * Only the RecyclerView is looked up by id. The root fills both rootView and refreshLayout, so
 * those two fields refer to the same object and getRoot returns refreshLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class FSparringListBinding implements ViewBinding {

    private final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    private FSparringListBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView,
                                SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * A single lookup decides success: a non-null recyclerView always yields a binding, and a null
     * one always reaches the exception below.
     */
    public static FSparringListBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, view);
        if (recyclerView != null) {
            // Passing view twice makes refreshLayout and rootView the same instance. A root that
            // is not a SwipeRefreshLayout throws ClassCastException at the first cast.
            return new FSparringListBinding((SwipeRefreshLayout) view, recyclerView, (SwipeRefreshLayout) view);
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static FSparringListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FSparringListBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflated detached so bind receives the SwipeRefreshLayout root, which the casts above
        // require.
        View view = inflater.inflate(R.layout.f_sparring_list, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
