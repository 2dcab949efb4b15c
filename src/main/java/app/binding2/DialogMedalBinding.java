/*
 * Binds the dialog_medal layout's six required children to public final fields under a
 * LinearLayout root: the close, content, name and wear text views, a Lottie animation icon and a
 * light image. inflate creates the tree and delegates to bind. bind checks the children in a fixed
 * order and either returns a complete binding or throws, naming the first absent ID. Because the
 * constructor is private and runs only after all checks pass, a caller never holds a partly filled
 * instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class DialogMedalBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView dialogMedalCloseView;

    public final TextView dialogMedalContentView;

    /**
     * Typed as LottieAnimationView, so the inflated view with this ID must be that class or a
     * subclass, or the cast in bind fails with ClassCastException instead of the missing-view
     * error.
     */
    public final LottieAnimationView dialogMedalIcon;

    public final ImageView dialogMedalLightView;

    public final TextView dialogMedalNameView;

    public final TextView dialogMedalWear;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private DialogMedalBinding(LinearLayout rootView, TextView dialogMedalCloseView,
            TextView dialogMedalContentView, LottieAnimationView dialogMedalIcon,
            ImageView dialogMedalLightView, TextView dialogMedalNameView, TextView dialogMedalWear) {
        this.rootView = rootView;
        this.dialogMedalCloseView = dialogMedalCloseView;
        this.dialogMedalContentView = dialogMedalContentView;
        this.dialogMedalIcon = dialogMedalIcon;
        this.dialogMedalLightView = dialogMedalLightView;
        this.dialogMedalNameView = dialogMedalNameView;
        this.dialogMedalWear = dialogMedalWear;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogMedalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false lets the inflater build layout params from the
     * parent without adding the root. Adding happens here only when asked, after inflation, and
     * then parent must be non-null.
     */
    public static DialogMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMedalBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The checks run in field order: close, content, icon, light, name, wear. If the icon and
        // wear view are both missing, the icon's ID is the one reported.
        missingId: {
            id = R.id.dialogMedalCloseView;
            TextView dialogMedalCloseView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogMedalCloseView == null) {
                break missingId;
            }

            id = R.id.dialogMedalContentView;
            TextView dialogMedalContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogMedalContentView == null) {
                break missingId;
            }

            id = R.id.dialogMedalIcon;
            LottieAnimationView dialogMedalIcon = (LottieAnimationView) ViewBindings.findChildViewById(id,
                    rootView);
            if (dialogMedalIcon == null) {
                break missingId;
            }

            id = R.id.dialogMedalLightView;
            ImageView dialogMedalLightView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (dialogMedalLightView == null) {
                break missingId;
            }

            id = R.id.dialogMedalNameView;
            TextView dialogMedalNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogMedalNameView == null) {
                break missingId;
            }

            id = R.id.dialogMedalWear;
            TextView dialogMedalWear = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (dialogMedalWear == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout.
            return new DialogMedalBinding((LinearLayout) rootView, dialogMedalCloseView,
                    dialogMedalContentView, dialogMedalIcon, dialogMedalLightView, dialogMedalNameView,
                    dialogMedalWear);
        }
        // id is assigned just before each lookup, so at this point it names exactly the lookup
        // that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
