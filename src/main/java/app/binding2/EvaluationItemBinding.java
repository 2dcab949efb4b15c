/*
 * Binds the adapter_evaluation layout, whose root is a LinearLayout, to nine typed child fields.
 * The inflate overloads build the view tree and hand its root to bind. bind looks up each id in a
 * fixed order, casts it, and creates the binding only when all nine are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

import com.jalvemex.library.view.RoundedImageView;
import com.jalvemex.library.view.ScrollTextView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class EvaluationItemBinding implements ViewBinding {

    /**
     * Private root, cast to LinearLayout in bind and returned by getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView avatarView;

    @NonNull
    public final TextView currentLevel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout levelLayout;

    @NonNull
    public final TextView locationView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView startLevel;

    @NonNull
    public final ScrollTextView summaryView;

    @NonNull
    public final TextView timeView;

    /**
     * Reachable only from bind, so every argument has passed its null check. Five parameters share
     * the TextView type, so the order here must line up with the call in bind, or fields receive
     * the wrong views with no compile error.
     */
    private EvaluationItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatarView, @NonNull TextView currentLevel, @NonNull ImageView icon, @NonNull LinearLayout levelLayout, @NonNull TextView locationView, @NonNull TextView nameView, @NonNull TextView startLevel, @NonNull ScrollTextView summaryView, @NonNull TextView timeView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.currentLevel = currentLevel;
        this.icon = icon;
        this.levelLayout = levelLayout;
        this.locationView = locationView;
        this.nameView = nameView;
        this.startLevel = startLevel;
        this.summaryView = summaryView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false, so the returned View is the layout root. A given parent
        // only supplies LayoutParams until the addView below.
        View root = inflater.inflate(R.layout.adapter_evaluation, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with a NullPointerException
            // before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluationItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // If avatarView is absent, the break leaves id as R.id.avatarView and none of the other
        // eight lookups run.
        missingId: {
            id = R.id.avatarView;
            // A view found under this id but of another class throws ClassCastException, not the
            // missing-view exception.
            RoundedImageView avatarView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.currentLevel;
            TextView currentLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (currentLevel == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.levelLayout;
            LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.locationView;
            TextView locationView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (locationView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.startLevel;
            TextView startLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (startLevel == null) {
                break missingId;
            }

            id = R.id.summaryView;
            ScrollTextView summaryView = (ScrollTextView) ViewBindings.findChildViewById(id, rootView);
            if (summaryView == null) {
                break missingId;
            }

            id = R.id.timeView;
            TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeView == null) {
                break missingId;
            }

            // The root cast runs only after all nine children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new EvaluationItemBinding((LinearLayout) rootView, avatarView, currentLevel,
                    icon, levelLayout, locationView, nameView, startLevel, summaryView, timeView);
        }
        // id identifies the first missing view in lookup order, and it is resolved to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
