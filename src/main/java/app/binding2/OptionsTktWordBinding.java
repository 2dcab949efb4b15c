/*
 * Wraps the layout_options_tkt_word layout in a binding with a RelativeLayout root and two
 * required children, item and tktOptionPinyinView. inflate builds the tree and hands it to bind.
 * bind looks the children up in declaration order and throws on the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * 选项
 */
public final class OptionsTktWordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as FrameLayout, so bind's cast throws ClassCastException if the view with id item has
     * another class.
     */
    @NonNull
    public final FrameLayout item;

    @NonNull
    public final LinearLayout tktOptionPinyinView;

    private OptionsTktWordBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout item,
            @NonNull LinearLayout tktOptionPinyinView) {
        this.rootView = rootView;
        this.item = item;
        this.tktOptionPinyinView = tktOptionPinyinView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsTktWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsTktWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_options_tkt_word, parent, false);
        // With attachToParent true the parent must be non-null, and addView places the root as its
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsTktWordBinding bind(@NonNull View rootView) {
        int id;
        // Example: if item is found but tktOptionPinyinView is not, id ends as
        // R.id.tktOptionPinyinView and the block is left by the second break.
        missingId: {
            id = R.id.item;
            FrameLayout item = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (item == null) {
                break missingId;
            }

            id = R.id.tktOptionPinyinView;
            LinearLayout tktOptionPinyinView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (tktOptionPinyinView == null) {
                break missingId;
            }

            return new OptionsTktWordBinding((RelativeLayout) rootView, item, tktOptionPinyinView);
        }
        // Only reachable through a break, so a missing child never yields a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
