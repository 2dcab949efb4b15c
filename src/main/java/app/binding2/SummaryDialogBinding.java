/*
 * Provides typed fields for the R.layout.dialog_summary layout, a LinearLayout root with one
 * ImageView, two plain Views and four TextViews. inflate builds the tree and calls bind. bind
 * checks the seven child IDs in a fixed order and returns a binding only when all exist; otherwise
 * it throws with the first missing ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class SummaryDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    /**
     * summaryCloseView and summaryTopView are kept as plain View, so bind does no cast for them
     * and any view class with these IDs is accepted.
     */
    public final View summaryCloseView;

    public final TextView summaryCurrentLevel;

    public final TextView summaryStartLevel;

    public final View summaryTopView;

    public final TextView summaryTrView;

    public final TextView summaryView;

    /**
     * Private; reached only from bind once all seven children are found.
     */
    private SummaryDialogBinding(LinearLayout rootView, ImageView icon, View summaryCloseView,
            TextView summaryCurrentLevel, TextView summaryStartLevel, View summaryTopView,
            TextView summaryTrView, TextView summaryView) {
        this.rootView = rootView;
        this.icon = icon;
        this.summaryCloseView = summaryCloseView;
        this.summaryCurrentLevel = summaryCurrentLevel;
        this.summaryStartLevel = summaryStartLevel;
        this.summaryTopView = summaryTopView;
        this.summaryTrView = summaryTrView;
        this.summaryView = summaryView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, returning a detached root.
     */
    public static SummaryDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SummaryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating without attaching keeps the return value as the layout's root so bind searches
        // inside it; parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_summary, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on a break it names the view that was not found.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.summaryCloseView;
            // No cast here, so this step can fail only through a missing view, never through a
            // wrong class.
            View summaryCloseView = ViewBindings.findChildViewById(id, rootView);
            if (summaryCloseView == null) {
                break missingId;
            }

            id = R.id.summaryCurrentLevel;
            TextView summaryCurrentLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (summaryCurrentLevel == null) {
                break missingId;
            }

            id = R.id.summaryStartLevel;
            TextView summaryStartLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (summaryStartLevel == null) {
                break missingId;
            }

            id = R.id.summaryTopView;
            View summaryTopView = ViewBindings.findChildViewById(id, rootView);
            if (summaryTopView == null) {
                break missingId;
            }

            id = R.id.summaryTrView;
            TextView summaryTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (summaryTrView == null) {
                break missingId;
            }

            id = R.id.summaryView;
            TextView summaryView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (summaryView == null) {
                break missingId;
            }

            // The root is cast last, after all children are found.
            return new SummaryDialogBinding((LinearLayout) rootView, icon, summaryCloseView,
                    summaryCurrentLevel, summaryStartLevel, summaryTopView, summaryTrView,
                    summaryView);
        }
        // For example, with summaryTopView missing, the four earlier lookups passed and the error
        // names summaryTopView's ID; summaryTrView and summaryView are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
