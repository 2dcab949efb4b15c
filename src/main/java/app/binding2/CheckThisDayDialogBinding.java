/*
 * Wraps the dialog_check_this_day dialog layout in typed fields: a check-in button, a title and a
 * coin total, both as SCTextView, and a plain drag view. inflate turns the layout into views and
 * passes the root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all four are present. Otherwise it throws, naming the first id that was missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

/**
 * 日期打卡 弹窗
 */
public final class CheckThisDayDialogBinding implements ViewBinding {
    /**
     * The LinearLayout root that getRoot returns. bind casts the given view to this type.
     */
    private final LinearLayout rootView;

    public final BtnView checkThisDayCheckIn;

    public final SCTextView clockInfoTitleView;

    /**
     * Kept as a plain View, with no cast in bind, so any view type under this id binds.
     */
    public final View dragView;

    public final SCTextView userCoinTotalView;

    private CheckThisDayDialogBinding(LinearLayout rootView, BtnView checkThisDayCheckIn,
            SCTextView clockInfoTitleView, View dragView, SCTextView userCoinTotalView) {
        this.rootView = rootView;
        this.checkThisDayCheckIn = checkThisDayCheckIn;
        this.clockInfoTitleView = clockInfoTitleView;
        this.dragView = dragView;
        this.userCoinTotalView = userCoinTotalView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckThisDayDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no container layout params
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static CheckThisDayDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is always passed here, and attaching is done by hand below. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_check_this_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckThisDayDialogBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // The order of the checks decides which id is reported. If both the button and
            // userCoinTotalView are missing, only R.id.checkThisDayCheckIn is named.
            id = R.id.checkThisDayCheckIn;
            BtnView checkThisDayCheckIn = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (checkThisDayCheckIn == null) {
                break missingId;
            }

            id = R.id.clockInfoTitleView;
            SCTextView clockInfoTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (clockInfoTitleView == null) {
                break missingId;
            }

            id = R.id.dragView;
            View dragView = ViewBindings.findChildViewById(id, rootView);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.userCoinTotalView;
            SCTextView userCoinTotalView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (userCoinTotalView == null) {
                break missingId;
            }

            return new CheckThisDayDialogBinding((LinearLayout) rootView, checkThisDayCheckIn,
                    clockInfoTitleView, dragView, userCoinTotalView);
        }
        // id holds the lookup that failed, and getResourceName turns it into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
