/*
 * Binds the two children of R.layout.adapter_lang, a View and a TextView, under a LinearLayout
 * root. inflate creates the tree and passes it to bind, which either builds the binding or throws,
 * naming the missing child.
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

public final class LangItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View, so any widget type with this ID satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView value;

    private LangItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.line = line;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for the addView call below. Here parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.adapter_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If line is missing, id stays R.id.line and value is never looked up. If only value is
        // missing, the message names value.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(id, rootView);
            if (line == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(id, rootView);
            if (value == null) {
                break missingId;
            }

            // The LinearLayout cast runs after both lookups pass, so a wrong root type throws
            // ClassCastException, not the missing-view error.
            return new LangItemBinding((LinearLayout) rootView, line, value);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
