/*
 * Wraps the adapter_clock_info layout. inflate creates the tree, and bind looks up two SCTextView
 * children, tagView then textView, under a LinearLayout root, throwing a NullPointerException that
 * names the first one found missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterClockInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SCTextView tagView;

    @NonNull
    public final SCTextView textView;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private AdapterClockInfoBinding(@NonNull LinearLayout rootView, @NonNull SCTextView tagView,
        @NonNull SCTextView textView) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterClockInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly
     * after inflation.
     */
    @NonNull
    public static AdapterClockInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_clock_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterClockInfoBinding bind(@NonNull View rootView) {
        // The first child that cannot be found ends binding with its resource name.
        int id;
        // With both ids absent, only tagView is looked up and the message names it, because the
        // break skips the textView lookup.
        missingId: {
            id = R.id.tagView;
            SCTextView tagView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.textView;
            SCTextView textView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            return new AdapterClockInfoBinding((LinearLayout) rootView, tagView, textView);
        }
        // getResourceName returns the full package:type/entry name, so the message ends with, for
        // example, id/textView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
