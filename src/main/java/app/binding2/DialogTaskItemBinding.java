/*
 * Binds the dialog_task_item layout's two SCTextView children, a number view and a title view,
 * under a LinearLayout root. inflate creates the tree, and bind resolves both children by ID or
 * fails, naming the first absent one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;

public final class DialogTaskItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Declared as SCTextView, so the layout must use that class for this ID or the cast in bind
     * throws.
     */
    public final SCTextView numView;

    public final SCTextView titleView;

    private DialogTaskItemBinding(LinearLayout rootView, SCTextView numView, SCTextView titleView) {
        this.rootView = rootView;
        this.numView = numView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTaskItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTaskItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the root to parent afterwards only when requested;
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.dialog_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTaskItemBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // numView is looked up before titleView, so it is the one reported when both are absent.
        missingId: {
            id = R.id.numView;
            SCTextView numView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (numView == null) {
                break missingId;
            }

            id = R.id.titleView;
            SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            return new DialogTaskItemBinding((LinearLayout) rootView, numView, titleView);
        }
        // Only reachable by a break, with id set to the failed lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
