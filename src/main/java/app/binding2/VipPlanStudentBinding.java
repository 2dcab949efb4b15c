/*
 * Binds the eight child views of one student entry from the adapter_vip_plan_student layout, whose
 * root must be a RelativeLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind fetches each child by id in alphabetical name order. It either returns a binding with
 * all fields set or throws a NullPointerException naming the first id it did not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.ScrollTextView;
import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class VipPlanStudentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is cast from the view given to bind, and only after every child has
     * been found.
     */
    private final RelativeLayout rootView;

    public final TextView vipPlanStudentAmountView;

    public final CircleImageView vipPlanStudentAvatarView;

    public final TextView vipPlanStudentCurrentLevelView;

    public final TextView vipPlanStudentLocationView;

    public final TextView vipPlanStudentNameView;

    public final TextView vipPlanStudentStartLevelView;

    /**
     * bind casts the summary id to the library's ScrollTextView, so the layout must use that class
     * or a subclass there.
     */
    public final ScrollTextView vipPlanStudentSummaryView;

    public final TextView vipPlanStudentWeekView;

    /**
     * The eight children follow the root in the same order bind passes them. Six of them are
     * TextViews, so reordering here without matching bind would still compile but swap the
     * displayed views.
     */
    private VipPlanStudentBinding(RelativeLayout rootView, TextView vipPlanStudentAmountView,
                                  CircleImageView vipPlanStudentAvatarView, TextView vipPlanStudentCurrentLevelView,
                                  TextView vipPlanStudentLocationView, TextView vipPlanStudentNameView,
                                  TextView vipPlanStudentStartLevelView, ScrollTextView vipPlanStudentSummaryView,
                                  TextView vipPlanStudentWeekView) {
        this.rootView = rootView;
        this.vipPlanStudentAmountView = vipPlanStudentAmountView;
        this.vipPlanStudentAvatarView = vipPlanStudentAvatarView;
        this.vipPlanStudentCurrentLevelView = vipPlanStudentCurrentLevelView;
        this.vipPlanStudentLocationView = vipPlanStudentLocationView;
        this.vipPlanStudentNameView = vipPlanStudentNameView;
        this.vipPlanStudentStartLevelView = vipPlanStudentStartLevelView;
        this.vipPlanStudentSummaryView = vipPlanStudentSummaryView;
        this.vipPlanStudentWeekView = vipPlanStudentWeekView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation without a parent: the inflater drops the root's layout_* attributes and leaves the
     * view unattached, for callers that add it themselves.
     */
    public static VipPlanStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VipPlanStudentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // false keeps the inflater from attaching, while a non-null parent still supplies matching
        // layout params for the root.
        View root = inflater.inflate(R.layout.adapter_vip_plan_student, parent, false);
        // Attachment comes before bind, so when a child is missing the exception is thrown after
        // the view has already been added. A null parent with attachToParent set to true throws
        // here instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VipPlanStudentBinding bind(View rootView) {
        // On the first missing child view, breaks out with its id to report it.
        int id;
        missingId:
        {
            // The eight checks run in alphabetical id order. For example, if both the summary and
            // week views are absent, the break comes at the summary check, so the summary id is
            // the one reported.
            id = R.id.vipPlanStudentAmountView;
            TextView vipPlanStudentAmountView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentAmountView == null) {
                break missingId;
            }

            id = R.id.vipPlanStudentAvatarView;
            CircleImageView vipPlanStudentAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentAvatarView == null) {
                break missingId;
            }

            id = R.id.vipPlanStudentCurrentLevelView;
            TextView vipPlanStudentCurrentLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentCurrentLevelView == null) {
                break missingId;
            }

            id = R.id.vipPlanStudentLocationView;
            TextView vipPlanStudentLocationView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentLocationView == null) {
                break missingId;
            }

            id = R.id.vipPlanStudentNameView;
            TextView vipPlanStudentNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentNameView == null) {
                break missingId;
            }

            id = R.id.vipPlanStudentStartLevelView;
            TextView vipPlanStudentStartLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentStartLevelView == null) {
                break missingId;
            }

            id = R.id.vipPlanStudentSummaryView;
            ScrollTextView vipPlanStudentSummaryView = (ScrollTextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentSummaryView == null) {
                break missingId;
            }

            id = R.id.vipPlanStudentWeekView;
            TextView vipPlanStudentWeekView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanStudentWeekView == null) {
                break missingId;
            }

            // Every child was found, but the root cast can still throw ClassCastException if the
            // layout root is not a RelativeLayout.
            return new VipPlanStudentBinding((RelativeLayout) rootView, vipPlanStudentAmountView,
                    vipPlanStudentAvatarView, vipPlanStudentCurrentLevelView,
                    vipPlanStudentLocationView, vipPlanStudentNameView, vipPlanStudentStartLevelView,
                    vipPlanStudentSummaryView, vipPlanStudentWeekView);
        }
        // id holds the id that broke out of the block, and getResourceName expands it to the full
        // package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
