/*
 * Binds the text options dialog layout: a cancel label, a done label and a wheel view on a
 * LinearLayout root. inflate creates the tree and bind resolves the three IDs in order. bind then
 * returns the binding or throws with the resource name of the first ID that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.wheelview.widget.WheelView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class TextOptionsDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textOptionsCancel;

    public final TextView textOptionsDone;

    /**
     * Typed as the library's WheelView from its widget package, so a different wheel class under
     * this ID fails the cast in bind.
     */
    public final WheelView textOptionsWheelView;

    private TextOptionsDialogBinding(LinearLayout rootView, TextView textOptionsCancel,
            TextView textOptionsDone, WheelView textOptionsWheelView) {
        this.rootView = rootView;
        this.textOptionsCancel = textOptionsCancel;
        this.textOptionsDone = textOptionsDone;
        this.textOptionsWheelView = textOptionsWheelView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextOptionsDialogBinding inflate(LayoutInflater inflater) {
        // Yields a detached root without parent-derived layout params, left for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    public static TextOptionsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never does the attaching. The parent, if given, only shapes layout params,
        // and addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_text_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextOptionsDialogBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.textOptionsCancel;
            TextView textOptionsCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textOptionsCancel == null) {
                break missingId;
            }

            id = R.id.textOptionsDone;
            TextView textOptionsDone = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textOptionsDone == null) {
                break missingId;
            }

            id = R.id.textOptionsWheelView;
            WheelView textOptionsWheelView = (WheelView) ViewBindings.findChildViewById(id, rootView);
            if (textOptionsWheelView == null) {
                break missingId;
            }

            return new TextOptionsDialogBinding((LinearLayout) rootView, textOptionsCancel,
                    textOptionsDone, textOptionsWheelView);
        }
        // Example: with both text views present but no wheel view, id here is
        // R.id.textOptionsWheelView, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
