/*
 * Binds the ai_chat_update_view layout to typed fields. inflate builds the view tree and hands it
 * to bind, which finds the avatar and the inner layout by id; the private constructor then stores
 * them with the LinearLayout root. A view that cannot be found stops binding with an exception
 * that names its resource id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class AiChatUpdateViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose root has
     * another type fails at that cast.
     */
    private final LinearLayout rootView;

    public final CircleImageView updateAvatarView;

    public final LinearLayout updateLayout;

    private AiChatUpdateViewBinding(LinearLayout rootView, CircleImageView updateAvatarView,
            LinearLayout updateLayout) {
        this.rootView = rootView;
        this.updateAvatarView = updateAvatarView;
        this.updateLayout = updateLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AiChatUpdateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AiChatUpdateViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. The parent only supplies layout params, and
        // the addView below does the attaching, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.ai_chat_update_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AiChatUpdateViewBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // Lookups run in field order. The first one that comes back null breaks out, so later
            // ids are never checked.
            id = R.id.updateAvatarView;
            CircleImageView updateAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (updateAvatarView == null) {
                break missingId;
            }

            id = R.id.updateLayout;
            LinearLayout updateLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (updateLayout == null) {
                break missingId;
            }

            return new AiChatUpdateViewBinding((LinearLayout) rootView, updateAvatarView,
                    updateLayout);
        }
        // This line is reached only by a break. For example, if the avatar is found but the layout
        // is not, id still holds R.id.updateLayout here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
