/*
 * Binds the adapter_product1 layout, whose root is a RelativeLayout, to nine children. These are
 * seven TextViews, one ImageView and a nested RelativeLayout called itemLayout. inflate creates
 * the tree and passes its root to bind. bind walks the nine ids in field order, casting each hit
 * to its declared class. The first id that cannot be found ends the walk with a
 * NullPointerException carrying its resource name. Instances come only from bind, through the
 * private constructor, and all fields are final.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ProductItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView bottomView;

    public final TextView codeView;

    public final TextView discountView;

    public final ImageView image;

    public final RelativeLayout itemLayout;

    public final TextView oldPrice;

    public final TextView priceView;

    public final TextView tagView;

    public final TextView titleView;

    private ProductItemBinding(RelativeLayout rootView, TextView bottomView, TextView codeView,
            TextView discountView, ImageView image, RelativeLayout itemLayout, TextView oldPrice,
            TextView priceView, TextView tagView, TextView titleView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.codeView = codeView;
        this.discountView = discountView;
        this.image = image;
        this.itemLayout = itemLayout;
        this.oldPrice = oldPrice;
        this.priceView = priceView;
        this.tagView = tagView;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's layout params come from no container.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attachToRoot is false so the returned view is
        // the layout root. The manual addView attaches it when asked and fails if parent is null.
        View root = inflater.inflate(R.layout.adapter_product1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductItemBinding bind(View rootView) {
        int id;
        // The break leaves id at the failing lookup. If oldPrice were missing, id would be
        // R.id.oldPrice, and the five views already found would simply be discarded.
        missingId: {
            id = R.id.bottomView;
            TextView bottomView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.codeView;
            TextView codeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.discountView;
            TextView discountView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            // itemLayout shares the RelativeLayout type with the root but is a separate child
            // found by its own id; it is required like every other field.
            RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.oldPrice;
            TextView oldPrice = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.priceView;
            TextView priceView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.tagView;
            TextView tagView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            // Reached after all nine lookups succeed. The root itself must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new ProductItemBinding((RelativeLayout) rootView, bottomView, codeView,
                    discountView, image, itemLayout, oldPrice, priceView, tagView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
