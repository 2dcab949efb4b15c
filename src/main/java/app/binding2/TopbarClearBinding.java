/*
 * Binds topbar_clear, a RelativeLayout top bar with back, right icon, share and title views. It is
 * used on its own through inflate, and also as a nested binding that other bindings create by
 * calling bind on an included view. bind finds the three image views, takes the root itself as
 * topBarLayout, and then finds the title. Any missing id raises a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TopbarClearBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView back;

    public final ImageView rightIcon;

    public final ImageView share;

    /**
     * The same object as the root, so getRoot and topBarLayout return one view.
     */
    public final RelativeLayout topBarLayout;

    public final TextView topTitle;

    private TopbarClearBinding(RelativeLayout rootView, ImageView back,
            ImageView rightIcon, ImageView share,
            RelativeLayout topBarLayout, TextView topTitle) {
        this.rootView = rootView;
        this.back = back;
        this.rightIcon = rightIcon;
        this.share = share;
        this.topBarLayout = topBarLayout;
        this.topTitle = topTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TopbarClearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopbarClearBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false so inflate returns the RelativeLayout root bind expects; the
        // parent, if any, is added to by hand below.
        View root = inflater.inflate(R.layout.topbar_clear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopbarClearBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (share == null) {
                break missingId;
            }

            // The root view itself is the top bar layout.
            RelativeLayout topBarLayout = (RelativeLayout) rootView;

            // The root was just cast to RelativeLayout, so a root of another class throws
            // ClassCastException after back, rightIcon and share are found, before topTitle is
            // checked.
            id = R.id.topTitle;
            TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topTitle == null) {
                break missingId;
            }

            return new TopbarClearBinding((RelativeLayout) rootView, back, rightIcon, share,
                    topBarLayout, topTitle);
        }
        // Example: if back and rightIcon are found but share is null, id is R.id.share, the root
        // cast and topTitle lookup never run, and the message names share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
