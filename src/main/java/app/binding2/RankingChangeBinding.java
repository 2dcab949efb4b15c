/*
 * Binds the activity_ranking_change layout to its LinearLayout root and six children, among them a
 * NestedScrollView and several text and image views. inflate creates the tree and passes its root
 * to bind. bind fetches each child by id and leaves the labelled block at the first null, so the
 * thrown message names that id; otherwise it constructs the holder with every field set.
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
import androidx.core.widget.NestedScrollView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_ranking_change.xml}.
 */
public final class RankingChangeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied root to LinearLayout, so a root of a different
     * class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView continueView;

    @NonNull
    public final NestedScrollView itemScroll;

    @NonNull
    public final TextView levelChangeDes;

    @NonNull
    public final TextView levelChangeTime;

    @NonNull
    public final ImageView levelIma;

    /**
     * Called only from bind, once every lookup result has been checked for null.
     */
    private RankingChangeBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView continueView,
            @NonNull NestedScrollView itemScroll,
            @NonNull TextView levelChangeDes,
            @NonNull TextView levelChangeTime,
            @NonNull ImageView levelIma
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.continueView = continueView;
        this.itemScroll = itemScroll;
        this.levelChangeDes = levelChangeDes;
        this.levelChangeTime = levelChangeTime;
        this.levelIma = levelIma;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingChangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent, when given, only shapes the root's layout params; attaching happens below and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ranking_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a missing child throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static RankingChangeBinding bind(@NonNull View rootView) {
        // Declared outside the block because the code after it reads the id of the failed lookup.
        int id;
        missingId:
        {
            // Checked in constructor order: if itemScroll and levelIma are both missing, the break
            // comes at itemScroll, and its id is the one reported.
            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.continueView;
            TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (continueView == null) {
                break missingId;
            }

            id = R.id.itemScroll;
            // A view with this id that is not a NestedScrollView makes the cast throw
            // ClassCastException rather than the missing-view error.
            NestedScrollView itemScroll = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (itemScroll == null) {
                break missingId;
            }

            id = R.id.levelChangeDes;
            TextView levelChangeDes = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (levelChangeDes == null) {
                break missingId;
            }

            id = R.id.levelChangeTime;
            TextView levelChangeTime = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (levelChangeTime == null) {
                break missingId;
            }

            id = R.id.levelIma;
            ImageView levelIma = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (levelIma == null) {
                break missingId;
            }

            return new RankingChangeBinding(
                    (LinearLayout) rootView,
                    contentLayout,
                    continueView,
                    itemScroll,
                    levelChangeDes,
                    levelChangeTime,
                    levelIma
            );
        }
        // getResourceName yields the package:type/entry name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
