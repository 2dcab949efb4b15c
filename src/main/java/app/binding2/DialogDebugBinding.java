/*
 * Holds typed references to the views of the dialog_debug layout: a close image, an editable
 * content field and an OK text under a LinearLayout root. Both inflate overloads create the layout
 * and pass its root to bind, which looks up the three children in a fixed order and stops at the
 * first one absent. The fields are final and set once in the private constructor, so an instance
 * exists only when every child was found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class DialogDebugBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView dialogDebugClose;
    public final EditText dialogDebugContent;
    public final TextView dialogDebugOk;

    private DialogDebugBinding(LinearLayout rootView, ImageView dialogDebugClose,
                               EditText dialogDebugContent, TextView dialogDebugOk) {
        this.rootView = rootView;
        this.dialogDebugClose = dialogDebugClose;
        this.dialogDebugContent = dialogDebugContent;
        this.dialogDebugOk = dialogDebugOk;
    }

    /**
     * The id variable always holds the id last tried, so a null lookup reports exactly that child.
     * For example, if close is found but content is null, id is still dialogDebugContent and the
     * message names it. The root cast throws ClassCastException if the view is not a LinearLayout.
     */
    public static DialogDebugBinding bind(View view) {
        int id = R.id.dialogDebugClose;
        ImageView close = (ImageView) ViewBindings.findChildViewById(id, view);
        if (close != null) {
            id = R.id.dialogDebugContent;
            EditText content = (EditText) ViewBindings.findChildViewById(id, view);
            if (content != null) {
                id = R.id.dialogDebugOk;
                TextView ok = (TextView) ViewBindings.findChildViewById(id, view);
                if (ok != null) {
                    return new DialogDebugBinding((LinearLayout) view, close, content, ok);
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static DialogDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDebugBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false keeps the return value as the inflated root rather
        // than the parent, which bind needs. A non-null parent still supplies layout params.
        View view = inflater.inflate(R.layout.dialog_debug, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
