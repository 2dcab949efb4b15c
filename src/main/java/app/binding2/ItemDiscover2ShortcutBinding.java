/*
 * Binds the item_discover2_shortcut layout, whose LinearLayout root holds an icon ImageView and
 * two TextViews. inflate creates the tree and passes its root to bind. bind looks up the icon,
 * name and tips ids in that order and throws naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ItemDiscover2ShortcutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    /**
     * Refers to the same object as rootView, so shortcutRoot and getRoot() return one instance. It
     * is never looked up by id.
     */
    @NonNull
    public final LinearLayout shortcutRoot;

    @NonNull
    public final TextView tipsView;

    private ItemDiscover2ShortcutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
            @NonNull TextView nameView, @NonNull LinearLayout shortcutRoot, @NonNull TextView tipsView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.shortcutRoot = shortcutRoot;
        this.tipsView = tipsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscover2ShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscover2ShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView, so bind always
        // gets the inflated root.
        View root = inflater.inflate(R.layout.item_discover2_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscover2ShortcutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (nameView == null) {
                break missingId;
            }

            // Taken from rootView itself rather than looked up, so id is not updated here and this
            // step can never break out of the block. If tipsView is then missing, id is set to
            // R.id.tipsView just before the check.
            LinearLayout shortcutRoot = (LinearLayout) rootView;

            id = R.id.tipsView;
            TextView tipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tipsView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as shortcutRoot. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemDiscover2ShortcutBinding((LinearLayout) rootView, iconView, nameView, shortcutRoot,
                    tipsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
