/*
 * Binds the adapter_encourage_item layout: a RelativeLayout root with a background frame, a text
 * view, an image view, two Lottie animation views and a plain top background view. bind resolves
 * these six children by id in declaration order and builds the binding only if all of them exist.
 * Otherwise it throws with the missing id's resource name. The inflate overloads only inflate the
 * layout and delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class EncourageItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout bgView;

    public final TextView content;

    /**
     * icon and svgaImageView are both typed as LottieAnimationView, so each cast in bind requires
     * the layout to declare that view class, or a subclass, for those ids.
     */
    public final LottieAnimationView icon;

    public final ImageView image;

    public final LottieAnimationView svgaImageView;

    public final View topBgView;

    private EncourageItemBinding(RelativeLayout rootView, FrameLayout bgView, TextView content,
            LottieAnimationView icon, ImageView image, LottieAnimationView svgaImageView,
            View topBgView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.content = content;
        this.icon = icon;
        this.image = image;
        this.svgaImageView = svgaImageView;
        this.topBgView = topBgView;
    }

    public static EncourageItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bgView;
            FrameLayout bgView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            LottieAnimationView icon = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.svgaImageView;
            LottieAnimationView svgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (svgaImageView == null) {
                break missingId;
            }

            id = R.id.topBgView;
            // topBgView is kept as a plain View with no cast, so any view type under this id is
            // accepted.
            View topBgView = ViewBindings.findChildViewById(id, rootView);
            if (topBgView == null) {
                break missingId;
            }

            return new EncourageItemBinding((RelativeLayout) rootView, bgView, content, icon, image,
                    svgaImageView, topBgView);
        }

        // Reached only through break; getResourceName turns the failed numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static EncourageItemBinding inflate(LayoutInflater inflater) {
        // A null parent means the root is inflated without a container's layout parameters.
        return inflate(inflater, null, false);
    }

    public static EncourageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_encourage_item, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a child is missing the root is already
            // attached to parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
