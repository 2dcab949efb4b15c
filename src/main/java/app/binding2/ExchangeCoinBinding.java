/*
 * Gives typed access to the seven children of R.layout.adapter_exchange_coin under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind looks up each
 * child by ID and either passes them all to the private constructor or throws for the first one
 * that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ExchangeCoinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final ImageView coinImage;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView desc;

    /**
     * Typed as plain View, so bind accepts any widget that carries this ID; only its presence is
     * checked.
     */
    @NonNull
    public final View labelEmpty;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView title;

    private ExchangeCoinBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
            @NonNull ImageView coinImage, @NonNull TextView coinText, @NonNull TextView desc,
            @NonNull View labelEmpty, @NonNull TextView labelTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.coinImage = coinImage;
        this.coinText = coinText;
        this.desc = desc;
        this.labelEmpty = labelEmpty;
        this.labelTitle = labelTitle;
        this.title = title;
    }

    /**
     * Returns the RelativeLayout that was given to bind, with a narrower type than ViewBinding's
     * View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The one-argument overload passes null
     * together with false.
     */
    @NonNull
    public static ExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching is done by addView below, so the
        // returned root, not parent, is what reaches bind.
        View root = inflater.inflate(R.layout.adapter_exchange_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeCoinBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Example: if desc is missing, id is R.id.desc at the break, and labelEmpty, labelTitle
        // and title are never looked up.
        missingId: {
            id = R.id.action;
            TextView action = ViewBindings.findChildViewById(id, rootView);
            if (action == null) {
                break missingId;
            }

            id = R.id.coinImage;
            ImageView coinImage = ViewBindings.findChildViewById(id, rootView);
            if (coinImage == null) {
                break missingId;
            }

            id = R.id.coinText;
            TextView coinText = ViewBindings.findChildViewById(id, rootView);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(id, rootView);
            if (desc == null) {
                break missingId;
            }

            id = R.id.labelEmpty;
            View labelEmpty = ViewBindings.findChildViewById(id, rootView);
            if (labelEmpty == null) {
                break missingId;
            }

            id = R.id.labelTitle;
            TextView labelTitle = ViewBindings.findChildViewById(id, rootView);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all seven lookups pass, so another
            // root type raises ClassCastException instead of the missing-view error.
            return new ExchangeCoinBinding((RelativeLayout) rootView, action, coinImage, coinText,
                    desc, labelEmpty, labelTitle, title);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
