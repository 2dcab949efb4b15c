/*
 * Binds the invite-user row layout, exposing its avatar, nickname and time views as typed fields
 * on a LinearLayout root. bind checks those three IDs in order, then either builds the binding or
 * throws with the resource name of the first one not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class InviteUserBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as the library's circular image view, so the layout must use that class under
     * R.id.avatar or bind fails on the cast.
     */
    public final CircleImageView avatar;

    public final TextView nickName;

    public final TextView time;

    private InviteUserBinding(LinearLayout rootView, CircleImageView avatar, TextView nickName,
            TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nickName = nickName;
        this.time = time;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InviteUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. addView below
        // attaches the root and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.invite_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InviteUserBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (time == null) {
                break missingId;
            }

            return new InviteUserBinding((LinearLayout) rootView, avatar, nickName, time);
        }
        // Example: a layout with avatar and nickName but no time view reaches here with id equal
        // to R.id.time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
