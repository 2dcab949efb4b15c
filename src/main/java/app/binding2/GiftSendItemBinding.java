/*
 * Binds the adapter_gift_send layout, a LinearLayout root, to seven child views. These are a
 * LottieAnimationView icon, a CircleImageView avatar, a nested LinearLayout and four TextViews.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves the children
 * one at a time in field order. If any lookup returns null, it throws a NullPointerException that
 * carries the resource name of that first missing id. The fields are final and set once in the
 * private constructor, so bind or inflate is the only way to get an instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class GiftSendItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LottieAnimationView giftRecordIconView;

    public final TextView giftRecordNameView;

    public final TextView giftRecordNumView;

    public final TextView giftRecordTimeView;

    public final CircleImageView giftRecordToAvatarView;

    public final LinearLayout giftRecordToLayout;

    public final TextView giftRecordToNameView;

    private GiftSendItemBinding(LinearLayout rootView, LottieAnimationView giftRecordIconView,
            TextView giftRecordNameView, TextView giftRecordNumView, TextView giftRecordTimeView,
            CircleImageView giftRecordToAvatarView, LinearLayout giftRecordToLayout,
            TextView giftRecordToNameView) {
        this.rootView = rootView;
        this.giftRecordIconView = giftRecordIconView;
        this.giftRecordNameView = giftRecordNameView;
        this.giftRecordNumView = giftRecordNumView;
        this.giftRecordTimeView = giftRecordTimeView;
        this.giftRecordToAvatarView = giftRecordToAvatarView;
        this.giftRecordToLayout = giftRecordToLayout;
        this.giftRecordToNameView = giftRecordToNameView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the root's layout params are not derived from a container.
     */
    public static GiftSendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GiftSendItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, serves only to build layout params during inflation. Attaching
        // is deferred to addView so that the value bound below is the layout root. Passing
        // attachToParent true together with a null parent throws at addView.
        View root = inflater.inflate(R.layout.adapter_gift_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GiftSendItemBinding bind(View rootView) {
        int id;
        // The labelled block gives all seven checks a shared failure exit. For instance, if
        // giftRecordTimeView is missing, id holds R.id.giftRecordTimeView after the break. The
        // three lookups after it are never attempted.
        missingId: {
            id = R.id.giftRecordIconView;
            // Each lookup is cast to its declared type, so a child with the right id but a
            // different class throws ClassCastException instead of returning null.
            LottieAnimationView giftRecordIconView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (giftRecordIconView == null) {
                break missingId;
            }

            id = R.id.giftRecordNameView;
            TextView giftRecordNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (giftRecordNameView == null) {
                break missingId;
            }

            id = R.id.giftRecordNumView;
            TextView giftRecordNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (giftRecordNumView == null) {
                break missingId;
            }

            id = R.id.giftRecordTimeView;
            TextView giftRecordTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (giftRecordTimeView == null) {
                break missingId;
            }

            id = R.id.giftRecordToAvatarView;
            CircleImageView giftRecordToAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (giftRecordToAvatarView == null) {
                break missingId;
            }

            id = R.id.giftRecordToLayout;
            // The nested giftRecordToLayout is required just like the leaf views; it is exposed as
            // its own field next to the avatar and name views.
            LinearLayout giftRecordToLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (giftRecordToLayout == null) {
                break missingId;
            }

            id = R.id.giftRecordToNameView;
            TextView giftRecordToNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (giftRecordToNameView == null) {
                break missingId;
            }

            // All seven children were found, and the root must be a LinearLayout for this cast to
            // succeed.
            return new GiftSendItemBinding((LinearLayout) rootView, giftRecordIconView,
                    giftRecordNameView, giftRecordNumView, giftRecordTimeView,
                    giftRecordToAvatarView, giftRecordToLayout, giftRecordToNameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
