/*
 * Binds the R.layout.f_live layout, whose root is a SwipeRefreshLayout containing a MyWebView.
 * bind treats the root itself as the swipe layout and looks up only the web view by ID, so the
 * swipeRefreshLayout field and getRoot return the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.MyWebView;
import app.util2.ViewBindings;

public final class LiveWebViewBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    /**
     * Same object as rootView; bind fills both from the single root argument.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final MyWebView webView;

    private LiveWebViewBinding(SwipeRefreshLayout rootView,
            SwipeRefreshLayout swipeRefreshLayout, MyWebView webView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static LiveWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so the root is returned rather than parent; attaching happens
        // below only if requested.
        View root = inflater.inflate(R.layout.f_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LiveWebViewBinding bind(View rootView) {
        // The root view itself is the swipe refresh layout
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

        // The cast above runs before this lookup, so a root of another class throws
        // ClassCastException even when the web view is present.
        int id;
        missingId: {
            id = R.id.webView;
            MyWebView webView = (MyWebView) ViewBindings.findChildViewById(id, rootView);
            if (webView == null) {
                break missingId;
            }

            // The root is cast a second time here, giving the same object already passed as
            // swipeRefreshLayout.
            return new LiveWebViewBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout,
                    webView);
        }
        // With only one lookup, reaching this line always means the webView ID was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
