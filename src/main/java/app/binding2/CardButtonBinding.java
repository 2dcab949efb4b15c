/*
 * Wraps the R.layout.card_btn layout, a LinearLayout root holding two ImageView children and one
 * TextView, and exposes them as public final fields. Instances come from inflate, which delegates
 * to bind, or from bind on an existing view. bind builds an instance only if all three children
 * are found.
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

public final class CardButtonBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView leftBgView;

    public final ImageView rightBgView;

    public final TextView textView;

    /**
     * The single constructor is private and bind is its only caller.
     */
    private CardButtonBinding(LinearLayout rootView, ImageView leftBgView, ImageView rightBgView,
            TextView textView) {
        this.rootView = rootView;
        this.leftBgView = leftBgView;
        this.rightBgView = rightBgView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The view is attached by hand below instead of via attachToRoot, because attachToRoot
        // true would make inflate return parent and bind would then search the wrong root.
        View root = inflater.inflate(R.layout.card_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardButtonBinding bind(View rootView) {
        int id;
        // A missing child breaks out with id holding its ID; for example, if rightBgView is
        // absent, id equals R.id.rightBgView and textView is never looked up.
        missingId: {
            id = R.id.leftBgView;
            ImageView leftBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (leftBgView == null) {
                break missingId;
            }

            id = R.id.rightBgView;
            ImageView rightBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightBgView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            // Reached only with all three children non-null; a root that is not a LinearLayout
            // fails with ClassCastException here.
            return new CardButtonBinding((LinearLayout) rootView, leftBgView, rightBgView,
                    textView);
        }
        // Turns the numeric ID into its resource name so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
