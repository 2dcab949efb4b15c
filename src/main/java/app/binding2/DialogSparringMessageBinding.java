/*
 * Wraps the dialog_sparring_message layout, giving direct access to its close and content text
 * views under a LinearLayout root. The inflate overloads build the tree and hand it to bind. bind
 * resolves both children by ID or throws, naming the one it could not find.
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

public final class DialogSparringMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView sparringMessageCloseView;

    public final TextView sparringMessageContentView;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private DialogSparringMessageBinding(LinearLayout rootView, TextView sparringMessageCloseView,
            TextView sparringMessageContentView) {
        this.rootView = rootView;
        this.sparringMessageCloseView = sparringMessageCloseView;
        this.sparringMessageContentView = sparringMessageContentView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSparringMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSparringMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and then added to parent only if attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sparring_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSparringMessageBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The close view is checked before the content view, so when both are missing, the close
        // view's ID is reported.
        missingId: {
            id = R.id.sparringMessageCloseView;
            TextView sparringMessageCloseView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringMessageCloseView == null) {
                break missingId;
            }

            id = R.id.sparringMessageContentView;
            TextView sparringMessageContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringMessageContentView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogSparringMessageBinding((LinearLayout) rootView,
                    sparringMessageCloseView, sparringMessageContentView);
        }
        // The message joins the fixed prefix with the qualified resource name of the absent view,
        // giving the maintainer the exact ID to restore in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
