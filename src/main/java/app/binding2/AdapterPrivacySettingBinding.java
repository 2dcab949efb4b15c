/*
 * Binds the adapter_privacy_setting layout, with a LinearLayout root, into an object whose public
 * final fields point at its title and content text views, a switch, a tag image and a plain view.
 * bind finds each child by id in a set order and calls the private constructor only after all of
 * them are found. The first absent child ends the run with an exception naming it. Both inflate
 * overloads build the tree from the layout and hand its root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class AdapterPrivacySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView privacySettingContent;

    /**
     * SwitchButton is a widget class from an external library; the cast in bind requires the
     * layout to declare that class or a subclass for this id.
     */
    @NonNull
    public final SwitchButton privacySettingSwitchButton;

    @NonNull
    public final ImageView privacySettingTag;

    /**
     * Typed as View, so bind checks only that some view with this id exists and applies no cast.
     */
    @NonNull
    public final View privacySettingTagEmptyView;

    @NonNull
    public final TextView privacySettingTitle;

    private AdapterPrivacySettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView privacySettingContent,
            @NonNull SwitchButton privacySettingSwitchButton,
            @NonNull ImageView privacySettingTag, @NonNull View privacySettingTagEmptyView,
            @NonNull TextView privacySettingTitle) {
        this.rootView = rootView;
        this.privacySettingContent = privacySettingContent;
        this.privacySettingSwitchButton = privacySettingSwitchButton;
        this.privacySettingTag = privacySettingTag;
        this.privacySettingTagEmptyView = privacySettingTagEmptyView;
        this.privacySettingTitle = privacySettingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPrivacySettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing child; id then holds that child's resource id.
        int id;
        missingId: {
            id = R.id.privacySettingContent;
            TextView privacySettingContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (privacySettingContent == null) {
                break missingId;
            }

            id = R.id.privacySettingSwitchButton;
            SwitchButton privacySettingSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (privacySettingSwitchButton == null) {
                break missingId;
            }

            id = R.id.privacySettingTag;
            // If both privacySettingTag and privacySettingTitle were absent, the message would
            // name privacySettingTag, since it is looked up first.
            ImageView privacySettingTag = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (privacySettingTag == null) {
                break missingId;
            }

            id = R.id.privacySettingTagEmptyView;
            View privacySettingTagEmptyView = ViewBindings.findChildViewById(id, rootView);
            if (privacySettingTagEmptyView == null) {
                break missingId;
            }

            id = R.id.privacySettingTitle;
            TextView privacySettingTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (privacySettingTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the two TextView arguments could
            // be swapped without a compile error, so their positions must match the parameter
            // names.
            return new AdapterPrivacySettingBinding((LinearLayout) rootView, privacySettingContent,
                    privacySettingSwitchButton, privacySettingTag, privacySettingTagEmptyView,
                    privacySettingTitle);
        }
        // getResourceName turns the int id into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
