/*
 * Wraps the activity_buy_chao_success layout, whose root is a FrameLayout, and keeps typed
 * references to five of its children. Both inflate overloads end in bind, and bind can also be
 * called on a tree that is already inflated. bind looks up each child by id and casts it to its
 * field type. The first child that is not found aborts construction with a NullPointerException
 * naming that id, so a returned binding has every field non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.FallView;
import app.util2.ViewBindings;

public final class BuyChaoSuccessBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView chaoIconView;

    public final FallView fallView;

    public final TextView startBtnView;

    public final TextView subInfoView;

    public final TextView timeLeftView;

    private BuyChaoSuccessBinding(FrameLayout rootView, ImageView chaoIconView,
            FallView fallView, TextView startBtnView, TextView subInfoView,
            TextView timeLeftView) {
        this.rootView = rootView;
        this.chaoIconView = chaoIconView;
        this.fallView = fallView;
        this.startBtnView = startBtnView;
        this.subInfoView = subInfoView;
        this.timeLeftView = timeLeftView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no container from which to build layout params for
     * the root.
     */
    public static BuyChaoSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuyChaoSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so it can build the root's layout params.
        // Attaching is done separately below, so bind receives the layout's own root either way.
        // If attachToParent is true and parent is null, addView fails.
        View root = inflater.inflate(R.layout.activity_buy_chao_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuyChaoSuccessBinding bind(View rootView) {
        int id;
        // Each break leaves id holding the lookup that failed. For example, if fallView is absent,
        // control leaves with id equal to R.id.fallView even though chaoIconView was found. That
        // id is then turned into a resource name for the message.
        missingId: {
            id = R.id.chaoIconView;
            ImageView chaoIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (chaoIconView == null) {
                break missingId;
            }

            id = R.id.fallView;
            FallView fallView = (FallView) ViewBindings.findChildViewById(id, rootView);
            if (fallView == null) {
                break missingId;
            }

            id = R.id.startBtnView;
            TextView startBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (startBtnView == null) {
                break missingId;
            }

            id = R.id.subInfoView;
            TextView subInfoView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (subInfoView == null) {
                break missingId;
            }

            id = R.id.timeLeftView;
            TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftView == null) {
                break missingId;
            }

            // rootView must really be a FrameLayout; any other root type throws ClassCastException
            // here.
            return new BuyChaoSuccessBinding((FrameLayout) rootView, chaoIconView, fallView,
                    startBtnView, subInfoView, timeLeftView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
