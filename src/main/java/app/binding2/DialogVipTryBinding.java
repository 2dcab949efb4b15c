/*
 * Wraps the dialog_vip_try layout, a RelativeLayout root holding a TextView and a BtnView, in a
 * binding with two public fields. inflate creates the tree and delegates to bind. bind fills both
 * fields once both ids are found; if one is missing, it throws an exception naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class DialogVipTryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView vipTipsView;

    /**
     * bind casts to the app's BtnView, so the view under R.id.vipTryView must be of that class or
     * a subclass.
     */
    @NonNull
    public final BtnView vipTryView;

    private DialogVipTryBinding(@NonNull RelativeLayout rootView, @NonNull TextView vipTipsView,
            @NonNull BtnView vipTryView) {
        this.rootView = rootView;
        this.vipTipsView = vipTipsView;
        this.vipTryView = vipTryView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipTryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipTryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Attaching happens through addView, so the
        // returned binding wraps the inflated root and not the parent.
        View root = inflater.inflate(R.layout.dialog_vip_try, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipTryBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.vipTipsView;
            TextView vipTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipTipsView == null) {
                break missingId;
            }

            // Reached only if vipTipsView was found. If both views are missing, the error
            // therefore names R.id.vipTipsView.
            id = R.id.vipTryView;
            BtnView vipTryView = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (vipTryView == null) {
                break missingId;
            }

            return new DialogVipTryBinding((RelativeLayout) rootView, vipTipsView, vipTryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
