/*
 * Binds the adapter_session_system layout, a LinearLayout root, to three TextViews for content,
 * time and title. inflate builds the view tree and hands the root to bind. bind requires all three
 * children and reports the first missing one by resource name in a NullPointerException.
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

public final class SessionSystemItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView sessionSystemContent;

    public final TextView sessionSystemTime;

    public final TextView sessionSystemTitle;

    private SessionSystemItemBinding(LinearLayout rootView, TextView sessionSystemContent,
            TextView sessionSystemTime, TextView sessionSystemTitle) {
        this.rootView = rootView;
        this.sessionSystemContent = sessionSystemContent;
        this.sessionSystemTime = sessionSystemTime;
        this.sessionSystemTitle = sessionSystemTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root receives no layout params derived from a container.
     */
    public static SessionSystemItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SessionSystemItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so bind always gets the layout root. addView attaches it
        // afterwards when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_session_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SessionSystemItemBinding bind(View rootView) {
        int id;
        // Checks run content, time, title; the failing id is kept in id by each break. For
        // example, a missing sessionSystemTime yields a message naming R.id.sessionSystemTime.
        missingId: {
            id = R.id.sessionSystemContent;
            TextView sessionSystemContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sessionSystemContent == null) {
                break missingId;
            }

            id = R.id.sessionSystemTime;
            TextView sessionSystemTime = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sessionSystemTime == null) {
                break missingId;
            }

            id = R.id.sessionSystemTitle;
            TextView sessionSystemTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sessionSystemTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new SessionSystemItemBinding((LinearLayout) rootView, sessionSystemContent,
                    sessionSystemTime, sessionSystemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
