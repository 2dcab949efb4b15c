/*
 * Binds the adapter_textbook_options layout, a LinearLayout root, to an ImageView
 * levelSelectedView and a TextView levelView. inflate builds the tree and calls bind. bind throws
 * a NullPointerException naming whichever of the two ids is found missing first.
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

public final class TextbookOptionsItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView levelSelectedView;

    public final TextView levelView;

    private TextbookOptionsItemBinding(LinearLayout rootView, ImageView levelSelectedView,
            TextView levelView) {
        this.rootView = rootView;
        this.levelSelectedView = levelSelectedView;
        this.levelView = levelView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextbookOptionsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextbookOptionsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself. Attaching through
        // addView follows only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_textbook_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextbookOptionsItemBinding bind(View rootView) {
        int id;
        // levelSelectedView is checked before levelView. If both are absent, only
        // R.id.levelSelectedView is reported.
        missingId: {
            id = R.id.levelSelectedView;
            ImageView levelSelectedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (levelSelectedView == null) {
                break missingId;
            }

            id = R.id.levelView;
            TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (levelView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TextbookOptionsItemBinding((LinearLayout) rootView, levelSelectedView,
                    levelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
