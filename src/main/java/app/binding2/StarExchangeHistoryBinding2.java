/*
 * Builds a typed holder for the star_exchange_history layout. bind looks up iconView, numView,
 * timeView and titleView in that order, casts each to its field type, and constructs the holder
 * only when all four exist. Otherwise it throws an exception naming the first missing id. Both
 * inflate overloads end in bind, so every instance has all four views non-null.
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

public final class StarExchangeHistoryBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView iconView;

    public final TextView numView;

    public final TextView timeView;

    public final TextView titleView;

    private StarExchangeHistoryBinding2(LinearLayout rootView, ImageView iconView, TextView numView,
            TextView timeView, TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.numView = numView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    /**
     * If both numView and titleView were absent, only numView would be reported, because the walk
     * stops at the first failed lookup.
     */
    public static StarExchangeHistoryBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.numView;
            TextView numView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (numView == null) {
                break missingId;
            }

            id = R.id.timeView;
            TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            // Runs only after all four lookups have succeeded. The root cast to LinearLayout fails
            // with ClassCastException for a root of another class.
            return new StarExchangeHistoryBinding2((LinearLayout) rootView, iconView, numView,
                    timeView, titleView);
        }
        // getResourceName turns the failed id into its full name, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StarExchangeHistoryBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StarExchangeHistoryBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the explicit addView below does the
        // attaching. The view returned is the layout root, not parent.
        View root = inflater.inflate(R.layout.star_exchange_history, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, and that case requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
