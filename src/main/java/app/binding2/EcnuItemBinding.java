/*
 * Binds main_item_ecnu, a LinearLayout row with an image, a title, a progress view and a review
 * icon. inflate produces the detached root, and bind checks the four children in order. It returns
 * the binding only when all four are present, and otherwise throws a NullPointerException with the
 * resource name of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.main.view.ItemProgressView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class EcnuItemBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so it must be given the row's root; passing
     * any other view class throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final CircleImageView image;

    public final TextView itemTitle;

    public final ItemProgressView progressView;

    public final ImageView reviewIcon;

    private EcnuItemBinding(LinearLayout rootView, CircleImageView image,
            TextView itemTitle, ItemProgressView progressView,
            ImageView reviewIcon) {
        this.rootView = rootView;
        this.image = image;
        this.itemTitle = itemTitle;
        this.progressView = progressView;
        this.reviewIcon = reviewIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EcnuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EcnuItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the row root bind expects;
        // attaching is then done by hand only when requested.
        View root = inflater.inflate(R.layout.main_item_ecnu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EcnuItemBinding bind(View rootView) {
        int id;
        // A break from this block carries control to the throw, with id still set to the view that
        // could not be found.
        missingId: {
            id = R.id.image;
            CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.progressView;
            ItemProgressView progressView = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.reviewIcon;
            ImageView reviewIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (reviewIcon == null) {
                break missingId;
            }

            return new EcnuItemBinding((LinearLayout) rootView, image, itemTitle, progressView,
                    reviewIcon);
        }
        // Example: if image and itemTitle are found but progressView is null, reviewIcon is never
        // looked up and the message names progressView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
