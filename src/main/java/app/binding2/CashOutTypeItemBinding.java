/*
 * Binds the adapter_cash_methods layout, whose root is a LinearLayout, to four typed child fields:
 * two ImageViews and two TextViews. inflate creates the view tree and hands its root to bind. bind
 * checks the children in field order and stops at the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class CashOutTypeItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView cashOutTypeCheckView;

    public final TextView cashOutTypeCurrencyView;

    public final ImageView cashOutTypeIconView;

    public final TextView cashOutTypeTitleView;

    private CashOutTypeItemBinding(LinearLayout rootView, ImageView cashOutTypeCheckView,
            TextView cashOutTypeCurrencyView, ImageView cashOutTypeIconView,
            TextView cashOutTypeTitleView) {
        this.rootView = rootView;
        this.cashOutTypeCheckView = cashOutTypeCheckView;
        this.cashOutTypeCurrencyView = cashOutTypeCurrencyView;
        this.cashOutTypeIconView = cashOutTypeIconView;
        this.cashOutTypeTitleView = cashOutTypeTitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is built without layout params from a container.
     */
    public static CashOutTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CashOutTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's root rather than the
        // parent. That keeps the argument to bind a LinearLayout; the optional addView then
        // attaches it. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.adapter_cash_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CashOutTypeItemBinding bind(View rootView) {
        int id;
        // The four checks run in the order written, so the error message names the earliest
        // missing child. If both cashOutTypeIconView and cashOutTypeTitleView are absent, only
        // R.id.cashOutTypeIconView is reported.
        missingId: {
            id = R.id.cashOutTypeCheckView;
            ImageView cashOutTypeCheckView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (cashOutTypeCheckView == null) {
                break missingId;
            }

            id = R.id.cashOutTypeCurrencyView;
            TextView cashOutTypeCurrencyView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (cashOutTypeCurrencyView == null) {
                break missingId;
            }

            id = R.id.cashOutTypeIconView;
            ImageView cashOutTypeIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (cashOutTypeIconView == null) {
                break missingId;
            }

            id = R.id.cashOutTypeTitleView;
            TextView cashOutTypeTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (cashOutTypeTitleView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The root cast throws
            // ClassCastException if the tree's root is not a LinearLayout.
            return new CashOutTypeItemBinding((LinearLayout) rootView, cashOutTypeCheckView,
                    cashOutTypeCurrencyView, cashOutTypeIconView, cashOutTypeTitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
