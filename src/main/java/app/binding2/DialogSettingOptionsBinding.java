/*
 * Gives typed access to the dialog_setting_options layout: a close image, a SettingOptionsLayout
 * and a FontOptionsLayout under a LinearLayout root. Callers either inflate it or wrap an existing
 * root with bind, and both paths end in bind. Bind checks the three children in order and builds
 * the object only when all are present. The two custom layout types are cast directly, so the
 * layout must declare those classes, or subclasses of them, for those ids.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.main.view.FontOptionsLayout;
import com.cylazo.main.view.SettingOptionsLayout;

import app.util2.ViewBindings;

public final class DialogSettingOptionsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView dialogSettingOptionsCloseView;
    public final SettingOptionsLayout dialogSettingOptionsView;
    public final FontOptionsLayout fontOptionsLayout;

    private DialogSettingOptionsBinding(LinearLayout rootView, ImageView dialogSettingOptionsCloseView,
                                        SettingOptionsLayout dialogSettingOptionsView,
                                        FontOptionsLayout fontOptionsLayout) {
        this.rootView = rootView;
        this.dialogSettingOptionsCloseView = dialogSettingOptionsCloseView;
        this.dialogSettingOptionsView = dialogSettingOptionsView;
        this.fontOptionsLayout = fontOptionsLayout;
    }

    /**
     * If any lookup returns null, the chain falls through with id still set to that child. So a
     * missing fontOptionsLayout is reported by its own name even when the first two were found.
     */
    public static DialogSettingOptionsBinding bind(View view) {
        int id = R.id.dialogSettingOptionsCloseView;
        ImageView close = (ImageView) ViewBindings.findChildViewById(id, view);
        if (close != null) {
            id = R.id.dialogSettingOptionsView;
            SettingOptionsLayout settingOptions = (SettingOptionsLayout) ViewBindings.findChildViewById(id, view);
            if (settingOptions != null) {
                id = R.id.fontOptionsLayout;
                FontOptionsLayout fontOptions = (FontOptionsLayout) ViewBindings.findChildViewById(id, view);
                if (fontOptions != null) {
                    return new DialogSettingOptionsBinding((LinearLayout) view, close, settingOptions, fontOptions);
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static DialogSettingOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSettingOptionsBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // The layout is always inflated detached. Attaching happens only through the explicit
        // addView below, so the inflater never returns the parent instead of the new root.
        View view = inflater.inflate(R.layout.dialog_setting_options, parent, false);
        // Passing attach as true with a null parent throws NullPointerException here. The
        // one-argument overload avoids this by passing false.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
