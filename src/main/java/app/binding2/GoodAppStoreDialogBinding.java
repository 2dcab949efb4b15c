/*
 * Gives typed access to the R.layout.dialog_good_app_store layout, whose root is a FrameLayout
 * holding three TextViews and five ImageViews. inflate creates the view tree and passes its root
 * to bind. bind resolves the eight children by ID in the order the fields are declared and
 * constructs the binding only if none is missing. On a missing ID it throws with that ID's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class GoodAppStoreDialogBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns FrameLayout and bind casts the root to that class.
     */
    private final FrameLayout rootView;

    public final TextView appStoreCancel;

    /**
     * The five star views are bound one by one as separate fields, not as a list, so code that
     * walks them must name each field.
     */
    public final ImageView appStoreStar1View;

    public final ImageView appStoreStar2View;

    public final ImageView appStoreStar3View;

    public final ImageView appStoreStar4View;

    public final ImageView appStoreStar5View;

    public final TextView goodAppStoreContentView;

    public final TextView goodAppStoreTitleView;

    /**
     * Arguments come in the same order bind looks them up; all are non-null when called from bind.
     */
    private GoodAppStoreDialogBinding(FrameLayout rootView, TextView appStoreCancel,
            ImageView appStoreStar1View, ImageView appStoreStar2View,
            ImageView appStoreStar3View, ImageView appStoreStar4View,
            ImageView appStoreStar5View, TextView goodAppStoreContentView,
            TextView goodAppStoreTitleView) {
        this.rootView = rootView;
        this.appStoreCancel = appStoreCancel;
        this.appStoreStar1View = appStoreStar1View;
        this.appStoreStar2View = appStoreStar2View;
        this.appStoreStar3View = appStoreStar3View;
        this.appStoreStar4View = appStoreStar4View;
        this.appStoreStar5View = appStoreStar5View;
        this.goodAppStoreContentView = goodAppStoreContentView;
        this.goodAppStoreTitleView = goodAppStoreTitleView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static GoodAppStoreDialogBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout params and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static GoodAppStoreDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root, which is what bind must
        // search.
        View root = inflater.inflate(R.layout.dialog_good_app_store, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoodAppStoreDialogBinding bind(View rootView) {
        int id;
        // The labelled block serves as an early exit: break jumps past the return to the error
        // code, with id left at the lookup that failed.
        missingId: {
            id = R.id.appStoreCancel;
            TextView appStoreCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (appStoreCancel == null) {
                break missingId;
            }

            id = R.id.appStoreStar1View;
            // A view found under this ID that is not an ImageView throws ClassCastException here,
            // before the null check is reached.
            ImageView appStoreStar1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (appStoreStar1View == null) {
                break missingId;
            }

            id = R.id.appStoreStar2View;
            ImageView appStoreStar2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (appStoreStar2View == null) {
                break missingId;
            }

            id = R.id.appStoreStar3View;
            ImageView appStoreStar3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (appStoreStar3View == null) {
                break missingId;
            }

            id = R.id.appStoreStar4View;
            ImageView appStoreStar4View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (appStoreStar4View == null) {
                break missingId;
            }

            id = R.id.appStoreStar5View;
            ImageView appStoreStar5View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (appStoreStar5View == null) {
                break missingId;
            }

            id = R.id.goodAppStoreContentView;
            TextView goodAppStoreContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (goodAppStoreContentView == null) {
                break missingId;
            }

            id = R.id.goodAppStoreTitleView;
            TextView goodAppStoreTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (goodAppStoreTitleView == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check, so a root of another class fails here only
            // after every child was found.
            return new GoodAppStoreDialogBinding((FrameLayout) rootView, appStoreCancel,
                    appStoreStar1View, appStoreStar2View, appStoreStar3View, appStoreStar4View,
                    appStoreStar5View, goodAppStoreContentView, goodAppStoreTitleView);
        }
        // For example, if appStoreStar3View is missing, stars 1 and 2 were already found, id is
        // R.id.appStoreStar3View, and the name ends with appStoreStar3View.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
