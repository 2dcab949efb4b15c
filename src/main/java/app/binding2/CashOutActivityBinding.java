/*
 * Holds typed references to the views of the activity_cash_out layout so callers skip repeated
 * lookups. Both inflate methods inflate the layout and pass its root to bind. bind looks up nine
 * required child views in a fixed order, binds the included top bar through TopBarDarkBinding, and
 * builds an immutable holder. If any view is missing, binding stops with an exception and no
 * partial object is returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class CashOutActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot, which narrows
     * the return type to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final TextView cashOutBtn;

    public final LinearLayout cashOutCheckView;

    public final ImageView cashOutTopBgView;

    public final LinearLayout contentLayout;

    public final TextView giftValueView;

    public final LinearLayout headLayout;

    public final RecyclerView historyRecyclerView;

    /**
     * Binding for the included top bar rather than a plain view, so the bar's children are reached
     * as fields of this nested binding.
     */
    public final TopBarDarkBinding topBarLayout;

    public final LinearLayout transformationBtn;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private CashOutActivityBinding(RelativeLayout rootView, TextView cashOutBtn,
            LinearLayout cashOutCheckView, ImageView cashOutTopBgView, LinearLayout contentLayout,
            TextView giftValueView, LinearLayout headLayout, RecyclerView historyRecyclerView,
            TopBarDarkBinding topBarLayout, LinearLayout transformationBtn) {
        this.rootView = rootView;
        this.cashOutBtn = cashOutBtn;
        this.cashOutCheckView = cashOutCheckView;
        this.cashOutTopBgView = cashOutTopBgView;
        this.contentLayout = contentLayout;
        this.giftValueView = giftValueView;
        this.headLayout = headLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.topBarLayout = topBarLayout;
        this.transformationBtn = transformationBtn;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static CashOutActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CashOutActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards, while the
        // parent still supplies layout params. If attachToParent is true, a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout that contains each listed ID with the expected view
     * class; otherwise a cast throws ClassCastException.
     */
    public static CashOutActivityBinding bind(View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the ID that was
        // not found.
        int id;
        // Labeled block: a missing view jumps past the return to the error code below, and only a
        // full pass reaches the constructor.
        missingId: {
            id = R.id.cashOutBtn;
            TextView cashOutBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (cashOutBtn == null) {
                break missingId;
            }

            id = R.id.cashOutCheckView;
            LinearLayout cashOutCheckView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (cashOutCheckView == null) {
                break missingId;
            }

            id = R.id.cashOutTopBgView;
            ImageView cashOutTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (cashOutTopBgView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.giftValueView;
            TextView giftValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (giftValueView == null) {
                break missingId;
            }

            id = R.id.headLayout;
            LinearLayout headLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.historyRecyclerView;
            RecyclerView historyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (historyRecyclerView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // Delegates to the nested binding, which runs its own required-view checks on the
            // included layout and can throw by itself.
            TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

            id = R.id.transformationBtn;
            LinearLayout transformationBtn = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (transformationBtn == null) {
                break missingId;
            }

            return new CashOutActivityBinding((RelativeLayout) rootView, cashOutBtn,
                    cashOutCheckView, cashOutTopBgView, contentLayout, giftValueView, headLayout,
                    historyRecyclerView, binding_topBarLayout, transformationBtn);
        }
        // getResourceName turns the numeric ID into its package:type/entry name; for example, a
        // missing giftValueView gives a message ending in id/giftValueView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
