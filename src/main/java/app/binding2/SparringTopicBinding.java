/*
 * Wraps the layout_sparring_topic layout: a LinearLayout root holding two TextViews found by ID.
 * inflate produces the root and hands it to bind, which looks up the two views in order and calls
 * the private constructor only when both exist. A missing view ends bind with a
 * NullPointerException that names its resource, so a returned binding's fields are never null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SparringTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sparringTopicTitleView;

    @NonNull
    public final TextView sparringTopicTranslationView;

    private SparringTopicBinding(@NonNull LinearLayout rootView,
        @NonNull TextView sparringTopicTitleView,
        @NonNull TextView sparringTopicTranslationView) {
        this.rootView = rootView;
        this.sparringTopicTitleView = sparringTopicTitleView;
        this.sparringTopicTranslationView = sparringTopicTranslationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SparringTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater ignores the root's layout_ attributes and the root
        // carries no layout params from XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SparringTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is added to it by hand
        // after inflation rather than by the inflater.
        View root = inflater.inflate(R.layout.layout_sparring_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SparringTopicBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // If only the translation view is missing, the title lookup passes, id is then
        // R.id.sparringTopicTranslationView, and that resource name appears in the exception.
        missingId: {
            id = R.id.sparringTopicTitleView;
            TextView sparringTopicTitleView = ViewBindings.findChildViewById(id, rootView);
            if (sparringTopicTitleView == null) {
                break missingId;
            }

            id = R.id.sparringTopicTranslationView;
            TextView sparringTopicTranslationView = ViewBindings.findChildViewById(id, rootView);
            if (sparringTopicTranslationView == null) {
                break missingId;
            }

            return new SparringTopicBinding((LinearLayout) rootView, sparringTopicTitleView,
                sparringTopicTranslationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
