/*
 * Binds the dialog_lesson_version layout: a LinearLayout root with a close image and an update
 * text. Inflate creates the layout detached, optionally adds it to a parent, then hands it to
 * bind, which requires both children and throws otherwise. The resulting object only keeps
 * references and installs no listeners.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class DialogLessonVersionBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView dialogLessonVersionClose;
    public final TextView dialogLessonVersionUpdate;

    private DialogLessonVersionBinding(LinearLayout rootView, ImageView dialogLessonVersionClose,
                                       TextView dialogLessonVersionUpdate) {
        this.rootView = rootView;
        this.dialogLessonVersionClose = dialogLessonVersionClose;
        this.dialogLessonVersionUpdate = dialogLessonVersionUpdate;
    }

    /**
     * The two lookups run in order, and a null from either leaves id pointing at that child. For
     * example, close present and update missing reports dialogLessonVersionUpdate.
     */
    public static DialogLessonVersionBinding bind(View view) {
        int id = R.id.dialogLessonVersionClose;
        ImageView close = (ImageView) ViewBindings.findChildViewById(id, view);
        if (close != null) {
            id = R.id.dialogLessonVersionUpdate;
            TextView update = (TextView) ViewBindings.findChildViewById(id, view);
            if (update != null) {
                return new DialogLessonVersionBinding((LinearLayout) view, close, update);
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id is unknown.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static DialogLessonVersionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLessonVersionBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.dialog_lesson_version, parent, false);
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
