/*
 * Gives typed access to the topbar_dark_center_title layout: a back icon, a right icon, a
 * right-side text action and a title. The inflate methods inflate the layout and delegate to bind.
 * bind resolves all four views and fails with the name of the first missing one. The resulting
 * holder is immutable, so callers configure the bar through its public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class TopbarDarkCenterTitleBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView back;

    public final ImageView iconRight;

    public final TextView topRightAction;

    public final TextView topTitle;

    /**
     * Reached only from bind, so every field is guaranteed to be non-null.
     */
    private TopbarDarkCenterTitleBinding(RelativeLayout rootView, ImageView back,
            ImageView iconRight, TextView topRightAction, TextView topTitle) {
        this.rootView = rootView;
        this.back = back;
        this.iconRight = iconRight;
        this.topRightAction = topRightAction;
        this.topTitle = topTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TopbarDarkCenterTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopbarDarkCenterTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is left false so that the optional manual addView below is the only way the view
        // joins the parent.
        View root = inflater.inflate(R.layout.topbar_dark_center_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root holding back, iconRight, topRightAction and topTitle with the
     * expected classes; a wrong class throws ClassCastException.
     */
    public static TopbarDarkCenterTitleBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks here with id set to that view's ID, so checks stop at the
        // first gap.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.iconRight;
            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.topRightAction;
            TextView topRightAction = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topRightAction == null) {
                break missingId;
            }

            id = R.id.topTitle;
            TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topTitle == null) {
                break missingId;
            }

            return new TopbarDarkCenterTitleBinding((RelativeLayout) rootView, back, iconRight, topRightAction, topTitle);
        }
        // Looks up the resource name of the failed ID for the message, so the error shows a
        // readable name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
