/*
 * Binds the activity_word layout, a LinearLayout root, to final fields, including a nested
 * TopBarDarkBinding for the top bar. The inflate overloads build the tree and delegate to bind.
 * bind looks up the children in field order, wraps the top bar view as soon as it is found, and
 * constructs the holder only when every child is present. A missing child makes bind throw with
 * that child's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * ViewBinding implementation for R.layout.activity_word.
 */
public final class WordActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView actionMoreView;

    @NonNull
    public final ImageView actionPinyin;

    /**
     * A nested binding created by TopBarDarkBinding.bind from the view under R.id.topBarLayout,
     * rather than that raw view.
     */
    @NonNull
    public final TopBarDarkBinding topBarLayout;

    @NonNull
    public final FrameLayout wordContentLayout;

    private WordActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView actionImage,
            @NonNull ImageView actionMoreView,
            @NonNull ImageView actionPinyin,
            @NonNull TopBarDarkBinding topBarLayout,
            @NonNull FrameLayout wordContentLayout) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.actionMoreView = actionMoreView;
        this.actionPinyin = actionPinyin;
        this.topBarLayout = topBarLayout;
        this.wordContentLayout = wordContentLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is created detached and its layout_ attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root. addView attaches it
        // afterwards, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break carries the id of the first
        // missing view and skips the remaining checks.
        missingId:
        {
            id = R.id.actionImage;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.actionMoreView;
            ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionMoreView == null) {
                break missingId;
            }

            id = R.id.actionPinyin;
            ImageView actionPinyin = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionPinyin == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // The nested binding is built here, before wordContentLayout is checked. If that later
            // lookup fails, this TopBarDarkBinding is created and then dropped when bind throws.
            TopBarDarkBinding topBarLayoutBinding = TopBarDarkBinding.bind(topBarLayout);

            id = R.id.wordContentLayout;
            FrameLayout wordContentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (wordContentLayout == null) {
                break missingId;
            }

            // Parameter order matters: actionImage, actionMoreView and actionPinyin are all
            // ImageViews, so swapping them would compile but bind the wrong views. The root cast
            // to LinearLayout happens only after every lookup has succeeded.
            return new WordActivityBinding((LinearLayout) rootView, actionImage, actionMoreView, actionPinyin, topBarLayoutBinding, wordContentLayout);
        }
        // The message uses the resource name of the failing id, so the exception identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
