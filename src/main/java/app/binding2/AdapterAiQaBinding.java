/*
 * Wraps the adapter_ai_qa layout, whose root is a FrameLayout rather than a LinearLayout. inflate
 * builds the tree, and bind looks up eight children by id in order, stopping at the first absent
 * one with a NullPointerException naming it. Four of the children are SCTextView from
 * com.cylazo.view, so the casts in bind require the layout to declare that class under those ids.
 * The public fields are fixed once bind succeeds.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The root type differs from the activity bindings here, so getRoot and the cast in bind use
 * FrameLayout.
 */
public final class AdapterAiQaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView aiItemTimeView;

    @NonNull
    public final LinearLayout aiQaHistoryItemLayout;

    @NonNull
    public final SCTextView aiQaItemCoinView;

    @NonNull
    public final SCTextView aiQaItemExpView;

    @NonNull
    public final SCTextView aiQaItemNumView;

    @NonNull
    public final SCTextView aiQaItemTextView;

    @NonNull
    public final LinearLayout aiQaItemView;

    @NonNull
    public final LinearLayout removeView;

    private AdapterAiQaBinding(@NonNull FrameLayout rootView, @NonNull TextView aiItemTimeView,
        @NonNull LinearLayout aiQaHistoryItemLayout, @NonNull SCTextView aiQaItemCoinView,
        @NonNull SCTextView aiQaItemExpView, @NonNull SCTextView aiQaItemNumView,
        @NonNull SCTextView aiQaItemTextView, @NonNull LinearLayout aiQaItemView,
        @NonNull LinearLayout removeView) {
        this.rootView = rootView;
        this.aiItemTimeView = aiItemTimeView;
        this.aiQaHistoryItemLayout = aiQaHistoryItemLayout;
        this.aiQaItemCoinView = aiQaItemCoinView;
        this.aiQaItemExpView = aiQaItemExpView;
        this.aiQaItemNumView = aiQaItemNumView;
        this.aiQaItemTextView = aiQaItemTextView;
        this.aiQaItemView = aiQaItemView;
        this.removeView = removeView;
    }

    /**
     * Typed as FrameLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAiQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent with attachToRoot false, so it returns this layout's own root for
     * bind. Attaching is then done by addView only when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static AdapterAiQaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_ai_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAiQaBinding bind(@NonNull View rootView) {
        // The first child that cannot be found ends binding with its resource name.
        int id;
        // Breaking out skips the constructor call and leaves id set to the failed lookup, for the
        // resource name read below.
        missingId: {
            id = R.id.aiItemTimeView;
            TextView aiItemTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiItemTimeView == null) {
                break missingId;
            }

            id = R.id.aiQaHistoryItemLayout;
            LinearLayout aiQaHistoryItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiQaHistoryItemLayout == null) {
                break missingId;
            }

            // SCTextView lookups fail with ClassCastException, not the missing-view message, if a
            // view exists under the id but is of another class.
            id = R.id.aiQaItemCoinView;
            SCTextView aiQaItemCoinView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaItemCoinView == null) {
                break missingId;
            }

            id = R.id.aiQaItemExpView;
            SCTextView aiQaItemExpView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaItemExpView == null) {
                break missingId;
            }

            id = R.id.aiQaItemNumView;
            SCTextView aiQaItemNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaItemNumView == null) {
                break missingId;
            }

            id = R.id.aiQaItemTextView;
            SCTextView aiQaItemTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiQaItemTextView == null) {
                break missingId;
            }

            id = R.id.aiQaItemView;
            LinearLayout aiQaItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiQaItemView == null) {
                break missingId;
            }

            // Last of the eight lookups: if it alone is missing, the seven earlier views were
            // found but the binding is still not created.
            id = R.id.removeView;
            LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (removeView == null) {
                break missingId;
            }

            // Argument order must follow the constructor. Several parameters share a type (four
            // SCTextView, three LinearLayout), so a swap would compile but store views in the
            // wrong fields.
            return new AdapterAiQaBinding((FrameLayout) rootView, aiItemTimeView,
                aiQaHistoryItemLayout, aiQaItemCoinView, aiQaItemExpView, aiQaItemNumView,
                aiQaItemTextView, aiQaItemView, removeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
