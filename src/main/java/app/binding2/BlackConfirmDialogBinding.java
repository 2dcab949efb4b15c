/*
 * Binds the R.layout.dialog_black_confirm layout, a LinearLayout root with three required TextView
 * children, to typed fields. inflate builds the layout, adds it to a parent if asked, and passes
 * the root to bind. bind finds each child by ID and either builds the object or throws with the
 * name of the first ID it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class BlackConfirmDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView dialogBlackConfirmCancel;

    public final TextView dialogBlackConfirmOk;

    public final TextView dialogBlackConfirmTitle;

    /**
     * Only bind calls this, after all three lookups succeeded, so every field is non-null.
     */
    private BlackConfirmDialogBinding(LinearLayout rootView, TextView dialogBlackConfirmCancel,
            TextView dialogBlackConfirmOk, TextView dialogBlackConfirmTitle) {
        this.rootView = rootView;
        this.dialogBlackConfirmCancel = dialogBlackConfirmCancel;
        this.dialogBlackConfirmOk = dialogBlackConfirmOk;
        this.dialogBlackConfirmTitle = dialogBlackConfirmTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BlackConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlackConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout's own root, which bind
        // needs, rather than parent.
        View root = inflater.inflate(R.layout.dialog_black_confirm, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlackConfirmDialogBinding bind(View rootView) {
        int id;
        // Checks run in the order cancel, ok, title; id is set before each one so a break leaves
        // the failing ID in place for the error below.
        missingId: {
            id = R.id.dialogBlackConfirmCancel;
            TextView dialogBlackConfirmCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogBlackConfirmCancel == null) {
                break missingId;
            }

            id = R.id.dialogBlackConfirmOk;
            TextView dialogBlackConfirmOk = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogBlackConfirmOk == null) {
                break missingId;
            }

            id = R.id.dialogBlackConfirmTitle;
            TextView dialogBlackConfirmTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogBlackConfirmTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after the children are found, so a
            // missing child is reported before a wrong root type.
            return new BlackConfirmDialogBinding((LinearLayout) rootView,
                    dialogBlackConfirmCancel, dialogBlackConfirmOk, dialogBlackConfirmTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
