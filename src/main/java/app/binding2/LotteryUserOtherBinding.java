/*
 * Binds the two required children of the lottery_user_other layout, otherAvatar and otherMessage,
 * to typed fields under a LinearLayout root. The inflate overloads build the tree and defer to
 * bind. bind either returns a complete binding or throws, naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LotteryUserOtherBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so this layout's top-level element must be a
     * LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView otherAvatar;

    @NonNull
    public final TextView otherMessage;

    private LotteryUserOtherBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView otherAvatar, @NonNull TextView otherMessage) {
        this.rootView = rootView;
        this.otherAvatar = otherAvatar;
        this.otherMessage = otherMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LotteryUserOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryUserOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually afterwards, so the returned root is always the
        // layout's own view, not parent.
        View root = inflater.inflate(R.layout.lottery_user_other, parent, false);
        // Requires a non-null parent when true, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryUserOtherBinding bind(@NonNull View rootView) {
        int id;
        // otherAvatar is checked before otherMessage, so when both are absent the exception names
        // otherAvatar.
        missingId: {
            id = R.id.otherAvatar;
            CircleImageView otherAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (otherAvatar == null) {
                break missingId;
            }

            id = R.id.otherMessage;
            TextView otherMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (otherMessage == null) {
                break missingId;
            }

            return new LotteryUserOtherBinding((LinearLayout) rootView, otherAvatar, otherMessage);
        }
        // id still holds the last id tried, and getResourceName turns it into a readable
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
