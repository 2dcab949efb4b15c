/*
 * Binds the f_view_list layout, whose SwipeRefreshLayout root also serves as
 * viewListRefreshLayout, along with an ObservableRecyclerView found under it. inflate creates the
 * tree, and bind performs the single child lookup. It then returns the binding or throws with the
 * missing ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.observablescrollview.ObservableRecyclerView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class ViewListBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final ObservableRecyclerView viewListRecyclerView;

    /**
     * Same object as rootView; bind assigns the root itself here rather than looking up a child.
     */
    public final SwipeRefreshLayout viewListRefreshLayout;

    private ViewListBinding(SwipeRefreshLayout rootView,
            ObservableRecyclerView viewListRecyclerView,
            SwipeRefreshLayout viewListRefreshLayout) {
        this.rootView = rootView;
        this.viewListRecyclerView = viewListRecyclerView;
        this.viewListRefreshLayout = viewListRefreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ViewListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, then adds the root to parent only if asked; attachToParent true
        // with a null parent throws.
        View root = inflater.inflate(R.layout.f_view_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewListBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Only viewListRecyclerView can trigger the break, so it is the only ID this method can
        // report.
        missingId: {
            id = R.id.viewListRecyclerView;
            ObservableRecyclerView viewListRecyclerView = (ObservableRecyclerView) ViewBindings
                    .findChildViewById(id, rootView);
            if (viewListRecyclerView == null) {
                break missingId;
            }

            // A root that is not a SwipeRefreshLayout throws ClassCastException here, after the
            // recycler lookup has succeeded.
            SwipeRefreshLayout viewListRefreshLayout = (SwipeRefreshLayout) rootView;

            return new ViewListBinding((SwipeRefreshLayout) rootView, viewListRecyclerView,
                    viewListRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
