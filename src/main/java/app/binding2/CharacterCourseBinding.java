/*
 * Inflates or wraps the activity_character_course layout and gives typed access to its FrameLayout
 * root and eleven child views. Both inflate overloads end in bind. bind looks up every child by ID
 * in a fixed order and calls the private constructor only once all eleven are found, so no
 * instance ever holds a missing view. If a lookup comes back null, bind throws a
 * NullPointerException naming that ID's resource instead of returning a partly filled binding.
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

import com.cylazo.R;
import com.cylazo.course.view.ComboLayout;
import com.cylazo.course.view.ContentLayout;
import com.cylazo.course.view.ProgressLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CharacterCourseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView actionMoreView;

    @NonNull
    public final ImageView actionPinyin;

    @NonNull
    public final TextView actionSkip;

    @NonNull
    public final ImageView actionStop;

    @NonNull
    public final ComboLayout coinLayout;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final ContentLayout mainLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final FrameLayout seekBarLayout;

    @NonNull
    public final ImageView vipTagView;

    /**
     * Private, so bind is the only way to create an instance, and every field has already passed
     * its null check.
     */
    private CharacterCourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionImage,
        @NonNull ImageView actionMoreView, @NonNull ImageView actionPinyin,
        @NonNull TextView actionSkip, @NonNull ImageView actionStop,
        @NonNull ComboLayout coinLayout, @NonNull LinearLayout mainContent,
        @NonNull ContentLayout mainLayout, @NonNull ProgressLayout progressLayout,
        @NonNull FrameLayout seekBarLayout, @NonNull ImageView vipTagView) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.actionMoreView = actionMoreView;
        this.actionPinyin = actionPinyin;
        this.actionSkip = actionSkip;
        this.actionStop = actionStop;
        this.coinLayout = coinLayout;
        this.mainContent = mainContent;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
        this.seekBarLayout = seekBarLayout;
        this.vipTagView = vipTagView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CharacterCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes, since there is no
        // container to build layout params for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharacterCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets it build layout params that suit that parent, and the branch below
        // adds the view by hand.
        View root = inflater.inflate(R.layout.activity_character_course, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharacterCourseBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each failed lookup breaks straight to the error path after this block, with id still
        // holding the ID that failed. For example, if actionSkip is absent, the three lookups
        // before it pass, id is R.id.actionSkip at the break, and the message names that resource.
        missingId: {
            id = R.id.actionImage;
            // The same call is assigned to ImageView, TextView and custom layout types, so its
            // result type follows the variable. A view with this ID but of another class throws
            // ClassCastException on assignment rather than yielding null.
            ImageView actionImage = ViewBindings.findChildViewById(id, rootView);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.actionMoreView;
            ImageView actionMoreView = ViewBindings.findChildViewById(id, rootView);
            if (actionMoreView == null) {
                break missingId;
            }

            id = R.id.actionPinyin;
            ImageView actionPinyin = ViewBindings.findChildViewById(id, rootView);
            if (actionPinyin == null) {
                break missingId;
            }

            id = R.id.actionSkip;
            TextView actionSkip = ViewBindings.findChildViewById(id, rootView);
            if (actionSkip == null) {
                break missingId;
            }

            id = R.id.actionStop;
            ImageView actionStop = ViewBindings.findChildViewById(id, rootView);
            if (actionStop == null) {
                break missingId;
            }

            id = R.id.coinLayout;
            ComboLayout coinLayout = ViewBindings.findChildViewById(id, rootView);
            if (coinLayout == null) {
                break missingId;
            }

            id = R.id.mainContent;
            LinearLayout mainContent = ViewBindings.findChildViewById(id, rootView);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            ContentLayout mainLayout = ViewBindings.findChildViewById(id, rootView);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(id, rootView);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.seekBarLayout;
            FrameLayout seekBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (seekBarLayout == null) {
                break missingId;
            }

            id = R.id.vipTagView;
            ImageView vipTagView = ViewBindings.findChildViewById(id, rootView);
            if (vipTagView == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a root that is not a FrameLayout
            // fails here with ClassCastException, not with the missing-view message.
            return new CharacterCourseBinding((FrameLayout) rootView, actionImage, actionMoreView,
                actionPinyin, actionSkip, actionStop, coinLayout, mainContent, mainLayout,
                progressLayout, seekBarLayout, vipTagView);
        }
        // Reached only through a break, and getResourceName turns the failed integer ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
