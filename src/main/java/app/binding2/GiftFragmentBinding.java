/*
 * Binds the gift screen layout, whose root is a SwipeRefreshLayout containing a RecyclerView. Only
 * the RecyclerView is looked up by ID. The refresh layout field reuses the root, so getRoot and
 * giftRefreshLayout return the same object.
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

public final class GiftFragmentBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final RecyclerView giftRecyclerView;

    public final SwipeRefreshLayout giftRefreshLayout;

    private GiftFragmentBinding(SwipeRefreshLayout rootView, RecyclerView giftRecyclerView,
            SwipeRefreshLayout giftRefreshLayout) {
        this.rootView = rootView;
        this.giftRecyclerView = giftRecyclerView;
        this.giftRefreshLayout = giftRefreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static GiftFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GiftFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and attaching afterwards lets the parent supply layout params while
        // addView does the actual attach. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.f_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GiftFragmentBinding bind(View rootView) {
        // The root view itself serves as the refresh layout.
        int id;
        missingId: {
            id = R.id.giftRecyclerView;
            RecyclerView giftRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (giftRecyclerView == null) {
                break missingId;
            }

            // No lookup or null check is needed here, but if the inflated root is not a
            // SwipeRefreshLayout this cast throws ClassCastException before any binding is made.
            SwipeRefreshLayout giftRefreshLayout = (SwipeRefreshLayout) rootView;

            return new GiftFragmentBinding((SwipeRefreshLayout) rootView, giftRecyclerView, giftRefreshLayout);
        }
        // Reached only through break, with id still equal to R.id.giftRecyclerView, the one ID
        // this method can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
