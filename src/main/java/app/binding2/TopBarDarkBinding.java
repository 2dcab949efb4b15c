/*
 * Inflates or wraps the dark top bar layout, a RelativeLayout root with a back icon, a right-side
 * icon, a right action text and a title text. bind checks back, iconRight, topRightAction and
 * topTitle in that order and throws on the first one absent. ActivityFollowUsBinding.bind calls it
 * on its included top bar, so a failure here also surfaces through that screen's bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

// 顶部公共栏（深色）视图绑定：统一管理公开视图引用。
public final class TopBarDarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView iconRight;

    /**
     * Both this text action and the iconRight image are required fields; bind fails if either id
     * is absent.
     */
    @NonNull
    public final TextView topRightAction;

    @NonNull
    public final TextView topTitle;

    private TopBarDarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView iconRight, @NonNull TextView topRightAction,
            @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.back = back;
        this.iconRight = iconRight;
        this.topRightAction = topRightAction;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopBarDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: null parent and no attach, so the bar is returned without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBarDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the bar's own root, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.topbar_dark, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarDarkBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first missing one is reported by its resource name.
        int id;
        // Example: a top bar lacking topRightAction passes back and iconRight, breaks with id set
        // to R.id.topRightAction, and topTitle is never searched.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.iconRight;
            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.topRightAction;
            TextView topRightAction = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topRightAction == null) {
                break missingId;
            }

            id = R.id.topTitle;
            TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; an include whose root is another type throws
            // ClassCastException.
            return new TopBarDarkBinding((RelativeLayout) rootView, back, iconRight, topRightAction, topTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned when a view is missing; the exception message names the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
