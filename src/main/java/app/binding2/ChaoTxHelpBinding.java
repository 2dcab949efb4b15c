/*
 * Binds the adapter_chao_tx_help layout, a LinearLayout root holding two required TextViews for
 * content and title. inflate creates the tree and hands it to bind, which resolves both ids,
 * content first, and throws naming the first one absent.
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

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChaoTxHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chaoTxHelpContentView;

    @NonNull
    public final TextView chaoTxHelpTitleView;

    private ChaoTxHelpBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chaoTxHelpContentView, @NonNull TextView chaoTxHelpTitleView) {
        this.rootView = rootView;
        this.chaoTxHelpContentView = chaoTxHelpContentView;
        this.chaoTxHelpTitleView = chaoTxHelpTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChaoTxHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // This is detached inflation: no parent is given, so the caller must add getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChaoTxHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the LinearLayout root rather than the parent. A true
        // attachToParent then adds the root manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_chao_tx_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChaoTxHelpBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, for the error below.
        int id;
        missingId: {
            id = R.id.chaoTxHelpContentView;
            TextView chaoTxHelpContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chaoTxHelpContentView == null) {
                break missingId;
            }

            id = R.id.chaoTxHelpTitleView;
            TextView chaoTxHelpTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chaoTxHelpTitleView == null) {
                break missingId;
            }

            return new ChaoTxHelpBinding((LinearLayout) rootView, chaoTxHelpContentView,
                    chaoTxHelpTitleView);
        }
        // If both views are absent, only chaoTxHelpContentView is reported, because its check runs
        // first and leaves the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
