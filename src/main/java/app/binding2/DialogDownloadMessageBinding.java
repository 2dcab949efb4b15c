/*
 * Holds typed references to the views of the dialog_download_message layout, so callers can reach
 * its action button, check box, check row and title without repeated lookups. Either inflate
 * overload creates the layout and passes its root to bind. bind resolves every child by ID and
 * builds the instance, and it can also be called directly on a root that is already inflated. All
 * references are final and set once at construction, so a binding always reflects the single tree
 * it was made from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

public final class DialogDownloadMessageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final BtnView dialogDownloadMessageAction;

    public final CheckBox dialogDownloadMessageCheckBox;

    public final LinearLayout dialogDownloadMessageCheckLayout;

    public final TextView dialogDownloadMessageTitle;

    /**
     * Private, so instances come only from bind, and bind calls it only after every argument has
     * passed its null check.
     */
    private DialogDownloadMessageBinding(LinearLayout rootView, BtnView dialogDownloadMessageAction,
            CheckBox dialogDownloadMessageCheckBox, LinearLayout dialogDownloadMessageCheckLayout,
            TextView dialogDownloadMessageTitle) {
        this.rootView = rootView;
        this.dialogDownloadMessageAction = dialogDownloadMessageAction;
        this.dialogDownloadMessageCheckBox = dialogDownloadMessageCheckBox;
        this.dialogDownloadMessageCheckLayout = dialogDownloadMessageCheckLayout;
        this.dialogDownloadMessageTitle = dialogDownloadMessageTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static DialogDownloadMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDownloadMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches manually below, so the returned
        // root is the inflated layout itself rather than the parent. A parent, when given, still
        // supplies layout params. If attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.dialog_download_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDownloadMessageBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below with id
        // still holding the ID that failed. For example, if both the check box and the title are
        // absent, the check box is reported because it is checked first.
        missingId: {
            id = R.id.dialogDownloadMessageAction;
            BtnView dialogDownloadMessageAction = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (dialogDownloadMessageAction == null) {
                break missingId;
            }

            id = R.id.dialogDownloadMessageCheckBox;
            CheckBox dialogDownloadMessageCheckBox = (CheckBox) ViewBindings.findChildViewById(id, rootView);
            if (dialogDownloadMessageCheckBox == null) {
                break missingId;
            }

            id = R.id.dialogDownloadMessageCheckLayout;
            LinearLayout dialogDownloadMessageCheckLayout = (LinearLayout) ViewBindings.findChildViewById(id,
                    rootView);
            if (dialogDownloadMessageCheckLayout == null) {
                break missingId;
            }

            id = R.id.dialogDownloadMessageTitle;
            TextView dialogDownloadMessageTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogDownloadMessageTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogDownloadMessageBinding((LinearLayout) rootView, dialogDownloadMessageAction,
                    dialogDownloadMessageCheckBox, dialogDownloadMessageCheckLayout,
                    dialogDownloadMessageTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its qualified
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
