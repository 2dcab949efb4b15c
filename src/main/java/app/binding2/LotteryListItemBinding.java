/*
 * Binds the adapter_lottery_list layout, a LinearLayout root, to one ImageView and three
 * TextViews. inflate builds the tree and calls bind. bind fetches each child by id and throws a
 * NullPointerException naming the first id that returns null, so a constructed binding never holds
 * a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class LotteryListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView lotteryItemImage;

    public final TextView lotteryItemStatus;

    public final TextView lotteryItemTime;

    public final TextView lotteryItemTitle;

    private LotteryListItemBinding(LinearLayout rootView, ImageView lotteryItemImage,
            TextView lotteryItemStatus, TextView lotteryItemTime, TextView lotteryItemTitle) {
        this.rootView = rootView;
        this.lotteryItemImage = lotteryItemImage;
        this.lotteryItemStatus = lotteryItemStatus;
        this.lotteryItemTime = lotteryItemTime;
        this.lotteryItemTitle = lotteryItemTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container supplies layout params for the root.
     */
    public static LotteryListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LotteryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, which bind needs. The
        // optional addView attaches it afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_lottery_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LotteryListItemBinding bind(View rootView) {
        int id;
        // The checks follow the order image, status, time, title. The reported id is the earliest
        // missing one in that order; for example, lotteryItemStatus is named before
        // lotteryItemTitle when both are absent.
        missingId: {
            id = R.id.lotteryItemImage;
            ImageView lotteryItemImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryItemImage == null) {
                break missingId;
            }

            id = R.id.lotteryItemStatus;
            TextView lotteryItemStatus = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryItemStatus == null) {
                break missingId;
            }

            id = R.id.lotteryItemTime;
            TextView lotteryItemTime = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryItemTime == null) {
                break missingId;
            }

            id = R.id.lotteryItemTitle;
            TextView lotteryItemTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lotteryItemTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the bound tree's root is not a
            // LinearLayout.
            return new LotteryListItemBinding((LinearLayout) rootView, lotteryItemImage,
                    lotteryItemStatus, lotteryItemTime, lotteryItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
