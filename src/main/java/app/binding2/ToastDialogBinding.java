/*
 * Binds the R.layout.dialog_toast layout, whose root is a RelativeLayout with an ImageView and a
 * TextView as required children. inflate builds it and passes the root to bind, which looks up
 * both by ID and throws with the resource name of the first one missing.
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

public final class ToastDialogBinding implements ViewBinding {
    /**
     * RelativeLayout root; getRoot returns this class and bind casts to it.
     */
    private final RelativeLayout rootView;

    public final ImageView toastClose;

    public final TextView toastMessage;

    private ToastDialogBinding(RelativeLayout rootView, ImageView toastClose, TextView toastMessage) {
        this.rootView = rootView;
        this.toastClose = toastClose;
        this.toastMessage = toastMessage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ToastDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToastDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Returns the inflated root itself, since attachToRoot is false; attaching follows below
        // only if requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToastDialogBinding bind(View rootView) {
        int id;
        // toastClose is checked before toastMessage, so if both are missing the error names
        // toastClose.
        missingId: {
            id = R.id.toastClose;
            ImageView toastClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (toastClose == null) {
                break missingId;
            }

            id = R.id.toastMessage;
            TextView toastMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (toastMessage == null) {
                break missingId;
            }

            // Both children are non-null at this point; a root that is not a RelativeLayout fails
            // with ClassCastException here.
            return new ToastDialogBinding((RelativeLayout) rootView, toastClose, toastMessage);
        }
        // Turns the failing ID into its resource name so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
