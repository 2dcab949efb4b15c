/*
 * Binds the adapter_chao_privilege item layout, whose root is a LinearLayout holding two
 * ImageViews and a TextView, to final typed fields. The inflate overloads delegate to bind, which
 * is also the entry point when a view tree already exists. bind checks the three children in
 * declaration order and builds the holder only when all of them are present. Otherwise it throws
 * with the resource name of the first child that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * ViewBinding implementation for R.layout.adapter_chao_privilege.
 */
public final class ChaoPrivilegeItemBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. bind fills it by casting the view it receives, so that view
     * must itself be the LinearLayout root of this layout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chaoPrivilegeChaoView;

    @NonNull
    public final ImageView chaoPrivilegePlusView;

    @NonNull
    public final TextView chaoPrivilegeValueView;

    private ChaoPrivilegeItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView chaoPrivilegeChaoView,
            @NonNull ImageView chaoPrivilegePlusView,
            @NonNull TextView chaoPrivilegeValueView) {
        this.rootView = rootView;
        this.chaoPrivilegeChaoView = chaoPrivilegeChaoView;
        this.chaoPrivilegePlusView = chaoPrivilegePlusView;
        this.chaoPrivilegeValueView = chaoPrivilegeValueView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChaoPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout_ attributes
        // against. Those params are left for whatever container later adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChaoPrivilegeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView separately keeps the root returned
        // by the inflater as the view that bind receives, whether or not it is attached.
        View root = inflater.inflate(R.layout.adapter_chao_privilege, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChaoPrivilegeItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a single exit for every failed lookup. Each check breaks to
        // the same error path below, and id records which lookup failed.
        missingId:
        {
            id = R.id.chaoPrivilegeChaoView;
            // Each cast assumes the layout declares this id on a view of the matching type. A
            // different widget under the same id throws ClassCastException rather than the
            // missing-view error.
            ImageView chaoPrivilegeChaoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (chaoPrivilegeChaoView == null) {
                break missingId;
            }

            id = R.id.chaoPrivilegePlusView;
            ImageView chaoPrivilegePlusView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (chaoPrivilegePlusView == null) {
                break missingId;
            }

            id = R.id.chaoPrivilegeValueView;
            TextView chaoPrivilegeValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chaoPrivilegeValueView == null) {
                break missingId;
            }

            // This point is reached only when all three lookups returned non-null, so every field
            // of the new binding is set.
            return new ChaoPrivilegeItemBinding((LinearLayout) rootView, chaoPrivilegeChaoView, chaoPrivilegePlusView, chaoPrivilegeValueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with a readable id name instead of returning a binding whose
        // fields would be null at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
