/*
 * Binds the layout_ai_type layout: a FrameLayout root with an icon ImageView, an item LinearLayout
 * and an SCTextView. Bind resolves the three ids in order and returns a binding only when all are
 * non-null. Otherwise it throws with the first missing id's resource name. Both inflate overloads
 * create the view detached and finish in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;

public final class LayoutAiTypeBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ImageView aiTypeIconView;
    public final LinearLayout aiTypeItemView;
    public final SCTextView aiTypeTextView;

    private LayoutAiTypeBinding(FrameLayout rootView, ImageView aiTypeIconView,
                                LinearLayout aiTypeItemView, SCTextView aiTypeTextView) {
        this.rootView = rootView;
        this.aiTypeIconView = aiTypeIconView;
        this.aiTypeItemView = aiTypeItemView;
        this.aiTypeTextView = aiTypeTextView;
    }

    /**
     * The three lookups are nested, so each runs only after the previous succeeded. For example, a
     * missing aiTypeItemView stops the chain before aiTypeTextView is ever searched.
     */
    public static LayoutAiTypeBinding bind(View view) {
        int id = R.id.aiTypeIconView;
        ImageView aiTypeIconView = (ImageView) ViewBindings.findChildViewById(id, view);
        if (aiTypeIconView != null) {
            id = R.id.aiTypeItemView;
            LinearLayout aiTypeItemView = (LinearLayout) ViewBindings.findChildViewById(id, view);
            if (aiTypeItemView != null) {
                id = R.id.aiTypeTextView;
                // The cast requires the view with this id to be an SCTextView or a subclass. A
                // plain TextView there throws ClassCastException rather than the missing-view
                // error.
                SCTextView aiTypeTextView = (SCTextView) ViewBindings.findChildViewById(id, view);
                if (aiTypeTextView != null) {
                    return new LayoutAiTypeBinding((FrameLayout) view, aiTypeIconView, aiTypeItemView, aiTypeTextView);
                }
            }
        }
        // Reached when any of the three lookups returned null. id names the first of those, never
        // a later one.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static LayoutAiTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAiTypeBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflated detached, then attached by hand below, so bind always gets the FrameLayout
        // root.
        View view = inflater.inflate(R.layout.layout_ai_type, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
