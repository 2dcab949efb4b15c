/*
 * Gives typed access to the views of the activity_account_setting layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id, wraps the
 * top bar in its own TopBarDarkBinding, and only then calls the private constructor, so no binding
 * is created while a view is missing. The fields are final, so one instance stays tied to the
 * single tree it was bound to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * ViewBinding implementation for R.layout.activity_account_setting.
 */
public final class AccountSettingActivityBinding implements ViewBinding {

    /**
     * Private, so callers reach it only through getRoot, which returns it as a LinearLayout rather
     * than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout buyRecordLayout;

    @NonNull
    public final RelativeLayout delAccountLayout;

    /**
     * Holds a nested binding rather than a view. bind passes the child found under
     * R.id.topBarLayout to TopBarDarkBinding.bind and stores the result here.
     */
    @NonNull
    public final TopBarDarkBinding topBarLayout;

    private AccountSettingActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout buyRecordLayout,
            @NonNull RelativeLayout delAccountLayout,
            @NonNull TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.buyRecordLayout = buyRecordLayout;
        this.delAccountLayout = delAccountLayout;
        this.topBarLayout = topBarLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSettingActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false and attaching is done by addView below. parent still
        // lets the inflater build matching layout params, and it must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSettingActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id still naming the
        // missing view. Every lookup after it is skipped.
        missingId:
        {
            id = R.id.buyRecordLayout;
            RelativeLayout buyRecordLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (buyRecordLayout == null) {
                break missingId;
            }

            id = R.id.delAccountLayout;
            RelativeLayout delAccountLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (delAccountLayout == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            TopBarDarkBinding topBarLayoutBinding = TopBarDarkBinding.bind(topBarLayout);

            // rootView is cast only after all children are found. A root that is not a
            // LinearLayout fails here with ClassCastException.
            return new AccountSettingActivityBinding((LinearLayout) rootView, buyRecordLayout, delAccountLayout, topBarLayoutBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
