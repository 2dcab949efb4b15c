/*
 * Gives typed access to the eight child views of the adapter_chao_main layout, whose root is a
 * FrameLayout. The inflate overloads inflate R.layout.adapter_chao_main and call bind, which is
 * also the entry point for a tree inflated elsewhere. bind resolves each id in field order and
 * leaves the labelled block at the first null, so the thrown message names exactly one missing
 * view. When all eight are found, the private constructor copies them into final public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * View binding for layout 'adapter_chao_main'.
 */
@SuppressWarnings("all")
public final class ChaoMainItemBinding implements ViewBinding {
    /**
     * bind casts the incoming root to FrameLayout, so this binding only fits trees whose top view
     * has that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView chaoMainItemContentView;

    @NonNull
    public final ImageView chaoMainItemIconView;

    @NonNull
    public final TextView chaoMainItemTimeView;

    @NonNull
    public final TextView chaoMainItemTitleView;

    /**
     * Kept as a plain View because the lookup result is stored without a cast, so callers get only
     * View methods for it.
     */
    @NonNull
    public final View chaoMainItemTopView;

    @NonNull
    public final LinearLayout chaoMainItemView;

    @NonNull
    public final ImageView delView;

    @NonNull
    public final LinearLayout removeView;

    /**
     * Private, so a binding can only come from bind and therefore always has every view present;
     * argument order must match the order bind passes them.
     */
    private ChaoMainItemBinding(@NonNull FrameLayout rootView, @NonNull TextView chaoMainItemContentView,
            @NonNull ImageView chaoMainItemIconView, @NonNull TextView chaoMainItemTimeView,
            @NonNull TextView chaoMainItemTitleView, @NonNull View chaoMainItemTopView,
            @NonNull LinearLayout chaoMainItemView, @NonNull ImageView delView, @NonNull LinearLayout removeView) {
        this.rootView = rootView;
        this.chaoMainItemContentView = chaoMainItemContentView;
        this.chaoMainItemIconView = chaoMainItemIconView;
        this.chaoMainItemTimeView = chaoMainItemTimeView;
        this.chaoMainItemTitleView = chaoMainItemTitleView;
        this.chaoMainItemTopView = chaoMainItemTopView;
        this.chaoMainItemView = chaoMainItemView;
        this.delView = delView;
        this.removeView = removeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChaoMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChaoMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false a non-null parent only supplies layout params; when
        // attachToParent is true, addView needs parent to be non-null.
        final View root = inflater.inflate(R.layout.adapter_chao_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChaoMainItemBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups in field order; if chaoMainItemTimeView is missing, the content and icon
        // views have already been found, id is R.id.chaoMainItemTimeView when the block is left,
        // and the remaining five are not searched.
        missingId: {
        id = R.id.chaoMainItemContentView;
        final TextView chaoMainItemContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((chaoMainItemContentView == null)) {
            break missingId;
        }
        id = R.id.chaoMainItemIconView;
        // The cast runs before the null check; a null passes through a cast unchanged, so a
        // missing view still reaches the check, while a view of a different type throws
        // ClassCastException here instead.
        final ImageView chaoMainItemIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if ((chaoMainItemIconView == null)) {
            break missingId;
        }
        id = R.id.chaoMainItemTimeView;
        final TextView chaoMainItemTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((chaoMainItemTimeView == null)) {
            break missingId;
        }
        id = R.id.chaoMainItemTitleView;
        final TextView chaoMainItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((chaoMainItemTitleView == null)) {
            break missingId;
        }
        id = R.id.chaoMainItemTopView;
        final View chaoMainItemTopView = ViewBindings.findChildViewById(id, rootView);
        if ((chaoMainItemTopView == null)) {
            break missingId;
        }
        id = R.id.chaoMainItemView;
        final LinearLayout chaoMainItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if ((chaoMainItemView == null)) {
            break missingId;
        }
        id = R.id.delView;
        final ImageView delView = (ImageView) ViewBindings.findChildViewById(id, rootView);
        if ((delView == null)) {
            break missingId;
        }
        id = R.id.removeView;
        final LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if ((removeView == null)) {
            break missingId;
        }
        return new ChaoMainItemBinding((FrameLayout) rootView, chaoMainItemContentView, chaoMainItemIconView,
                chaoMainItemTimeView, chaoMainItemTitleView, chaoMainItemTopView, chaoMainItemView, delView,
                removeView);
        }
        // id names the first view not found, and its resource name makes the exception text
        // readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: ".concat(missingId))));
    }
}
