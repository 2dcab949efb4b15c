/*
 * Wraps the views of the activity_content layout in one object with final references. bind looks
 * up a text view and an included top bar by resource id under a given root, and the inflate
 * overloads build the layout first and then hand it to bind. A missing child aborts binding with a
 * NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_content.xml
 */
public final class ActivityContentBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout, so a root of any other type fails with
     * ClassCastException when the binding is built.
     */
    private final LinearLayout rootView;

    public final TextView contentTextView;

    /**
     * Not a view but a nested binding, built by TopbarDarkCenterTitleBinding.bind from the view
     * found under R.id.topBarLayout.
     */
    public final TopbarDarkCenterTitleBinding topBarLayout;

    private ActivityContentBinding(LinearLayout rootView, TextView contentTextView, TopbarDarkCenterTitleBinding topBarLayout) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.topBarLayout = topBarLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityContentBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // holding the one that was missing.
        missingId: {
        TextView contentTextView;
        id = R.id.contentTextView;
        contentTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if (contentTextView == null) break missingId;

        TopbarDarkCenterTitleBinding topBarLayout;
        id = R.id.topBarLayout;
        View topBarLayoutView = ViewBindings.findChildViewById(id, rootView);
        if (topBarLayoutView == null) break missingId;
        topBarLayout = TopbarDarkCenterTitleBinding.bind(topBarLayoutView);

        return new ActivityContentBinding((LinearLayout) rootView, contentTextView, topBarLayout);
        }
        // Reached only through a break: if contentTextView is found but the top bar is not, id is
        // R.id.topBarLayout and the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static ActivityContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while never attaching here lets the inflater use the parent's layout
        // params.
        View root = inflater.inflate(R.layout.activity_content, parent, false);
        // A true flag needs a non-null parent, because the addView call goes through it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
