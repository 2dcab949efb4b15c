/*
 * Binds the adapter_vip_lock layout: an icon image and a title text inside its own title frame,
 * all under a FrameLayout root. inflate builds the views and calls bind, which finds the three
 * children by id in order. The binding is created only when all three exist; otherwise bind
 * throws, naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class VipLockBinding implements ViewBinding {
    /**
     * A FrameLayout root, returned by getRoot. bind casts the given view to this type.
     */
    private final FrameLayout rootView;

    public final ImageView iconView;

    /**
     * A second FrameLayout, found by its own id, so it is a separate view from rootView.
     */
    public final FrameLayout titleLayout;

    public final SCTextView titleView;

    private VipLockBinding(FrameLayout rootView, ImageView iconView, FrameLayout titleLayout,
            SCTextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VipLockBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static VipLockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the addView
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_vip_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VipLockBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // Checks run icon first, then title frame, then title. A null result breaks out, so
            // later views are not searched.
            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            FrameLayout titleLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            // The cast assumes an SCTextView under this id. A different view type throws
            // ClassCastException rather than the missing-view error.
            SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            return new VipLockBinding((FrameLayout) rootView, iconView, titleLayout, titleView);
        }
        // Reached only through a break. id identifies the view that was not found, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
