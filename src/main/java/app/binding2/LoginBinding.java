/*
 * Binds the activity_login screen: a LinearLayout root with seventeen required children. These
 * include EditTexts, ImageViews, TextViews, layouts, a CheckBox, a ScrollView, a
 * LottieAnimationView, an OtherAuthLoginLayout, a ClickTextView and a CircleImageView. inflate
 * produces the tree, and bind resolves each id in declaration order, casting each view to its
 * field's class. The first id whose lookup returns null ends the search and is reported in a
 * NullPointerException. Otherwise all seventeen views go to the private constructor, so every
 * public field is set and non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.me.view.OtherAuthLoginLayout;
import com.cylazo.view.ClickTextView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout only after all children are found. A differently typed
     * root therefore fails with ClassCastException at construction, not with the missing-view
     * message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText account;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView forgotPassword;

    /**
     * bind only locates this LottieAnimationView. Loading or playing any animation is left to
     * whoever holds the binding.
     */
    @NonNull
    public final LottieAnimationView monkeyImageView;

    @NonNull
    public final OtherAuthLoginLayout otherAuthLoginLayout;

    @NonNull
    public final EditText password;

    @NonNull
    public final ImageView passwordShow;

    /**
     * protocolCheckBox, protocolCheckBoxLayout and protocolLayout are each required on their own,
     * so removing any one of these ids from the layout makes bind throw even if the others remain.
     */
    @NonNull
    public final CheckBox protocolCheckBox;

    @NonNull
    public final RelativeLayout protocolCheckBoxLayout;

    @NonNull
    public final LinearLayout protocolLayout;

    @NonNull
    public final ClickTextView protocolLogin;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView submit;

    @NonNull
    public final CircleImageView visitorAvatar;

    @NonNull
    public final LinearLayout visitorLayout;

    @NonNull
    public final TextView visitorName;

    /**
     * The argument order mirrors the field order. account and password are both EditText, and
     * several parameters are TextView or LinearLayout, so a swapped pair compiles silently and
     * must be checked against the call at the end of bind.
     */
    private LoginBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
            @NonNull ImageView back, @NonNull LinearLayout contentLayout,
            @NonNull TextView forgotPassword, @NonNull LottieAnimationView monkeyImageView,
            @NonNull OtherAuthLoginLayout otherAuthLoginLayout, @NonNull EditText password,
            @NonNull ImageView passwordShow, @NonNull CheckBox protocolCheckBox,
            @NonNull RelativeLayout protocolCheckBoxLayout, @NonNull LinearLayout protocolLayout,
            @NonNull ClickTextView protocolLogin, @NonNull ScrollView scrollView,
            @NonNull TextView submit, @NonNull CircleImageView visitorAvatar,
            @NonNull LinearLayout visitorLayout, @NonNull TextView visitorName) {
        this.rootView = rootView;
        this.account = account;
        this.back = back;
        this.contentLayout = contentLayout;
        this.forgotPassword = forgotPassword;
        this.monkeyImageView = monkeyImageView;
        this.otherAuthLoginLayout = otherAuthLoginLayout;
        this.password = password;
        this.passwordShow = passwordShow;
        this.protocolCheckBox = protocolCheckBox;
        this.protocolCheckBoxLayout = protocolCheckBoxLayout;
        this.protocolLayout = protocolLayout;
        this.protocolLogin = protocolLogin;
        this.scrollView = scrollView;
        this.submit = submit;
        this.visitorAvatar = visitorAvatar;
        this.visitorLayout = visitorLayout;
        this.visitorName = visitorName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root stays detached until the caller places it, for
        // example with an activity's setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of inflate so the return value is the inflated LinearLayout rather
        // than the parent. When attachToParent is true the parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, for the error below.
        int id;
        missingId: {
            id = R.id.account;
            // The order of these checks fixes which id is reported when several are missing:
            // account is checked first and visitorName last.
            EditText account = (EditText) ViewBindings.findChildViewById(id, rootView);
            if (account == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.forgotPassword;
            TextView forgotPassword = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.monkeyImageView;
            LottieAnimationView monkeyImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (monkeyImageView == null) {
                break missingId;
            }

            id = R.id.otherAuthLoginLayout;
            OtherAuthLoginLayout otherAuthLoginLayout = (OtherAuthLoginLayout) ViewBindings.findChildViewById(id, rootView);
            if (otherAuthLoginLayout == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = (EditText) ViewBindings.findChildViewById(id, rootView);
            if (password == null) {
                break missingId;
            }

            id = R.id.passwordShow;
            ImageView passwordShow = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (passwordShow == null) {
                break missingId;
            }

            id = R.id.protocolCheckBox;
            CheckBox protocolCheckBox = (CheckBox) ViewBindings.findChildViewById(id, rootView);
            if (protocolCheckBox == null) {
                break missingId;
            }

            id = R.id.protocolCheckBoxLayout;
            RelativeLayout protocolCheckBoxLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (protocolCheckBoxLayout == null) {
                break missingId;
            }

            id = R.id.protocolLayout;
            LinearLayout protocolLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (protocolLayout == null) {
                break missingId;
            }

            id = R.id.protocolLogin;
            ClickTextView protocolLogin = (ClickTextView) ViewBindings.findChildViewById(id, rootView);
            if (protocolLogin == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (submit == null) {
                break missingId;
            }

            id = R.id.visitorAvatar;
            CircleImageView visitorAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (visitorAvatar == null) {
                break missingId;
            }

            id = R.id.visitorLayout;
            LinearLayout visitorLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (visitorLayout == null) {
                break missingId;
            }

            id = R.id.visitorName;
            TextView visitorName = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (visitorName == null) {
                break missingId;
            }

            return new LoginBinding((LinearLayout) rootView, account, back, contentLayout,
                    forgotPassword, monkeyImageView, otherAuthLoginLayout, password, passwordShow,
                    protocolCheckBox, protocolCheckBoxLayout, protocolLayout, protocolLogin,
                    scrollView, submit, visitorAvatar, visitorLayout, visitorName);
        }
        // For example, a layout lacking only submit passes the first thirteen checks, breaks at
        // R.id.submit, and the message ends with "id/submit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
