/*
 * Holds typed references into the adapter_check_in_history layout: seven day text views, a
 * RecyclerView named gridView and a time text view, all under a LinearLayout root. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each child in a fixed
 * order and returns a binding only when every one is present; otherwise it throws, naming the
 * first id it could not find. The references are final, so a binding keeps the views found at bind
 * time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class CheckInHistoryItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The seven day views are separate fields in day1 to day7 order, and bind checks them in that
     * same order.
     */
    public final TextView day1;

    public final TextView day2;

    public final TextView day3;

    public final TextView day4;

    public final TextView day5;

    public final TextView day6;

    public final TextView day7;

    public final RecyclerView gridView;

    public final TextView time;

    private CheckInHistoryItemBinding(LinearLayout rootView, TextView day1, TextView day2,
            TextView day3, TextView day4, TextView day5, TextView day6, TextView day7,
            RecyclerView gridView, TextView time) {
        this.rootView = rootView;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.gridView = gridView;
        this.time = time;
    }

    public static CheckInHistoryItemBinding bind(View rootView) {
        int id;
        // Lookups stop at the first miss. For example, if day1 to day3 exist but day4 does not, id
        // is left as R.id.day4 and the message ends with that id's resource name; gridView and
        // time are never checked.
        missingId: {
            id = R.id.day1;
            TextView day1 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (day1 == null) {
                break missingId;
            }

            id = R.id.day2;
            TextView day2 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (day2 == null) {
                break missingId;
            }

            id = R.id.day3;
            TextView day3 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (day3 == null) {
                break missingId;
            }

            id = R.id.day4;
            TextView day4 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (day4 == null) {
                break missingId;
            }

            id = R.id.day5;
            TextView day5 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (day5 == null) {
                break missingId;
            }

            id = R.id.day6;
            TextView day6 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (day6 == null) {
                break missingId;
            }

            id = R.id.day7;
            TextView day7 = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (day7 == null) {
                break missingId;
            }

            id = R.id.gridView;
            RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (time == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if bind is given a root
            // of another type, even when all children were found.
            return new CheckInHistoryItemBinding((LinearLayout) rootView, day1, day2, day3, day4,
                    day5, day6, day7, gridView, time);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static CheckInHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckInHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout parameters;
        // attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.adapter_check_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
