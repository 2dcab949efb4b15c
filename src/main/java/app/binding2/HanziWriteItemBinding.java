/*
 * Binds the adapter_hanzi_write item layout, a FrameLayout root with one ImageView and one
 * TextView, to final fields. The inflate overloads create the tree and delegate to bind. bind
 * looks up both children and constructs the holder only when both exist, throwing otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * ViewBinding implementation for R.layout.adapter_hanzi_write.
 */
public final class HanziWriteItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView hanziWriteImageView;

    @NonNull
    public final TextView hanziWriteTextView;

    /**
     * Reached only from bind, once both children have been found.
     */
    private HanziWriteItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView hanziWriteImageView,
            @NonNull TextView hanziWriteTextView) {
        this.rootView = rootView;
        this.hanziWriteImageView = hanziWriteImageView;
        this.hanziWriteTextView = hanziWriteTextView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HanziWriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HanziWriteItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, so it always returns the layout's own root.
        // addView then attaches that root when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_hanzi_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HanziWriteItemBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups write id before searching. When one of them returns null, the break leaves
        // its id available for the message below.
        missingId:
        {
            id = R.id.hanziWriteImageView;
            ImageView hanziWriteImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (hanziWriteImageView == null) {
                break missingId;
            }

            id = R.id.hanziWriteTextView;
            TextView hanziWriteTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (hanziWriteTextView == null) {
                break missingId;
            }

            // Only reached when both views were found. The root cast fails with ClassCastException
            // if the bound view is not a FrameLayout.
            return new HanziWriteItemBinding((FrameLayout) rootView, hanziWriteImageView, hanziWriteTextView);
        }
        // Example: if R.id.hanziWriteImageView is found but R.id.hanziWriteTextView is not, id
        // holds the text view's id and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
